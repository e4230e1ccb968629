/*
 * Declares the settings interface under key series_play_double_click_v500, which exposes one
 * nullable double-click model.
 */
package com.fenrivel.novel.ssconfig.settings.v498.v500

import settingsannotation.SettingsKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "series_play_double_click_v500")
interface ISeriesPlayDoubleClickV500Config : ISettings {
    val model: ISeriesPlayDoubleClickV500Model?
}
