/*
 * Has the same lazily loaded flag-and-threshold shape as the landscape crop setting, but under its
 * own key and with a default threshold of 0.3.
 */
package com.belnevio.read.component.shortvideo.api.config.ssconfig

import com.google.gson.annotations.SerializedName

import settings.SettingsLoader

/**
 * 视频裁剪 配置文件
 */
class MeloloVideoCropSizeV548(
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
    val threshold: Float = 0.3f
) {

    companion object {
        private val lazyInstance = lazy { loadSettings() }

        private fun loadSettings(): MeloloVideoCropSizeV548 {
            // Runs at most once, on the first read of instance; later reads return the cached
            // object.
            return SettingsLoader.get("melolo_video_crop_size_v548", MeloloVideoCropSizeV548())
        }

        val instance: MeloloVideoCropSizeV548
            get() = lazyInstance.value
    }
}
