/*
 * Holds SeriesView lazy-load settings mapped from JSON by the Gson names; the two counts are
 * private and read only through getters that clamp negatives to zero.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

/**
 * SeriesView 的懒加载配置。
 */
class SeriesViewAsyncInflateModel(
    /**
     * 可配置项：是否启用 SeriesView 的懒加载能力。
     */
    @SerializedName("enable")
    val enable: Boolean = false,

    /**
     * 可配置项：SeriesView 启用懒加载后，同步创建 SeriesItemView 的数量。
     */
    @SerializedName("initial_count")
    private val configuredInitialCount: Int = 3,

    /**
     * 可配置项：SeriesView 启用懒加载后的缓存水位。
     */
    @SerializedName("cache_watermark")
    private val configuredCacheWatermark: Int = 2,
) {

    /**
     * A configured -2 yields 0, and 3 passes through unchanged.
     */
    fun getInitialCount(): Int {
        return configuredInitialCount.coerceAtLeast(0)
    }

    fun getCacheWatermark(): Int {
        return configuredCacheWatermark.coerceAtLeast(0)
    }
}
