/*
 * Holds the series-end next-season setting, an enable flag (default false) and a style number
 * (default 1), read through SettingsProvider.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SeriesEndNextSeasonV550Model(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("style")
    val style: Int = 1,
) {
    companion object {
        fun getDefaultModel(): SeriesEndNextSeasonV550Model {
            return SeriesEndNextSeasonV550Model()
        }

        /**
         * A default model is passed as the fallback. hitExposure picks the exposing or
         * non-exposing lookup, and the !! throws if the provider still returns null.
         */
        fun loadModel(hitExposure: Boolean): SeriesEndNextSeasonV550Model {
            return if (hitExposure) {
                SettingsProvider.getAndExpose<SeriesEndNextSeasonV550Model>("series_end_next_season_v550", getDefaultModel())!!
            } else {
                SettingsProvider.getNoExpose<SeriesEndNextSeasonV550Model>("series_end_next_season_v550", getDefaultModel())!!
            }
        }

        fun isEnabled(hitExposure: Boolean = false): Boolean {
            return loadModel(hitExposure).enable
        }
    }
}
