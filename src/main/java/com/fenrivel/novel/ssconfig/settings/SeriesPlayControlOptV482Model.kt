/*
 * Holds two Gson-parsed fields, "enable" defaulting to false and "style" defaulting to
 * defaultStyle, 0. Loader.load always reads "series_play_control_opt_v482" through
 * SettingsReader's sticky path, starting from a default instance.
 */
package com.fenrivel.novel.ssconfig.settings

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsReader

class SeriesPlayControlOptV482Model(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("style")
    val style: Int = defaultStyle
) {
    companion object {
        const val defaultStyle = 0
    }

    class Loader {
        companion object {
            fun load(): SeriesPlayControlOptV482Model {
                val default = SeriesPlayControlOptV482Model()
                return SettingsReader.readStickySettings(default, "series_play_control_opt_v482") as SeriesPlayControlOptV482Model
            }
        }
    }
}
