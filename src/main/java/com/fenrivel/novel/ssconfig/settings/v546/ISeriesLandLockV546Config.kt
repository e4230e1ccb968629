/*
 * Declares the settings contract keyed "series_land_lock_v546" whose model property yields a
 * nullable SeriesLandLockV546Config.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import bu.SettingsKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "series_land_lock_v546")
interface ISeriesLandLockV546Config : ISettings {
    val model: SeriesLandLockV546Config?
}
