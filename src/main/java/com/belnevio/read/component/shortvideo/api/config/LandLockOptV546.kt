/*
 * Exposes one boolean switch, read from a settings key the first time instance is accessed and off
 * by default.
 */
package com.belnevio.read.component.shortvideo.api.config

import com.google.gson.annotations.SerializedName

import settings.SettingsLoader

/**
 * 横屏锁方向优化参数
 */
class LandLockOptV546(
    /**
     * 是否启用横屏锁方向优化
     */
    @SerializedName("enable_lock")
    @JvmField
    val enableLock: Boolean = false
) {

    companion object {
        private val lazyInstance = lazy { loadSettings() }

        private fun loadSettings(): LandLockOptV546 {
            // The explicit false is the same as the constructor default.
            return SettingsLoader.get("series_land_lock_v546", LandLockOptV546(false))
        }

        val instance: LandLockOptV546
            get() = lazyInstance.value
    }
}
