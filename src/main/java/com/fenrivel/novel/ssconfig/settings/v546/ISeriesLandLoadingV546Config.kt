/*
 * Declares the settings contract whose storage key, set by the annotation, yields one nullable
 * SeriesLandLoadingV546Model.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import bu.SettingsKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "melolo_series_land_loading_v546")
interface ISeriesLandLoadingV546Config : ISettings {
    val model: SeriesLandLoadingV546Model?
}
