/*
 * Declares one handler for a JS bridge call, given by method name, with optional params, callback
 * id, data, return channel and extra.
 */
package com.ss.android.mannor.api.bridgecontext

import org.json.JSONObject

interface IHandleJsEvent {

    /**
     * 处理js调用事件
     */
    fun handlerJs(
        method: String, params: JSONObject? = null, callbackId: String? = null, data: Any? = null,
        iReturn: com.bytedance.ies.android.loki_api.bridge.ILokiReturn? = null,
        extra:Any? = null
    )
}
