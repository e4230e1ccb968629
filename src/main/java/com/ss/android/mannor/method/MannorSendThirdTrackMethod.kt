/*
 * Handles a bridge call that checks creative_id and log_extra, keeps the string entries of
 * track_url_list, and passes them with track_label and the ad and group ids to the ISendAdEvent
 * instance from contextProviderFactory, which is given iReturn to report the result.
 */
package com.ss.android.mannor.method

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn
import com.bytedance.ies.android.loki_api.component.ILokiComponent
import com.ss.android.mannor.api.bridgecontext.ISendAdEvent
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod

import org.json.JSONArray
import org.json.JSONObject

class MannorSendThirdTrackMethod : MannorBase4HostBridgeMethod() {

    companion object {
        const val NAME = "mannor.sendThirdTrack"
    }

    /**
     * Keeps only String entries, in order; for example ["a", 3, "b"] gives ["a", "b"].
     */
    private fun toStringList(array: JSONArray): List<String> {
        val list = mutableListOf<String>()
        val length = array.length()
        for (i in 0 until length) {
            if (array.get(i) is String) {
                list.add(array.get(i) as String)
            }
        }
        return list
    }

    override fun getName(): String {
        return NAME
    }

    override fun handle(
        component: ILokiComponent,
        params: JSONObject,
        iReturn: ILokiReturn
    ) {
        super.handle(component, params, iReturn)
        val creativeId = params.optString("creative_id")
        val adId = params.optString("ad_id")
        val logExtra = params.optString("log_extra")
        val groupId = params.optString("group_id")
        // optString returns an empty string for a missing key, so an absent creative_id or
        // log_extra fails here with code 0.
        if (creativeId.isNullOrEmpty()) {
            iReturn.onFailed(0, "creative_id is null")
            return
        }
        if (logExtra.isNullOrEmpty()) {
            iReturn.onFailed(0, "log_extra is null")
            return
        }
        // Stays null when track_url_list is missing or is not an array.
        val urlList = params.optJSONArray("track_url_list")?.let {
            toStringList(it)
        }
        val label = params.optString("track_label")
        // A non-numeric creative_id reaches track as null through toLongOrNull rather than failing
        // the call.
        contextProviderFactory?.provideInstance(ISendAdEvent::class.java)?.track(
            label,
            urlList,
            creativeId.toLongOrNull(),
            logExtra,
            groupId,
            adId,
            iReturn
        )
    }
}
