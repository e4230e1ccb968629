/*
 * Declares the settings contract for the "series_orientation_switch_opt_v544" storage key;
 * getModel returns its parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import annotations.SettingsStorage

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorage(storageKey = "series_orientation_switch_opt_v544")
interface ISeriesOrientationSwitchOptV544Config: ISettings {

    fun getModel(): SeriesOrientationSwitchOptV544Model?

}
