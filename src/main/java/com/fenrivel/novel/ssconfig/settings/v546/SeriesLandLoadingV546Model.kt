package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

/**
 * 剧集落地页 loading 配置。
 *
 * 输入 JSON 结构：
 * ```json
 * {
 *   "type": 0
 * }
 * ```
 */
class SeriesLandLoadingV546Model(
    @SerializedName("type") private val type: Int = SeriesLandLoadingLoader.LOADING_TYPE_OFF
) {

    /**
     * The parsed type field is never read here, so the loader methods ignore remote values.
     */
    companion object SeriesLandLoadingLoader {

        /** 关闭剧集落地页 loading */
        private const val LOADING_TYPE_OFF = 0

        /**
         * 加载 loading 类型
         */
        fun getLoadingType(useCacheInThisProcess: Boolean): Int {
            // Always returns OFF whatever the argument, so the parameter has no effect.
            return LOADING_TYPE_OFF
        }

        /**
         * loading 是否展示
         */
        fun isLoadingEnabled(useCacheInThisProcess: Boolean): Boolean {
            // Because getLoadingType always returns OFF, this is always false.
            return getLoadingType(useCacheInThisProcess) != LOADING_TYPE_OFF
        }
    }
}
