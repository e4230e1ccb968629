/*
 * Holds the short_player_v550_subtitle_ttnet enable flag, default false, read through
 * SettingsProvider.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class ShortPlayerV550SubtitleTTNetModel(
    @SerializedName("enable")
    val enable: Boolean = false,
){

    companion object {

        /**
         * 检验命中实验和开关
         * @param hitExposure 是否需要曝光实验
         */
        fun isEnabled(hitExposure: Boolean): Boolean {
            // Callers must pass hitExposure. True exposes; false uses getNoExposeWithFlag with
            // flag true. A fresh disabled model is the fallback.
            return if (hitExposure) {
                SettingsProvider.getAndExpose<ShortPlayerV550SubtitleTTNetModel>("short_player_v550_subtitle_ttnet", ShortPlayerV550SubtitleTTNetModel()).enable
            } else {
                SettingsProvider.getNoExposeWithFlag<ShortPlayerV550SubtitleTTNetModel>("short_player_v550_subtitle_ttnet", ShortPlayerV550SubtitleTTNetModel(), true).enable
            }
        }
    }

}
