/*
 * Gson model with an int enable flag that defaults to 0, while the companion's defaultEnable
 * returns null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import com.google.gson.annotations.SerializedName

class IncentiveSingleColumnUndertakeV544Model(
    // 开关
    @SerializedName("enable") val enable: Int = 0,
) {
    companion object {
        fun defaultEnable(): Int? = null
    }
}
