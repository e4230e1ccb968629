/*
 * Day/night settings for existing users: an integer mode defaulting to 0, and whether the welfare
 * page follows it, defaulting to false.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName

/**
 * 老用户日夜间模式 5.4.2 配置模型
 */
data class MeloloDayNightOldUserV542Model(
    /**
     * 日夜模式
     */
    @SerializedName("melolo_daynight_mode")
    val mode: Int = 0,

    /**
     * 福利页面是否跟随日间/夜间模式
     */
    @SerializedName("welfare_page_light_mode_follow")
    val welfareFollow: Boolean = false,
) {
    companion object
}
