/*
 * Forwards a page's log event to AdEventManager, tagged with the ad's cid and log_extra from
 * GabPixelBridgeHelper's shared map. handle fails with code -1 if that map, the event or label
 * name, or the extra fields are empty. Otherwise it merges everything into one JSON object and
 * reports it.
 */
package com.bytedance.sdk.gabadn.pixel.impl

import android.text.TextUtils

import com.bytedance.sdk.component.utils.Logger
import com.bytedance.sdk.gabadn.event.AdEventManager
import com.bytedance.sdk.gabadn.pixel.GabPixelBridgeHelper
import com.bytedance.sdk.gabadn.pixel.idl.AbsSendLogMethodIDL
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.utils.createXModel

import org.json.JSONObject

class ImplSendLogMethod : AbsSendLogMethodIDL() {
    companion object {
        const val BRIDGE_NAME_SEND_LOG = "sendLog"
        const val LABEL_TAG = "label"
        const val EXTEND_VALUE_TAG = "ext_value"
    }

    /**
     * A shallow copy, so the keys added in handle never change the caller's params.extJson.
     */
    private fun <K, V> Map<K, V>.toMutableCopy(): HashMap<K, V> {
        return HashMap(this)
    }

    override fun handle(params: SendLogParamModel, callback: CompletionBlock<SendLogResultModel>, type: XBridgePlatformType) {
        val adinfoMap = GabPixelBridgeHelper.mPixelAdinfoMap
        if (adinfoMap.isEmpty()) {
            callback.onFailure(-1,"adinfoMap is empty")
            Logger.d("PIXEL-sendLog", "adinfo is empty")
            return
        }
        val eventName = params.eventName
        // A null label becomes "" so the emptiness check below rejects it as well.
        val labelName = params.labelName ?: ""
        if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(labelName)) {
            callback.onFailure(-1, "eventName or labelName is empty")
            Logger.d("PIXEL-sendLog", "eventName or labelName is empty")
            return
        }
        if (params.extJson.isEmpty()) {
            callback.onFailure(-1, "extJson is empty")
            Logger.d("PIXEL-sendLog", "extJson is empty")
            return
        }

        val extValue = params.extValue ?: ""
        val extJson = params.extJson.toMutableCopy()
        try {
            extJson["cid"] = adinfoMap.get("cid") ?: ""
            extJson["log_extra"] = adinfoMap.get("log_extra") ?: ""
        } catch (e: Exception) {
            callback.onFailure(-1,"extJson put adinfo fail")
            Logger.d("PIXEL-sendLog", "extJson put adinfo fail")
        }
        // These keys and the cid and log_extra above are written after the caller's fields, so
        // they win on clashes: extJson {"label":"x","a":1} with labelName "buy" is sent as
        // {"label":"buy","a":1,...}.
        extJson[EXTEND_VALUE_TAG] = extValue
        extJson[LABEL_TAG] = labelName
        // The onSuccess call below runs as soon as this call returns; the lambda only logs.
        AdEventManager.reportNotAdEvent(JSONObject(extJson)) {
            Logger.d("PIXEL-sendLog", "send log success")
        }
        Logger.d("PIXEL-sendLog","event=${params.eventName}-label=${params.labelName}-extValue=${params.extValue}-extJson=${adinfoMap}")
        callback.onSuccess(createXModel(SendLogResultModel::class))
    }

}
