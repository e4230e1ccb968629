/*
 * Declares the settings interface stored under series_end_next_season_v550, whose getModel returns
 * the parsed model or null.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import annotation.SettingsStorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

/**
 * 短剧下一季设置
 */
@SettingsStorageKey(storageKey = "series_end_next_season_v550")
interface SeriesEndNextSeasonV550Config : ISettings {

    fun getModel(): SeriesEndNextSeasonV550Model?

}
