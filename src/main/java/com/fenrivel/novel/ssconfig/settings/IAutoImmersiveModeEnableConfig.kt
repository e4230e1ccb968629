/*
 * Declares the settings contract stored under "auto_immersive_mode_enable", exposing its parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import annotations.SettingsKey

@SettingsKey(storageKey = "auto_immersive_mode_enable")
interface IAutoImmersiveModeEnableConfig : ISettings {

    val model: AutoImmersiveModeEnableModel?
}
