package com.bytedance.pumbaa.core.event.config

import com.google.gson.annotations.SerializedName

/**
 * 聚合上报相关的配置
 */
data class AggregatedReportConfig(
    @SerializedName("max_storage_limit")
    val maxStorageLimit: Int,
)
