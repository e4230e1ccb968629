/*
 * Holds scroll boost options: separate GC and CPU switches with durations of 1000 and 500 ms, plus
 * two per-scene switches that default to on. isSceneEnabled maps a scene name to its switch, and
 * isAnyBoostEnabled reports whether either boost is on.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 剧集滑动加速配置（GC 优化 / CPU 优化）
 */
class SeriesScrollBoostV548Model(
    @SerializedName("gc_enable")
    val gcEnable: Boolean = false,

    @SerializedName("cpu_enable")
    val cpuEnable: Boolean = false,

    @SerializedName("single_tab_enable")
    val singleTabEnable: Boolean = true,

    @SerializedName("inner_flow_enable")
    val innerFlowEnable: Boolean = true,

    @SerializedName("gc_duration_ms")
    val gcDurationMs: Long = 1000,

    @SerializedName("cpu_duration_ms")
    val cpuDurationMs: Long = 500
) {
    /**
     * Only the two listed scene strings match. Any other name, including a different letter case,
     * yields false even when both scene switches are true.
     */
    fun isSceneEnabled(scene: String): Boolean =
        when (scene) {
            "single_tab_scroll" -> singleTabEnable
            "series_inner_scroll" -> innerFlowEnable
            else -> false
        }

    fun isAnyBoostEnabled(): Boolean = gcEnable || cpuEnable

    companion object {

        /**
         * 滑动加速总开关，关闭时直接返回默认配置。
         */
        fun isBoostEnabled(): Boolean = false

        fun getConfig(okFlag: Boolean): SeriesScrollBoostV548Model {
            val def = SeriesScrollBoostV548Model()
            // isBoostEnabled returns the constant false, so this branch is always taken and
            // getConfig always returns the default, with GC and CPU boosts both off.
            if (!isBoostEnabled()) {
                return def
            }
            return if (okFlag) {
                SettingsProvider.getABValue("melolo_series_scroll_boost_v548", def)!!
            } else {
                SettingsProvider.getLocalValue("melolo_series_scroll_boost_v548", def, true)!!
            }
        }
    }
}
