/*
 * Holds an integer "group" read through SettingsProvider's server AB lookup under a fixed key,
 * with group 0 from createDefault as the fallback; being a data class, instances compare by group.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

data class HubAdSegmentUserInfoV544Model(
    @SerializedName("group")
    private val group: Int = 0
) {
    val getGroup: Int
        get() = group

    companion object {
        fun createDefault() = HubAdSegmentUserInfoV544Model()
        fun fetchModel(): HubAdSegmentUserInfoV544Model {
            val def = createDefault()
            return SettingsProvider.getServerABValue("melolo_ad_user_value_info_v544", def)
        }
    }
}
