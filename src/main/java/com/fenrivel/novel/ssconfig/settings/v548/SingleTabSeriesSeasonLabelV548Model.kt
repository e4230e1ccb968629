/*
 * Loads the season-label setting through SettingsProvider, either from cache or fresh. If nothing
 * is found it falls back to a disabled model with order 0 and style 0. Every helper calls load
 * again and tests one field against an enum value.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

class SingleTabSeriesSeasonLabelV548Model(

    @SerializedName("enable") val enable: Boolean = false,

    @SerializedName("order") val order: Int = 0,

    @SerializedName("style") val style: Int = 0
) {

    companion object {

        /**
         * The !! means a null from the provider surfaces as a NullPointerException rather than a
         * null model.
         */
        fun load(useCache: Boolean): SingleTabSeriesSeasonLabelV548Model {
            val key = "single_tab_series_season_label_v548"
            val def = createDefault()
            return if (useCache) {
                SettingsProvider.getCached(key, def)!!
            } else {
                SettingsProvider.getUncached(key, def)!!
            }
        }

        fun createDefault() = SingleTabSeriesSeasonLabelV548Model()

        enum class SeriesSeasonOrder(val value: Int) {
            RankingFirst(0),
            SeriesSeasonFirst(1),
        }

        enum class LayoutStyle(val value: Int) {
            HORIZONTAL(0),
            VERTICAL(1),
        }

        fun isEnabled(useCache: Boolean): Boolean {
            return load(useCache).enable
        }

        /**
         * 是否水平布局样式
         */
        fun isHorizontal(useCache: Boolean): Boolean {
            // Only style 0 counts as horizontal; style 1, or an unknown value such as 2, gives
            // false.
            return load(useCache).style == LayoutStyle.HORIZONTAL.value
        }

        /**
         * 是否是季在前，热度在后
         */
        fun isSeriesSeasonFirst(useCache: Boolean): Boolean {
            // Order 1 returns true; the default 0 and any other number return false.
            return load(useCache).order == SeriesSeasonOrder.SeriesSeasonFirst.value
        }
    }
}
