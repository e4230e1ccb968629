/*
 * Holds the short_player_v550_subtitle_ttnet_inject enable flag, default false, read through
 * SettingsProvider.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class ShortPlayerV550SubtitleTTNetInjectModel(
    @SerializedName("enable")
    val enable: Boolean = false,
) {

    companion object {
        /**
         * 检验命中实验和开关
         * @param hitExposure 是否需要曝光实验
         */
        fun isEnabled(hitExposure: Boolean): Boolean {
            // hitExposure has no default, so callers must choose. True uses the exposing lookup;
            // false uses getNoExposeWithFlag with flag true. A fresh disabled model is the
            // fallback.
            return if (hitExposure) {
                SettingsProvider.getAndExpose<ShortPlayerV550SubtitleTTNetInjectModel>("short_player_v550_subtitle_ttnet_inject", ShortPlayerV550SubtitleTTNetInjectModel()).enable
            } else {
                SettingsProvider.getNoExposeWithFlag<ShortPlayerV550SubtitleTTNetInjectModel>("short_player_v550_subtitle_ttnet_inject", ShortPlayerV550SubtitleTTNetInjectModel(), true).enable
            }
        }
    }
}
