/*
 * Reads the cover background colour bounds under one key through SettingsProvider, using the cache
 * unless told otherwise. The fallback is a disabled model whose four bounds are all 0f.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 短剧封面背景色配置（V548）。
 *
 * 用于控制短剧模块背景色的饱和度/亮度范围。
 * 下发字段：
 * - enabled
 * - saturation_min
 * - saturation_max
 * - brightness_min
 * - brightness_max
 */
data class VideoCoverBackgroundColorV548Model(

    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("saturation_min")
    val saturationMin: Float = 0f,

    @SerializedName("saturation_max")
    val saturationMax: Float = 0f,

    @SerializedName("brightness_min")
    val brightnessMin: Float = 0f,

    @SerializedName("brightness_max")
    val brightnessMax: Float = 0f
) {

    companion object {

        /**
         * 读取并返回配置。
         */
        fun load(useCache: Boolean = true): VideoCoverBackgroundColorV548Model {
            val key = "video_cover_background_color_v548"
            val def = VideoCoverBackgroundColorV548Model()
            return if (useCache) {
                SettingsProvider.getCached(key, def)!!
            } else {
                SettingsProvider.getUncached(key, def)!!
            }
        }
    }

    /**
     * Keeps the field order of the data class's own toString but spells out each property, naming
     * the Kotlin properties rather than the serialized keys, e.g. saturationMin=0.0 for a default
     * model.
     */
    override fun toString(): String {
        return "VideoCoverBackgroundColorV548Model(" +
                "enabled=$enabled, " +
                "saturationMin=$saturationMin, " +
                "saturationMax=$saturationMax, " +
                "brightnessMin=$brightnessMin, " +
                "brightnessMax=$brightnessMax" +
                ")"
    }
}
