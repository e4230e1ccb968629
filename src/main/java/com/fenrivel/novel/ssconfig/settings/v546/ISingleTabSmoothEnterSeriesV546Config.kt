/*
 * Declares the settings contract stored under single_tab_smooth_enter_series_v546, whose getModel
 * returns the parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import settingsannotation.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsStorageKey(storageKey = "single_tab_smooth_enter_series_v546")
interface ISingleTabSmoothEnterSeriesV546Config : ISettings {

    fun getModel(): SingleTabSmoothEnterSeriesV546Model?
}
