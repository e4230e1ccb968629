/*
 * Declares the settings contract stored under the series_detail_rating_v542 key, which exposes its
 * parsed config.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import settingsannotation.SettingsStorageKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "series_detail_rating_v542")
interface ISeriesDetailRatingV542Config : ISettings {
  fun getConfig(): SeriesDetailRatingV542Config?
}
