/*
 * Declares the settings contract tied by annotation to a storage key; model is the parsed form of
 * that key's stored JSON.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsDefinition
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsDefinition(storageKey = "single_feed_bottom_bar_v546")
interface ISingleFeedBottomBarV546Config : ISettings {

    val model: SingleFeedBottomBarV546Model?
}
