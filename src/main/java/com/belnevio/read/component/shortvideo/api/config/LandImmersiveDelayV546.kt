/*
 * Reads a delay in seconds once from one settings key and converts it to milliseconds, replacing
 * any value outside 3 to 5 seconds with 5 seconds.
 */
package com.belnevio.read.component.shortvideo.api.config

import com.google.gson.annotations.SerializedName

import settings.SettingsLoader

/**
 * 横屏全屏延迟时间参数
 */
class LandImmersiveDelayV546(
    /**
     * 延迟时间（秒）
     */
    @SerializedName("delay_seconds")
    @JvmField
    val delaySeconds: Int = 5
) {

    companion object {
        /**
         * Kotlin lazy runs loadSettings only on the first read of instance or lazyInstance, and
         * later reads reuse that result.
         */
        val lazyInstance = lazy { loadSettings() }

        private fun loadSettings(): LandImmersiveDelayV546 {
            return SettingsLoader.get("series_land_immersive_delay_v546", LandImmersiveDelayV546())
        }

        val instance: LandImmersiveDelayV546
            get() = lazyInstance.value
    }

    /**
     * 获取延迟时间（毫秒）
     * @return 延迟时间（毫秒）
     */
    fun getDelayMillis(): Long {
        // For example, 4 gives 4000, while 2 or 10 both give 5000.
        return if (delaySeconds in 3..5) {
            delaySeconds * 1000L
        } else {
            5000L // 默认5秒
        }
    }
}
