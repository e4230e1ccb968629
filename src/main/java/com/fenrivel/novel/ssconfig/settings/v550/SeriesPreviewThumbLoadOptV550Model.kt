/*
 * Holds the series_preview_thumb_load_opt_v550 enable flag, default false, read through
 * SettingsProvider.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SeriesPreviewThumbLoadOptV550Model(
    @SerializedName("enable")
    val enable: Boolean = false,
) {

    companion object {
        /**
         * 检验命中实验和开关
         * @param hitExposure 是否需要曝光实验
         */
        fun isEnabled(hitExposure: Boolean = true): Boolean {
            // Exposes by default. With false, the lookup goes through getNoExposeWithFlag with
            // flag true. Either way a fresh disabled model is the fallback.
            return if (hitExposure) {
                SettingsProvider.getAndExpose<SeriesPreviewThumbLoadOptV550Model>("series_preview_thumb_load_opt_v550", SeriesPreviewThumbLoadOptV550Model()).enable
            } else {
                SettingsProvider.getNoExposeWithFlag<SeriesPreviewThumbLoadOptV550Model>("series_preview_thumb_load_opt_v550", SeriesPreviewThumbLoadOptV550Model(), true).enable
            }
        }
    }
}
