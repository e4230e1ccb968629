/*
 * Exposes one private flag for smoothly entering a series from the single tab. The companion loads
 * it by a fixed key, choosing the SettingsProvider call by the safe flag, and isEnabled reads the
 * flag from that load.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 短剧单 Tab 进入短剧，丝滑效果
 */
class SingleTabSmoothEnterSeriesV546Model(
    @SerializedName("enable")
    private val enable: Boolean = false
) {

    fun isEnable(): Boolean = enable

    companion object SingleTabSmoothEnterSeriesLoader {
        fun createDefault(): SingleTabSmoothEnterSeriesV546Model {
            return SingleTabSmoothEnterSeriesV546Model()
        }

        /**
         * 加载配置；safe 为 true 时走 getABValue，否则走 getABValueNow。
         */
        fun loadConfig(safe: Boolean = false): SingleTabSmoothEnterSeriesV546Model {
            val default = createDefault()
            // safe defaults to false here, so getABValueNow is used unless callers pass true; the
            // !! throws a NullPointerException if either call returns null.
            return if (safe) {
                SettingsProvider.getABValue("single_tab_smooth_enter_series_v546", default)!!
            } else {
                SettingsProvider.getABValueNow("single_tab_smooth_enter_series_v546", default)!!
            }
        }

        /**
         * 是否启用丝滑进入短剧。
         */
        fun isEnabled(safe: Boolean = false): Boolean {
            return loadConfig(safe).isEnable()
        }
    }
}
