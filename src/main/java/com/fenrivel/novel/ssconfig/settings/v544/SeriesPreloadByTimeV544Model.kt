/*
 * Holds the fallback preload size, a Gson-mapped private byte count with a default of 512000. The
 * companion loads the model from SettingsProvider, using the cached or the uncached read as the
 * flag chooses. readPreloadSize is the only way out for the value, and it replaces any
 * non-positive value with the default.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SeriesPreloadByTimeV544Model(
    @SerializedName("fallback_preload_size")
    private val fallbackPreloadSize: Long = 512_000L
) {
    companion object {
        fun defaultModel(): SeriesPreloadByTimeV544Model {
            return SeriesPreloadByTimeV544Model()
        }

        fun loadModel(settingKeyEnabled: Boolean): SeriesPreloadByTimeV544Model {
            return if (settingKeyEnabled) {
                SettingsProvider.getSettings<SeriesPreloadByTimeV544Model>(
                    "series_preload_by_time_v544",
                    defaultModel()
                )!!
            } else {
                SettingsProvider.getSettingsWithoutCache<SeriesPreloadByTimeV544Model>(
                    "series_preload_by_time_v544",
                    defaultModel()
                )!!
            }
        }

        /**
         * Only positive values pass takeIf, so a configured 0 or -3 gives 512000. 1048576 passes
         * unchanged. The let runs on the companion and only supplies the constant.
         */
        fun readPreloadSize(settingKeyEnabled: Boolean = true): Long {
            return loadModel(settingKeyEnabled)
                .fallbackPreloadSize
                .takeIf { it > 0L }
                ?: let { 512_000L }
        }
    }
}
