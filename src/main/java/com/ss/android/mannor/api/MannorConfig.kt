package com.ss.android.mannor.api

import com.ss.android.mannor.api.retrofit.IMannorNetworkListener

/** The host's settings for the mannor SDK. */
data class MannorConfig(
    val mannorNetworkListener: IMannorNetworkListener? = null,
)
