/*
 * Exposes two flags for related recommendations, read from the related_recommend_ai_v550 setting,
 * with showEnable defaulting to true and aiEnable to false.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 相关推荐AI配置
 */
class RelatedRecommendAiV550Model(
    @SerializedName("show_enable") val showEnable: Boolean = true,
    @SerializedName("ai_enable") val aiEnable: Boolean = false
) {
    companion object {
        fun loadModel(useLocal: Boolean): RelatedRecommendAiV550Model {
            val default = RelatedRecommendAiV550Model()
            return if (useLocal) {
                SettingsProvider.getLocalSetting("related_recommend_ai_v550", default)!!
            } else {
                SettingsProvider.getSetting("related_recommend_ai_v550", default)!!
            }
        }

        /**
         * Always reads the remote setting, never the local one; only isShowEnable lets the caller
         * choose.
         */
        fun isAiEnable(): Boolean {
            return loadModel(false).aiEnable
        }

        fun isShowEnable(useLocal: Boolean = false): Boolean {
            return loadModel(useLocal).showEnable
        }
    }
}
