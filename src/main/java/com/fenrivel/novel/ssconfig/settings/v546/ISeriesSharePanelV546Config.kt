/*
 * Declares the settings contract tied by annotation to a storage key; config is parsed from that
 * key's stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsDefinition
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsDefinition(storageKey = "series_share_panel_v546")
interface ISeriesSharePanelV546Config : ISettings {

    val config: SeriesSharePanelV546Config?
    
}
