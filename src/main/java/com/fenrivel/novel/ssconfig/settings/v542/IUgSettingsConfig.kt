/*
 * Settings interface, stored under ug_settings, with one getter for the parsed model, or null.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.bytedance.news.common.settings.api.annotation.ISettings
import settingsannotation.SettingsStorage

@SettingsStorage(storageKey = "ug_settings")
interface IUgSettingsConfig : ISettings {
    fun getModel(): UgSettingsModel?
}
