/*
 * Declares the settings contract stored under series_top_last_login_v544, with getModel returning
 * the parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.StorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * version 544
 */
@StorageKey(storageKey = "series_top_last_login_v544")
interface ISeriesTopLastLoginV544Config : ISettings {
    fun getModel(): SeriesTopLastLoginV544Model?
}
