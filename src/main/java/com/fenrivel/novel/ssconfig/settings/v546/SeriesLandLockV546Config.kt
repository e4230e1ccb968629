package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

/**
 * @NAME: AB: 短剧横版锁定开关配置 (v5.4.6)
 */
data class SeriesLandLockV546Config(

    @SerializedName("enable_lock")
    val enableLock: Boolean = false,
)
