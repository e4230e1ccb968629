/*
 * Declares the settings contract tied by annotation to the storage key whose JSON the $$Impl class
 * parses into model.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsDefinition
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsDefinition(storageKey = "melolo_series_land_more_panel_v546")
interface ISeriesLandMorePanelV546Config : ISettings {

    val model: SeriesLandMorePanelV546Config?
    
}
