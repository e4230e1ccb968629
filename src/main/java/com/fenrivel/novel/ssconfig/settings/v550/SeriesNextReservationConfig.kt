/*
 * Holds the follow-update reservation config parsed by Gson, with defaults false, true and 20
 * seconds. Its fields are private, so outside code sees them through toString, equals and
 * hashCode.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName

/**
 * 追更预约配置
 */
data class SeriesNextReservationConfig(
    @SerializedName("enabled") private val enabled: Boolean = false, //是否开启追更预约功能
    @SerializedName("display_trigger") private val displayTrigger: Boolean = true,
    @SerializedName("remaining_seconds") private val remainingSeconds: Int = 20
) {
    override fun toString(): String {
        return "SeriesNextReservationConfig(enabled=$enabled, displayTrigger=$displayTrigger, remainingSeconds=$remainingSeconds)"
    }
}
