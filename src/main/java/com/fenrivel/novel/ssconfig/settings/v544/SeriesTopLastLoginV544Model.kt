/*
 * Gson-mapped enable flag for the series top last-login setting, off by default.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

class SeriesTopLastLoginV544Model(
    @SerializedName("enable")
    val enable: Boolean = false
) {
    companion object
}
