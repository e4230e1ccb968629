package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

/**
 * @name: AB: 短剧横版更多面板配置（v5.4.6）
 */
data class SeriesLandMorePanelV546Config(

    /**
     * 是否开启
     */
    @SerializedName("enable")
    val enable: Boolean = false,
)
