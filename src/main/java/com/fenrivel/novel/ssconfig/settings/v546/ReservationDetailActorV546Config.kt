/*
 * Holds one enable flag, off by default. Equality, hash and text form all come from that flag
 * alone, so any two instances with the same flag are equal.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import com.google.gson.annotations.SerializedName

class ReservationDetailActorV546Config(
    @SerializedName("enable") private val enable: Boolean = false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReservationDetailActorV546Config) {
            return false
        }
        return enable == other.enable
    }

    override fun hashCode(): Int {
        return enable.hashCode()
    }

    override fun toString(): String {
        return "ReservationDetailActorV546Config(enable=$enable)"
    }
}
