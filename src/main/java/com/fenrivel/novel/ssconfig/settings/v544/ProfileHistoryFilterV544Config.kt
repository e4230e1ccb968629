package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

/**
 * @Description : 个人中心历史记录过滤
 */
data class ProfileHistoryFilterV544Config(

    @SerializedName("enable")
    val enable: Boolean = false,
)
