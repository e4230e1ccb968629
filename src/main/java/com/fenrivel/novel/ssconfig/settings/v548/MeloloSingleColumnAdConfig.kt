/*
 * Describes single-column insert ad behaviour: a switch, a target number of cached ads, retry and
 * failure cooldown delays, a show delay, a minimum price and a timeout-sync flag, each with a
 * default that applies when the server value omits it.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

data class MeloloSingleColumnAdConfig(
    @SerializedName("enable_single_insert_ad")
    val enableSingleInsertAd: Boolean = false,

    // 目标可用缓存广告数
    @SerializedName("target_available_cache")
    val targetAvailableCache: Int = 1,

    @SerializedName("retry_delay_ms")
    val retryDelayMs: Long = 60_000,

    @SerializedName("fail_cooldown_ms")
    val failCooldownMs: Long = 0,

    @SerializedName("show_delay_ms")
    val showDelayMs: Long = 500,

    @SerializedName("min_price")
    val minPrice: Double = 0.0,

    @SerializedName("sync_timeout_to_sdk")
    val syncTimeoutToSdk: Boolean = false,
) {
    companion object {
        fun getConfig(): MeloloSingleColumnAdConfig {
            return SettingsProvider.getServerABValue("melolo_short_play_single_ad_test", MeloloSingleColumnAdConfig())
        }

        /**
         * Fetches the whole config through getConfig on every call and keeps only its switch,
         * which is false unless the server value sets it.
         */
        fun isEnableSingleInsertAd(): Boolean {
            return getConfig().enableSingleInsertAd
        }
    }
}
