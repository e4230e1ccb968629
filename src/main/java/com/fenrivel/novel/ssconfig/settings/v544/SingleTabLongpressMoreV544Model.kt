/*
 * Long-press "more" settings: an enable flag plus integer codes for the button set, the guide
 * strength and the area layout. Each predicate loads the model once and combines enable with one
 * code, compared against the value of the matching nested enum. A code outside the enum values
 * matches nothing, so every predicate is false for it.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName
import com.fenrivel.novel.ssconfig.SettingsProvider

/**
 * 长按更多优化配置
 */
class SingleTabLongpressMoreV544Model(
    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("btn")
    val btn: Int = 0,

    /** 0-默认, 1-弱指引, 2-强指引 */
    @SerializedName("guide")
    val guide: Int = 0,

    /** 0-三分格, 1-两分格 */
    @SerializedName("area")
    val area: Int = 0,
) {
    companion object {
        fun defaultModel(): SingleTabLongpressMoreV544Model {
            return SingleTabLongpressMoreV544Model()
        }

        /**
         * Defaults to the cached read. Pass false for getSettingsWithoutCache. The !! throws if
         * the provider returns null.
         */
        fun loadModel(settingKeyEnabled: Boolean = true): SingleTabLongpressMoreV544Model {
            return if (settingKeyEnabled) {
                SettingsProvider.getSettings<SingleTabLongpressMoreV544Model>(
                    "single_tab_longpress_more_v544",
                    defaultModel()
                )!!
            } else {
                SettingsProvider.getSettingsWithoutCache<SingleTabLongpressMoreV544Model>(
                    "single_tab_longpress_more_v544",
                    defaultModel()
                )!!
            }
        }

        /**
         * The three fields are joined with no separator and btn is left out, so defaults give
         * "false00".
         */
        fun summary(): String {
            val settings = loadModel()
            return "${settings.enable}" + "${settings.guide}" + "${settings.area}"
        }

        fun isEnabled(settingKeyEnabled: Boolean): Boolean {
            return loadModel(settingKeyEnabled).enable
        }

        fun isStrongGuide(settingKeyEnabled: Boolean): Boolean {
            val settings = loadModel(settingKeyEnabled)
            return settings.enable && settings.guide == GuideType.STRONG.value
        }

        fun isTwoPartArea(settingKeyEnabled: Boolean): Boolean {
            val settings = loadModel(settingKeyEnabled)
            return settings.enable && settings.area == AreaType.TWO_PART.value
        }

        fun isWeakGuide(settingKeyEnabled: Boolean): Boolean {
            val settings = loadModel(settingKeyEnabled)
            return settings.enable && settings.guide == GuideType.WEAK.value
        }

        /**
         * The btn default of 0 equals DISLIKE, so an enabled config with no btn still shows the
         * dislike button. BOTH(2) turns on both this and hasReportButton.
         */
        fun hasDislikeButton(settingKeyEnabled: Boolean): Boolean {
            val settings = loadModel(settingKeyEnabled)
            return settings.enable &&
                (settings.btn == ButtonType.DISLIKE.value || settings.btn == ButtonType.BOTH.value)
        }

        fun isFeatureEnabled(settingKeyEnabled: Boolean): Boolean {
            return isEnabled(settingKeyEnabled)
        }

        fun hasReportButton(settingKeyEnabled: Boolean): Boolean {
            val settings = loadModel(settingKeyEnabled)
            return settings.enable &&
                (settings.btn == ButtonType.REPORT.value || settings.btn == ButtonType.BOTH.value)
        }

        /**
         * Codes for the area field: 0 is three-part, 1 is two-part.
         */
        enum class AreaType(val value: Int) {
            /** 三分格，默认 */
            THREE_PART(0),

            /** 两分格 */
            TWO_PART(1),
        }

        /**
         * Codes for the btn field. BOTH satisfies both button predicates.
         */
        enum class ButtonType(val value: Int) {
            /** 仅有不喜欢 */
            DISLIKE(0),

            /** 仅有举报 */
            REPORT(1),

            /** 不喜欢和举报都有 */
            BOTH(2),
        }

        /**
         * Codes for the guide field, tested by isWeakGuide and isStrongGuide. NONE is not checked
         * by any predicate.
         */
        enum class GuideType(val value: Int) {
            /** 不开启指引 */
            NONE(0),

            /** 弱指引 */
            WEAK(1),

            /** 强指引 */
            STRONG(2),
        }
    }
}
