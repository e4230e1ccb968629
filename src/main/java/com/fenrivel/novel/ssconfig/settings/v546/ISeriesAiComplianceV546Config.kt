/*
 * Declares the settings contract whose storage key "series_ai_compliance_v546" yields one nullable
 * SeriesAiComplianceV546Model.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import bu.SettingsKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "series_ai_compliance_v546")
interface ISeriesAiComplianceV546Config : ISettings {
    val model: SeriesAiComplianceV546Model?
}
