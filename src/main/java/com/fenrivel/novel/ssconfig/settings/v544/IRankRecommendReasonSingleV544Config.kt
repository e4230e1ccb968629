/*
 * Declares the settings interface bound to storage key "rank_recommend_reason_single_config",
 * whose getModel may return null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import settingsannotation.SettingsKey

import com.bytedance.news.common.settings.api.annotation.ISettings

@SettingsKey(storageKey = "rank_recommend_reason_single_config")
interface IRankRecommendReasonSingleV544Config : ISettings {
    fun getModel(): RankRecommendReasonSingleV544Model?
}
