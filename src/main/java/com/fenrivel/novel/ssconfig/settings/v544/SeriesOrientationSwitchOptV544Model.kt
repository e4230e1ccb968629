/*
 * Holds one Gson-mapped enable flag for the series orientation switch. The companion loads it from
 * SettingsProvider under a fixed key, and readEnabled returns just that flag.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SeriesOrientationSwitchOptV544Model(
    @SerializedName("enable")
    val enable: Boolean = false
) {
    companion object {
        fun defaultModel(): SeriesOrientationSwitchOptV544Model {
            return SeriesOrientationSwitchOptV544Model()
        }

        /**
         * A true argument reads through getSettings, a false one through getSettingsWithoutCache.
         * Both pass defaultModel() as the fallback, and the !! throws NullPointerException if null
         * still comes back.
         */
        fun loadModel(settingKeyEnabled: Boolean): SeriesOrientationSwitchOptV544Model {
            return if (settingKeyEnabled) {
                SettingsProvider.getSettings<SeriesOrientationSwitchOptV544Model>(
                    "series_orientation_switch_opt_v544",
                    defaultModel()
                )!!
            } else {
                SettingsProvider.getSettingsWithoutCache<SeriesOrientationSwitchOptV544Model>(
                    "series_orientation_switch_opt_v544",
                    defaultModel()
                )!!
            }
        }

        fun readEnabled(settingKeyEnabled: Boolean): Boolean {
            return loadModel(settingKeyEnabled).enable
        }
    }
}
