/*
 * Holds a single enable flag, false by default, parsed by Gson from the enable field.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName

data class MeloloTikTokRedirectUrlOptV550Model(
    @SerializedName("enable") val enable: Boolean = false
) {
    companion object
}
