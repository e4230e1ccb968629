/*
 * Exposes the AI compliance switch stored under key series_ai_compliance_v546, off by default.
 * load passes a fresh default model as the fallback and uses getABValue when useCacheInThisProcess
 * is true, getABValueDirect otherwise.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * AI 合规 A/B 配置
 *
 * JSON 形态：
 * ```json
 * {
 *   "enable": false
 * }
 * ```
 */
class SeriesAiComplianceV546Model(
    @SerializedName("enable") private val enable: Boolean = false
) {
    val isEnable: Boolean
        get() = enable

    companion object SeriesAiComplianceLoader {
        fun createDefault(): SeriesAiComplianceV546Model {
            return SeriesAiComplianceV546Model()
        }

        /**
         * [useCacheInThisProcess] 为 true 时走 getABValue，否则走 getABValueDirect。
         */
        fun load(useCacheInThisProcess: Boolean): SeriesAiComplianceV546Model {
            val defaultModel = createDefault()
            return if (useCacheInThisProcess) {
                SettingsProvider.getABValue("series_ai_compliance_v546", defaultModel)!!
            } else {
                SettingsProvider.getABValueDirect("series_ai_compliance_v546", defaultModel)!!
            }
        }

        /**
         * Loads again on every call, so this object keeps no result between calls.
         */
        fun isEnabled(useCacheInThisProcess: Boolean): Boolean {
            return load(useCacheInThisProcess).isEnable
        }
    }
}
