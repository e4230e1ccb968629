/*
 * Declares the settings contract for "series_player_callback_opt", whose getModel returns the
 * parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import bu.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * Storage Key: "series_player_callback_opt"
 */
@StorageKey(storageKey = "series_player_callback_opt")
interface ISeriesPlayerCallbackOptV548Config : ISettings {

    fun getModel(): SeriesPlayerCallbackOptV548Model?
}
