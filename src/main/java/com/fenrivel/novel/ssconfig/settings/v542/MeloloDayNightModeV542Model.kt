/*
 * A single flag for global day/night mode, true by default.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName

/**
 * Melolo 日夜间模式 5.4.2 配置模型
 */
data class MeloloDayNightModeV542Model(
    /**
     * 是否开启全局日夜间模式
     */
    @SerializedName("daynight_global_enable")
    val globalEnable: Boolean = true,
) {
    companion object
}
