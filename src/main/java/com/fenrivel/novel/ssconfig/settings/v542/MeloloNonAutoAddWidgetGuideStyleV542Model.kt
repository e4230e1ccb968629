/*
 * Holds the group number for the non-system widget-guide style, defaulting to 0.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName

/**
 * 非系统添加挂件引导样式配置(Melolo 5.4.2)
 */
data class MeloloNonAutoAddWidgetGuideStyleV542Model(
    @SerializedName("group")
    val group: Int = 0,
) {
    companion object
}
