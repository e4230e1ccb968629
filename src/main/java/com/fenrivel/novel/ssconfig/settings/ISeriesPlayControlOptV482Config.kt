/*
 * Declares the settings contract stored under "series_play_control_opt_v482", exposing its parsed
 * model or null.
 */
package com.fenrivel.novel.ssconfig.settings

import com.bytedance.news.common.settings.api.annotation.ISettings
import annotations.SettingsKey

@SettingsKey(storageKey = "series_play_control_opt_v482")
interface ISeriesPlayControlOptV482Config : ISettings {

    val model: SeriesPlayControlOptV482Model?
}
