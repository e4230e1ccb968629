/*
 * Mutable ad record with ids, web, open and download URLs, interaction type and package name.
 */
package com.bytedance.sdk.gabadn.api

data class GabAdData(
    var adId: String = "",
    var creativeId: String = "",
    var advertiserId: String = "",
    var webUrl: String = "",
    var openUrl: String = "",
    var downloadUrl: String = "",
    var interactionType: Int = 0,
    var packageName: String = ""
)
