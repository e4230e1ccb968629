/*
 * Declares how ad events are reported. onAdEvent sends a tagged event with the ad id and log
 * extra. track reports an event against track URLs and answers through an ILokiReturn. A default
 * overload adapts creative ids to the general track call.
 */
package com.ss.android.mannor.api.bridgecontext

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn
import org.json.JSONObject

interface ISendAdEvent {
    fun onAdEvent(
        adTag: String,
        eventType: String,
        adId: String,
        logExtra: String,
        eventName: String,
        eventTrackPlatform: String? = null,
        adLpSource: String? = null,
        extra: JSONObject? = null,
    )

    fun track(
        eventName: String,
        trackUrl: List<String>?,
        elementType: Long?,
        type: String,
        extra: String? = null,
        elementFrom: String? = null,
        ret: ILokiReturn,
    )

    /** A track of the ad's creatives: their ids, with the ad's log extra as the type. */
    fun track(eventName: String, trackUrl: List<String>, creativeIds: List<String>, logExtra: String, iReturn: ILokiReturn) =
        track(eventName, trackUrl, creativeIds.firstOrNull()?.toLongOrNull(), logExtra, ret = iReturn)
}
