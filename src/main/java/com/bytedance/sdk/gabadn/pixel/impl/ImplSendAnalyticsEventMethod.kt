/*
 * Handles the bridge call sendAnalyticsEvent from a web page. It needs a non-empty shared ad info
 * map and an event name. It merges the page's params with the event name and the cid and log extra
 * values, hands the result to AdEventManager as a non-ad event, and answers with an empty success
 * model.
 */
package com.bytedance.sdk.gabadn.pixel.impl

import com.bytedance.sdk.component.utils.Logger
import com.bytedance.sdk.gabadn.event.AdEventManager
import com.bytedance.sdk.gabadn.pixel.GabPixelBridgeHelper
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.bridgeInterfaces.XCoreIDLBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel

import org.json.JSONObject

/**
 * The pixel bridge method "sendAnalyticsEvent": a page's analytics event, reported with the ad
 * info of the pixel (cid, log_extra) like sendLog; it fails without ad info or event name.
 */
class ImplSendAnalyticsEventMethod : XCoreIDLBridgeMethod<ImplSendAnalyticsEventMethod.SendAnalyticsEventParamModel, ImplSendAnalyticsEventMethod.SendAnalyticsEventResultModel>() {
    override val name: String = "sendAnalyticsEvent"
    override val access: IDLXBridgeMethod.Access = IDLXBridgeMethod.Access.PUBLIC

    interface SendAnalyticsEventParamModel : XBaseParamModel {
        val eventName: String?
        val params: Map<String, Any>?
    }

    interface SendAnalyticsEventResultModel : XBaseResultModel

    override fun handle(params: SendAnalyticsEventParamModel, callback: CompletionBlock<SendAnalyticsEventResultModel>, type: XBridgePlatformType) {
        // Read from the helper's shared map at call time, so the event carries whatever ad info
        // the pixel holds now.
        val adinfoMap = GabPixelBridgeHelper.mPixelAdinfoMap
        val eventName = params.eventName
        if (adinfoMap.isEmpty() || eventName.isNullOrEmpty()) {
            callback.onFailure(-1, "adinfoMap or eventName is empty")
            return
        }
        // A copy, so the page's map is untouched and null params start empty; the fixed keys
        // overwrite same-named page params, e.g. params {"a":1} and eventName "view" give a,
        // event_name, cid and log extra.
        val event = HashMap<String, Any>(params.params ?: emptyMap())
        event["event_name"] = eventName
        event[GabPixelBridgeHelper.PIXEL_CID] = adinfoMap[GabPixelBridgeHelper.PIXEL_CID] ?: ""
        event[GabPixelBridgeHelper.PIXEL_LOGEXTRA] = adinfoMap[GabPixelBridgeHelper.PIXEL_LOGEXTRA] ?: ""
        // The completion block only logs; the page gets its success below at once, without waiting
        // for the report.
        AdEventManager.reportNotAdEvent(JSONObject(event as Map<*, *>)) {
            Logger.d("PIXEL-sendAnalyticsEvent", "send analytics event success")
        }
        callback.onSuccess(createXModel(SendAnalyticsEventResultModel::class))
    }
}
