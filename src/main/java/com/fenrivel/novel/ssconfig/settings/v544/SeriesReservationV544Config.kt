/*
 * Gson-mapped enable flag for series reservation, off by default.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

data class SeriesReservationV544Config(
    @SerializedName("enable")
    val enable: Boolean = false,
)
