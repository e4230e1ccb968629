/*
 * Carries a single private enable flag, defaulting to false, deserialized from the key "enable".
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName

/**
 * 剧集导航栏行为修复开关
 */
class SeriesNavBarBehaviorFixV548Model(
    @SerializedName("enable") private val enable: Boolean = false
) {
    companion object
}
