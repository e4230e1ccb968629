/*
 * Holds a web page URL and an optional title that defaults to empty.
 */
package com.bytedance.sdk.gabadn.api

data class WebConfig(
    val webUrl: String,
    val webTitle: String = ""
)
