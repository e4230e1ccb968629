/*
 * Declares the settings contract for "melolo_series_scroll_boost_v548", whose getModel yields the
 * parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import bu.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * Storage Key: "melolo_series_scroll_boost_v548"
 */
@StorageKey(storageKey = "melolo_series_scroll_boost_v548")
interface ISeriesScrollBoostV548Config : ISettings {

    fun getModel(): SeriesScrollBoostV548Model?
}
