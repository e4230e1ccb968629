/*
 * Enable flag for the SingleTab SurfaceView optimization, kept separate from the landscape model
 * and off unless the server sends true.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * Melolo SingleTab SurfaceView 优化配置 5.4.2 模型类
 *
 * 与横版分组 [MeloloLandSurfaceViewConfigModel] 独立控制。
 * 默认 false，需由服务端下发为 true 才走 SurfaceView。
 */
data class MeloloSingleTabSurfaceViewConfigModel(
    @SerializedName("enable")
    val enable: Boolean = false,
) {
    companion object {
        /**
         * 创建默认配置
         */
        fun createDefault(): MeloloSingleTabSurfaceViewConfigModel {
            return MeloloSingleTabSurfaceViewConfigModel()
        }

        /**
         * 加载配置
         */
        fun loadConfig(loadNewestConfig: Boolean = true): MeloloSingleTabSurfaceViewConfigModel {
            val default = createDefault()
            // Reads the newest value by default, and passing false reads the cached one instead;
            // in both cases a null result from the provider makes !! throw.
            return if (loadNewestConfig) {
                SettingsProvider.getNewestValue("melolo_single_tab_surface_view_config_v542", default)!!
            } else {
                SettingsProvider.getCachedValue("melolo_single_tab_surface_view_config_v542", default)!!
            }
        }
    }
}
