/*
 * Carries one enable flag mapped from the JSON field enable, default false; DefaultModelProvider
 * passes a disabled model and this setting's key to SettingsReader.read, asserting a non-null
 * result.
 */
package com.fenrivel.novel.ssconfig.settings.v498.v500

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsReader

class ISeriesPlayDoubleClickV500Model(
    @SerializedName("enable")
    val enable: Boolean = false,
) {
    object DefaultModelProvider {
        @JvmStatic
        fun loadDefaultModel(): ISeriesPlayDoubleClickV500Model {
            val key = "series_play_double_click_v500"
            val statusQuoModelToBe = ISeriesPlayDoubleClickV500Model(enable = false)
            return SettingsReader.read(statusQuoModelToBe, key)!!
        }
    }
}
