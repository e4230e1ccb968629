/*
 * Reads the reservation recall settings under key reservation_recall_v546 and exposes only the
 * red-dot flag. Each isRedDotEnabled call loads a fresh config, and load picks the cached or
 * direct SettingsProvider path by needCacheData.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider
import featuregate.FeatureGate

class ReservationRecallV546Config(
    @SerializedName("dialog_enabled") private val dialogEnabled: Boolean = false,
    @SerializedName("red_dot_enabled") private val redDotEnabled: Boolean = false,
) {

    /**
     * 追更回流按钮红点是否开启
     */
    val isRedDotEnabled: Boolean
        get() = redDotEnabled

    companion object ReservationRecallLoader {
        fun load(needCacheData: Boolean): ReservationRecallV546Config {
            val defaultConfig = ReservationRecallV546Config()
            // When the gate reports off, settings are not read and the defaults apply, so
            // isRedDotEnabled returns false.
            if (!FeatureGate.isEnabled(false)) {
                return defaultConfig
            }
            return if (needCacheData) {
                SettingsProvider.getABValue("reservation_recall_v546", defaultConfig)!!
            } else {
                SettingsProvider.getABValueDirect("reservation_recall_v546", defaultConfig)!!
            }
        }

        /**
         * 追更回流按钮红点是否开启
         *
         * @return true 开启，false 关闭（默认）
         */
        fun isRedDotEnabled(needCacheData: Boolean = true): Boolean {
            return load(needCacheData).isRedDotEnabled
        }
    }
}
