/*
 * Declares the settings contract stored under "ad_stability_tag_enable", with a nullable parsed
 * AdStabilityTagConfig model.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "ad_stability_tag_enable")
interface IAdStabilityTagConfig : ISettings {
    val model: AdStabilityTagConfig?
}
