/*
 * Sends an ad log event through the host's ISendAdEvent. The bridge handle checks the label, adds
 * the component id to extParam, and takes creative_id and log_extra either from params or from the
 * context holder. It then reports onAdEvent and, when URLs are given, track, and answers iReturn.
 * A second handle for native callers follows the context-holder path, returns silently on missing
 * input and has no iReturn.
 */
package com.ss.android.mannor.method

import com.bytedance.ies.android.loki_api.bridge.ILokiReturn
import com.bytedance.ies.android.loki_api.component.ILokiComponent
import com.ss.android.mannor.api.bridgecontext.ISendAdEvent
import com.ss.android.mannor.api.bridgecontext.MannorBase4HostBridgeMethod
import com.ss.android.mannor.base.DefaultLokiReturn
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.utils.ATMALog
import com.ss.android.mannor_data.utils.takeIfNotEmpty
import org.json.JSONArray
import org.json.JSONObject

class MannorSendAdLogMethod : MannorBase4HostBridgeMethod() {

    override fun getName() = NAME

    override fun handle(
        component: ILokiComponent,
        params: JSONObject,
        iReturn: ILokiReturn,
    ) {
        super.handle(component, params, iReturn)
        val tag = params.optString("tag")
        val label = params.optString("label")
        // An empty label fails with code 0 before anything is sent.
        if (label.isNullOrEmpty()) {
            return iReturn.onFailed(0, "label is null")
        }
        val category = params.optString("category")
        val extParam = params.optJSONObject("extParam")
        // Changes extParam in place, so onAdEvent below receives the added component id.
        extParam?.let {
            addOtherAdExtraData(extParam, component)
        }
        val hasAdInfo = params.optBoolean("has_ad_info", false)
        val refer = params.optString("refer")
        // has_ad_info chooses where the ids come from: true reads them from params, and false
        // reads them from the context holder's ad data.
        if (hasAdInfo) {
            val creativeId = params.optString("creative_id")
            val logExtra = params.optString("log_extra")
            val groupId = params.optString("group_id")
            if (creativeId.isNullOrEmpty()) {
                return iReturn.onFailed(0, "creative_id is null")
            }
            if (logExtra.isNullOrEmpty()) {
                return iReturn.onFailed(0, "log_extra is null")
            }
            getContextProviderFactory()?.provideInstance(ISendAdEvent::class.java)
                ?.onAdEvent(
                    tag, label, creativeId, logExtra, groupId, category, refer, extParam
                )

            // Tracking runs only when "track_url_list" is present; non-string entries are dropped.
            val event = params.optJSONArray("track_url_list")
            val trackLabel = params.optString("track_label")
            event?.let {
                getContextProviderFactory()?.provideInstance(ISendAdEvent::class.java)
                    ?.track(
                        trackLabel,
                        event.toStringList(),
                        listOf(creativeId),
                        logExtra,
                        iReturn = iReturn
                    )
            }
            // Success is reported even when no ISendAdEvent instance was provided.
            iReturn.onSuccess("success")
        } else {
            val contextHolder =
                getContextProviderFactory()?.provideInstance(MannorContextHolder::class.java)
            val adData = contextHolder?.adData
            // A null adData or creativeId yields an empty string here.
            val creativeId = adData?.creativeId?.toString().orEmpty()
            val logExtra = contextHolder?.logExtra
            // A null adData or groupId turns into the text "null", not an empty string.
            val groupId = adData?.groupId.toString()
            if (creativeId.isEmpty()) {
                return iReturn.onFailed(0, "creative_id is null")
            }
            if (logExtra.isNullOrEmpty()) {
                return iReturn.onFailed(0, "log_extra is null")
            }
            getContextProviderFactory()?.provideInstance(ISendAdEvent::class.java)
                ?.onAdEvent(
                    tag, label, creativeId, logExtra, groupId, category, refer, extParam
                )
            val event = params.optJSONArray("track_url_list")
            val trackLabel = params.optString("track_label")
            event?.let {
                getContextProviderFactory()?.provideInstance(ISendAdEvent::class.java)
                    ?.track(
                        trackLabel,
                        event.toStringList(),
                        listOf(creativeId),
                        logExtra,
                        iReturn = iReturn
                    )
            }
            iReturn.onSuccess("success")
        }
    }

    /**
     * Uses the component's type as the key into componentDataMap and writes that entry's id as
     * "component_id". A missing entry puts a null, and org.json drops that key. Any exception is
     * only logged.
     */
    private fun addOtherAdExtraData(extParam: JSONObject, component: ILokiComponent) {
        getContextProviderFactory()?.provideInstance(MannorContextHolder::class.java)
            ?.let { contextHolder ->
                component.componentData.type.takeIfNotEmpty()?.let {
                    try {
                        val oldAdExtraData = extParam.optJSONObject("ad_extra_data") ?: JSONObject()
                        val currentComponentData = contextHolder.componentDataMap[it]
                        oldAdExtraData.put("component_id", currentComponentData?.id)
                        extParam.put("ad_extra_data", oldAdExtraData)
                    } catch (e: Exception) {
                        ATMALog.e("Spider_Mannor_SDK_Crash", e.toString())
                    }
                }
            }
    }

    companion object {
        const val NAME = "mannor.sendAdLog"
    }

    /**
     * For example, ["a", 1, "b"] gives ["a", "b"].
     */
    fun JSONArray.toStringList(): List<String> {
        return mutableListOf<String>().apply {
            for (i in 0 until length()) {
                val element = get(i)
                if (element is String) {
                    this.add(element)
                }
            }
        }
    }


    /**
     * Unlike the bridge handle, this skips the extParam enrichment and the has_ad_info path, and
     * any missing input just returns.
     */
    fun handle(params: JSONObject) {
        val tag = params.optString("tag")
        val label = params.optString("label")
        if (label.isNullOrEmpty()) {
            return
        }
        val category = params.optString("category")
        val extParam = params.optJSONObject("extParam")
        val refer = params.optString("refer")
        val contextHolder =
            getContextProviderFactory()?.provideInstance(MannorContextHolder::class.java)
        val adData = contextHolder?.adData
        val creativeId = adData?.creativeId?.toString().orEmpty()
        val logExtra = contextHolder?.logExtra
        val groupId = adData?.groupId.toString()
        if (creativeId.isEmpty()) {
            return
        }
        if (logExtra.isNullOrEmpty()) {
            return
        }
        getContextProviderFactory()?.provideInstance(ISendAdEvent::class.java)
            ?.onAdEvent(
                tag, label, creativeId, logExtra, groupId, category, refer, extParam
            )
        val event = params.optJSONArray("track_url_list")
        val trackLabel = params.optString("track_label")
        event?.let {
            getContextProviderFactory()?.provideInstance(ISendAdEvent::class.java)
                ?.track(
                    trackLabel,
                    event.toStringList(),
                    listOf(creativeId),
                    logExtra,
                    iReturn = DefaultLokiReturn()
                )
        }
    }
}
