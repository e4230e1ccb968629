/*
 * Carries a preload group plus recent-day and delay values for secondary pages, read from
 * secondary_page_preload_v550 either locally or remotely.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SecondaryPagePreloadV550Model(
    @SerializedName("group") val group: Int = 0,
    @SerializedName("categories_recent_days") private val categoriesRecentDays: Int = 0,
    @SerializedName("new_on_recent_days") private val newOnRecentDays: Int = 0,
    @SerializedName("rank_recent_days") private val rankRecentDays: Int = 0,
    @SerializedName("bookmall_delay_seconds") private val bookMallDelaySeconds: Int = 0,
    @SerializedName("single_rank_delay_seconds") private val singleRankDelaySeconds: Int = 0
) {


    companion object {
        fun loadModel(useLocal: Boolean): SecondaryPagePreloadV550Model {
            val default = SecondaryPagePreloadV550Model(group = 0)

            val model = if (useLocal) {
                SettingsProvider.getLocalSetting("secondary_page_preload_v550", default)!!
            } else {
                SettingsProvider.getSettingWithOption("secondary_page_preload_v550", default, true)!!
            }

            // Any group outside 0..2 discards the whole model, so every other field also falls
            // back to 0; e.g. group 3 returns the default with group 0.
            return if (model.group in 0..2) {
                model
            } else {
                default
            }
        }

    }
}
