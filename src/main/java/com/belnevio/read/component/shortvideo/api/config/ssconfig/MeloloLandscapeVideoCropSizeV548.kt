/*
 * Holds an on/off flag and a ratio threshold, read lazily from one settings key; by default the
 * flag is off and the threshold is zero.
 */
package com.belnevio.read.component.shortvideo.api.config.ssconfig

import com.google.gson.annotations.SerializedName

import settings.SettingsLoader

/**
 * 横屏视频裁剪 配置文件
 */
class MeloloLandscapeVideoCropSizeV548(
    /**
     * 开关
     */
    @SerializedName("enable")
    @JvmField
    val enable: Boolean = false,

    /**
     * 比例阈值
     */
    @SerializedName("threshold")
    @JvmField
    val threshold: Float = 0.0f
) {

    companion object {
        /**
         * The holder is private, so the settings lookup happens once, on the first read of
         * instance.
         */
        private val lazyInstance = lazy { loadSettings() }

        private fun loadSettings(): MeloloLandscapeVideoCropSizeV548 {
            return SettingsLoader.get(
                "melolo_landscape_video_crop_size_v548",
                MeloloLandscapeVideoCropSizeV548()
            )
        }

        val instance: MeloloLandscapeVideoCropSizeV548
            get() = lazyInstance.value
    }
}
