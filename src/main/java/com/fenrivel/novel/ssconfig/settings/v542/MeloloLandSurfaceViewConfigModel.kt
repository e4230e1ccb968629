/*
 * A single enable flag for the landscape-group SurfaceView optimization, off by default, read as
 * either the newest or the cached value of its key.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * Melolo 横版分组 SurfaceView 优化配置 5.4.2 模型类
 */
data class MeloloLandSurfaceViewConfigModel(
    /**
     * 是否开启 SurfaceView 优化
     */
    @SerializedName("enable")
    val enable: Boolean = false,
) {
    companion object {
        /**
         * 创建默认配置
         */
        fun createDefault(): MeloloLandSurfaceViewConfigModel {
            return MeloloLandSurfaceViewConfigModel()
        }

        /**
         * 加载配置
         */
        fun loadConfig(loadNewestConfig: Boolean = true): MeloloLandSurfaceViewConfigModel {
            val default = createDefault()
            // Both branches pass the all-false default and force a non-null result with !!, which
            // throws if the provider still returns null.
            return if (loadNewestConfig) {
                SettingsProvider.getNewestValue("melolo_land_surface_view_config_v542", default)!!
            } else {
                SettingsProvider.getCachedValue("melolo_land_surface_view_config_v542", default)!!
            }
        }
    }
}
