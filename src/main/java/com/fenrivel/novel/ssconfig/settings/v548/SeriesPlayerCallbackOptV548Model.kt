/*
 * Resolves the series player callback optimisation switch to a plain Boolean. getConfig returns
 * false whenever TargetConfig is disabled. Otherwise it reads the model from AB settings, or from
 * getLocalValue with a trailing true when okFlag is false, and returns its enable field.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider
import target.TargetConfig

/**
 * 剧集播放器回调优化开关
 */
class SeriesPlayerCallbackOptV548Model(
    @SerializedName("enable")
    val enable: Boolean = false,
) {
    companion object {
        /**
         * 获取开关状态
         */
        fun getConfig(okFlag: Boolean = true): Boolean {
            if (!TargetConfig.isEnabled()) {
                return false
            }

            val defModel = SeriesPlayerCallbackOptV548Model()
            val model = if (okFlag) {
                SettingsProvider.getABValue("series_player_callback_opt", defModel)
            } else {
                SettingsProvider.getLocalValue("series_player_callback_opt", defModel, true)
            }
            return model.enable
        }
    }
}
