/*
 * Holds the switch for inheriting playback when returning to the single tab. createDefault
 * supplies the fallback instance, and getConfig reads AB or local settings depending on okFlag and
 * asserts the result non-null. isEnabled reduces that result to the enable flag.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 单 TAB 返回时继承播放的开关
 */
class SingleTabReturnInheritPlayV548Model(
    @SerializedName("enable")
    val enable: Boolean = false
) {
    companion object {
        fun createDefault() = SingleTabReturnInheritPlayV548Model()

        fun getConfig(okFlag: Boolean): SingleTabReturnInheritPlayV548Model {
            val def = createDefault()
            val config = if (okFlag) {
                SettingsProvider.getABValue("single_tab_return_inherit_play_v548", def)!!
            } else {
                SettingsProvider.getLocalSettings("single_tab_return_inherit_play_v548", def)!!
            }
            return config
        }

        fun isEnabled(okFlag: Boolean): Boolean {
            return getConfig(okFlag).enable
        }
    }
}
