package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

/**
 * @Description : 个人中心入口控制参数
 */
data class ProfileLibraryEntryV544Config(
    @SerializedName("enable")
    val enable: Boolean = false,
)
