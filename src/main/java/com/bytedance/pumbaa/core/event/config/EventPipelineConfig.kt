/*
 * Holds the event pipeline's switches, field name sets and limits, with constructor defaults, and
 * answers two lookups from them. isSampled turns a per-name rate from performanceSampleRate into a
 * random yes or no. getAggregatedReportConfig returns the named aggregated-report config or a
 * shared fallback.
 */
package com.bytedance.pumbaa.core.event.config

import com.google.gson.annotations.SerializedName

import p82.RandomSource

/**
 * 事件处理管线的开关
 */
data class EventPipelineConfig(
    // 是否启用pipeline
    @SerializedName("enable_pipeline")
    val enablePipeline: Boolean = false,
    // 是否输出到logcat
    @SerializedName("enable_logcat")
    val enableLogcat: Boolean = false,
    // 是否对错误进行上报
    @SerializedName("report_exception")
    val reportException: Boolean = true,
    // 内部错误是否抛出异常
    @SerializedName("throw_exception")
    val throwException: Boolean = false,
    @SerializedName("field_validate")
    val fieldValidate: Boolean = false,
    @SerializedName("preload_fields")
    val preloadFields: Set<String> = setOf(
        "pumbaa_app_version",
        "pumbaa_version_code",
        "release_build",
        "sdk_version",
        "is_regression_test",
        "background_status",
        "store_region",
        "region_source",
        "priority_region",
        "is_before_init",
        "is_guest_mode",
        "is_login",
        "is_not_consent",
        "is_personalize_ad_enable",
    ),
    @SerializedName("common_fields")
    val commonFields: Set<String> = setOf(
        "pumbaa_app_version",
        "pumbaa_version_code",
        "release_build",
        "sdk_version",
        "is_regression_test",
        "report_reason",
        "report_sample",
    ),
    @SerializedName("performance_sample_rate")
    val performanceSampleRate: Map<String, Double> = mapOf(
        "EventPipeline.handleEvent" to 0.01, // 0.01为百分之一的概率
    ),
    @SerializedName("aggregated_report_configs")
    val aggregatedReportConfigs: Map<String, AggregatedReportConfig> = mapOf(
        "Network" to AggregatedReportConfig(
            maxStorageLimit = 100,
        ),
    ),
    @SerializedName("stash_cache_limit")
    val stashCacheLimit: Int = 200,
) {
    // A name with no entry in performanceSampleRate gets rate 1.0 and so is always sampled; with
    // the default map, "EventPipeline.handleEvent" passes about one call in a hundred.
    fun isSampled(name: String): Boolean {
        return shouldSample(performanceSampleRate[name] ?: 1.0)
    }

    private fun shouldSample(sampleRate: Double): Boolean {
        return when {
            // Rates at or above 1.0 and at or below 0.0 are decided without drawing a random
            // number, so out-of-range config values act as always and never.
            sampleRate >= 1.0 -> true
            sampleRate <= 0.0 -> false
            else -> {
                // For a rate of 0.01, a draw of 0.005 passes and a draw of 0.3 fails; the
                // comparison is <=, so a draw exactly equal to the rate also passes.
                val random = RandomSource.nextDouble(0.0, 1.0)
                random <= sampleRate
            }
        }
    }

    // Names missing from aggregatedReportConfigs fall back to one shared companion instance whose
    // maxStorageLimit is 100, the same limit as the default "Network" entry.
    fun getAggregatedReportConfig(name: String): AggregatedReportConfig {
        return aggregatedReportConfigs[name] ?: defaultReportConfig
    }

    companion object {

        private val defaultReportConfig = AggregatedReportConfig(
            maxStorageLimit = 100,
        )
    }
}
