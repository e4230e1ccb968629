/*
 * Carries the short-play live-action ad test switch, true by default. getConfig reads it through
 * SettingsProvider.getServerABValue under melolo_short_play_live_action_ad_test, a key without the
 * v546 suffix. The caller is offered no exposure choice.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 短剧插真人片广告实验 AB 配置
 */
data class MeloloShortPlayLiveActionAdV546Model(

    @SerializedName("enable_short_play_insert_ad")
    private val enableShortPlayInsertAd: Boolean = true
) {

    /**
     * 是否开启短剧插真人片广告实验
     */
    fun getEnableShortPlayInsertAd(): Boolean {
        return enableShortPlayInsertAd
    }

    companion object {
        fun getConfig(): MeloloShortPlayLiveActionAdV546Model {
            val defaultValue = MeloloShortPlayLiveActionAdV546Model()
            val model: MeloloShortPlayLiveActionAdV546Model = SettingsProvider.getServerABValue(
                "melolo_short_play_live_action_ad_test",
                defaultValue
            )
            return model
        }
    }
}
