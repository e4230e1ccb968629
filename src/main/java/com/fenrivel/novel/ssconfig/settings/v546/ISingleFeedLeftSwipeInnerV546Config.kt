/*
 * Declares the settings contract bound by annotation to a storage key; model is parsed from that
 * key's stored JSON string.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsDefinition
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsDefinition(storageKey = "single_feed_left_swipe_inner_v546")
interface ISingleFeedLeftSwipeInnerV546Config : ISettings {

    val model: SingleFeedLeftSwipeInnerV546Model?
}
