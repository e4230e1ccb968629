/*
 * Mutable holder for two optional strings, both defaulting to empty.
 */
package com.ss.android.mannor.api.hybridmonitor

data class MannorHybridConfig(
    var virtualAid: String? = "",
    var bizTag: String? = ""
)
