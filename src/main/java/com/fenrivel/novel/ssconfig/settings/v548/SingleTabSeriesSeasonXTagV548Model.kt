/*
 * Loads the single on/off season X-tag setting through SettingsProvider, cached or fresh, and
 * defaults to disabled. isEnabled reloads on every call, and a null from the provider throws
 * through the !! in load.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SingleTabSeriesSeasonXTagV548Model(

    @SerializedName("enable") val enable: Boolean = false
) {

    companion object {

        fun load(useCache: Boolean): SingleTabSeriesSeasonXTagV548Model {
            val key = "single_tab_series_season_x_tag_v548"
            val def = createDefault()
            return if (useCache) {
                SettingsProvider.getCached(key, def)!!
            } else {
                SettingsProvider.getUncached(key, def)!!
            }
        }

        fun createDefault() = SingleTabSeriesSeasonXTagV548Model()

        fun isEnabled(useCache: Boolean): Boolean {
            return load(useCache).enable
        }
    }
}
