/*
 * Holds the on/off flag for the "ad_stability_tag_enable" setting, which defaults to true.
 * fetchConfig reads it through SettingsProvider.getServerABValue and passes a fresh default
 * instance. isEnabled calls fetchConfig on each use and returns its enable field.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

data class AdStabilityTagConfig(
    @SerializedName("enable")
    val enable: Boolean = true,
) {

    companion object {
        fun createDefault(): AdStabilityTagConfig {
            return AdStabilityTagConfig()
        }

        fun fetchConfig(): AdStabilityTagConfig {
            return SettingsProvider.getServerABValue<AdStabilityTagConfig>(
                "ad_stability_tag_enable",
                createDefault()
            )
        }

        fun isEnabled(): Boolean {
            return fetchConfig().enable
        }
    }

}
