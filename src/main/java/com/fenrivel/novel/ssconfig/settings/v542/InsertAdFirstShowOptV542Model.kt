/*
 * Holds two insert-ad flags, both off by default, read from the server A/B value under
 * melolo_insert_ad_first_show_opt.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 插屏广告首播优化客户端 Model
 *
 * 服务端通过 AB 参数下发。
 */
data class InsertAdFirstShowOptV542Model(
    @SerializedName("shuffle_start_pos_insert_enable")
    val shuffleStartPosInsertEnable: Boolean = false,

    @SerializedName("no_shuffle_first_ad_by_start_pos_enable")
    val noShuffleFirstAdByStartPosEnable: Boolean = false
) {
    companion object {
        fun createDefault(): InsertAdFirstShowOptV542Model {
            return InsertAdFirstShowOptV542Model()
        }

        fun getAbTestValue(): InsertAdFirstShowOptV542Model {
            // The all-false instance from createDefault is passed to the provider as the default
            // for this key.
            return SettingsProvider.getServerABValue("melolo_insert_ad_first_show_opt", createDefault())
        }
    }
}
