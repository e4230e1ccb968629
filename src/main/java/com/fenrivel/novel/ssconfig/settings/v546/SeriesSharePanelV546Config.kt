package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

/**
 * @name: AB: 短剧分享面板配置（v5.4.6）
 */
data class SeriesSharePanelV546Config(

    /**
     * 分享面板 UI 形态，默认 0。
     */
    @SerializedName("type")
    val type: Int = 0,
)
