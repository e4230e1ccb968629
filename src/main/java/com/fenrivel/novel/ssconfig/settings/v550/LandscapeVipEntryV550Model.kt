/*
 * Holds before-ad and after-ad flags, both false by default, parsed by Gson from before_ad and
 * after_ad.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import com.google.gson.annotations.SerializedName

class LandscapeVipEntryV550Model(
    @SerializedName("before_ad") private val beforeAd: Boolean = false,
    @SerializedName("after_ad") private val afterAd: Boolean = false,
) {
    companion object
}
