/*
 * Reads a cache time-to-live in seconds from the settings store. Gson fills the model from the
 * "cache_ttl_seconds" key, and cacheTtlSeconds() fetches it through SettingsManager with
 * IUgSettingsConfig.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.google.gson.annotations.SerializedName
import lib.sdk.settings.core.config.SettingsManager

/** The growth settings ("ug_settings"): how long an undertaken series' cached data stays valid. */
class UgSettingsModel(
    @SerializedName("cache_ttl_seconds")
    private val cacheTtl: Long = DEFAULT_CACHE_TTL_SECONDS,
) {
    companion object {
        const val DEFAULT_CACHE_TTL_SECONDS = 600L

        /** The stored TTL, or 600 s when nothing (or no positive value) is stored. */
        @JvmStatic
        fun cacheTtlSeconds(): Long {
            // getModel() can give null, and the elvis operator falls back to the default before
            // the range check; the check then also catches a stored 0 or a negative value, so -5
            // gives 600.
            val ttl = SettingsManager.obtain(IUgSettingsConfig::class.java).getModel()?.cacheTtl ?: DEFAULT_CACHE_TTL_SECONDS
            return if (ttl > 0) ttl else DEFAULT_CACHE_TTL_SECONDS
        }
    }
}
