/*
 * Holds the view holder pre-create and pre-bind switches and counts, loaded under one key with the
 * caller's async flag.
 */
package com.belnevio.read.component.shortvideo.api.config.ssconfig

import com.google.gson.annotations.SerializedName

import settings.SettingsLoader

open class SeriesInnerViewHolderPreCreateAndBindABValue(
    @SerializedName("pre_bind_enable")
    @JvmField
    val preBindEnable: Boolean = false,

    @SerializedName("pre_bind_async_mode")
    @JvmField
    val preBindAsyncMode: Boolean = false,

    @SerializedName("pre_bind_ahead_count")
    private val preBindAheadCount: Int = 2,

    @SerializedName("pre_bind_behind_count")
    private val preBindBehindCount: Int = 1,

    @SerializedName("recycler_item_prefetch_disable_and_cache_trim_enable")
    @JvmField
    val recyclerItemPrefetchDisableAndCacheTrimEnable: Boolean = false
) {

    fun getPreBindAheadCount(): Int = preBindAheadCount.coerceAtLeast(0)

    fun getPreBindBehindCount(): Int = preBindBehindCount.coerceAtLeast(0)

    companion object {
        // Nothing is cached, so each call runs SettingsLoader.load again.
        fun loadValue(isAsync: Boolean): SeriesInnerViewHolderPreCreateAndBindABValue =
            SettingsLoader.load(
                "melolo_view_holder_pre_create_and_bind_v546",
                SeriesInnerViewHolderPreCreateAndBindABValue(),
                isAsync
            )
    }
}
