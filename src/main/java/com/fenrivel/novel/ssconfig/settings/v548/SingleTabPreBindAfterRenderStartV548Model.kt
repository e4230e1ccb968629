/*
 * Answers whether single-tab prebinding after render start is on. isPreBindEnabled returns false
 * while TargetConfig is disabled; otherwise it returns the enable field of the AB value, whose
 * default is false.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider
import target.TargetConfig

/**
 * 单 TAB 视频流在渲染开始后预绑定的开关。
 */
class SingleTabPreBindAfterRenderStartV548Model(
    @SerializedName("enable")
    val enable: Boolean = false
) {
    companion object {
        fun isPreBindEnabled(): Boolean {
            if (!TargetConfig.isEnabled()) {
                return false
            }
            return SettingsProvider.getABValue(
                "melolo_single_tab_prebind_after_render_start_v548",
                SingleTabPreBindAfterRenderStartV548Model()
            ).enable
        }
    }
}
