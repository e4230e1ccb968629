/*
 * Gson-mapped reactivation snackbar settings with two fields: display duration in milliseconds
 * (3000 by default) and a daily trigger cap (2 by default).
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

/**
 * 无感激活配置
 *
 * @param snackbarDurationMs 小黄条展示时长（ms），默认 3000。
 * @param snackbarDailyLimit 小黄条每日触发上限，默认 2。
 */
data class ReactivationSnackbarSettingsModel(
    @SerializedName("snackbar_duration_ms")
    val snackbarDurationMs: Long = 3_000L,

    @SerializedName("snackbar_daily_limit")
    val snackbarDailyLimit: Int = 2,
) {
    companion object
}
