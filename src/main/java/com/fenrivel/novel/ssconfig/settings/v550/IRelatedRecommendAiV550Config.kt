/*
 * Declares the contract for setting related_recommend_ai_v550; getModel returns the parsed model
 * or null.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import settingsannotation.StorageKey
import com.bytedance.news.common.settings.api.annotation.ISettings

@StorageKey(storageKey = "related_recommend_ai_v550")
interface IRelatedRecommendAiV550Config : ISettings {
    fun getModel(): RelatedRecommendAiV550Model?
}
