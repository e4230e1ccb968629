/*
 * Reads two delay switches for the single-column flow, one for the lucky cat task and one for UI
 * work, both false by default. The accessors each fetch the config again through getConfig, so
 * this class holds no result between calls.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 单列流延迟执行任务 V548 模型
 * 对应设置 Key: "single_land_delay_task"
 */
class SingleLandDelayTaskV548Model(
    @SerializedName("delay_lucky_cat")
    val delayLuckyCat: Boolean = false,
    @SerializedName("delay_UI")
    val delayUI: Boolean = false
) {
    companion object {
        /**
         * 获取配置对象
         */
        fun getConfig(): SingleLandDelayTaskV548Model {
             return SettingsProvider.getABValue("single_land_delay_task", SingleLandDelayTaskV548Model())
        }

        /**
         * 是否延迟执行幸运猫任务
         */
        @JvmStatic
        fun isDelayLuckyCat(): Boolean {
            // @JvmStatic lets Java call this directly on the class. isDelayUI lacks the
            // annotation, so Java callers must reach it through Companion.
            return getConfig().delayLuckyCat
        }

        /**
         * 是否延迟执行UI任务
         */
        fun isDelayUI(): Boolean {
            return getConfig().delayUI
        }
    }
}
