/*
 * Holds the group of the rank_recommend_reason_config A/B value. The companion asks
 * SettingsProvider for that value, passing a group-0 instance as the default, and isEnabled is
 * true for any nonzero group, for example 1.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class RankRecommendReasonV544Model(
    @SerializedName("group")
    val group: Int = 0,
) {
    companion object {

        fun isEnabled(): Boolean {
            return getGroup() != 0
        }

        fun getGroup(): Int {
            return getConfig().group
        }


        fun getConfig(): RankRecommendReasonV544Model {
            return SettingsProvider.getABValue(
                "rank_recommend_reason_config", RankRecommendReasonV544Model()
            )
        }
    }
}
