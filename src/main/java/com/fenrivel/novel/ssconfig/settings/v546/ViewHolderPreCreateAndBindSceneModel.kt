/*
 * Holds the pre-bind pacing for one scene, mapped from JSON by the Gson names into private fields
 * that are read only through getters. The boolean getters return the stored flags unchanged, while
 * the two counts are clamped so that negatives become zero.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

class ViewHolderPreCreateAndBindSceneModel(

    @SerializedName("pre_bind_enable")
    private val preBindEnable: Boolean = false,

    @SerializedName("pre_bind_async_mode")
    private val preBindAsyncMode: Boolean = false,

    @SerializedName("pre_bind_ahead_count")
    private val configuredPreBindAheadCount: Int = 2,

    @SerializedName("pre_bind_behind_count")
    private val configuredPreBindBehindCount: Int = 1,

    @SerializedName("recycler_item_prefetch_disable_and_cache_trim_enable")
    private val recyclerItemPrefetchDisableAndCacheTrimEnable: Boolean = false,
) {

    /**
     * 可配置项：是否启用 ViewHolder 预绑定。
     */
    fun isPreBindEnable(): Boolean = preBindEnable

    /**
     * 是否启用异步预绑定。
     */
    fun isPreBindAsyncMode(): Boolean = preBindAsyncMode

    /**
     * A configured -1 gives 0, and the default 2 passes through.
     */
    fun getPreBindAheadCount(): Int {
        return configuredPreBindAheadCount.coerceAtLeast(0)
    }

    /**
     * Same clamp, with a default of 1.
     */
    fun getPreBindBehindCount(): Int {
        return configuredPreBindBehindCount.coerceAtLeast(0)
    }

    /**
     * 是否关闭 RecyclerView 条目预取并启用缓存裁剪。
     */
    fun isRecyclerItemPrefetchDisableAndCacheTrimEnable(): Boolean = recyclerItemPrefetchDisableAndCacheTrimEnable

}
