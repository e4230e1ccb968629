package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

/**
 * @Description : 个人中心使用三列样式
 */
data class ProfileLibraryThreeColumnV544Config(

    @SerializedName("enable")
    val enable: Boolean = false,
)
