// Stand-in for the ad tracking monitor (ATM) SDK (not served): keeps the host's log hook; the
// rule decoding and event monitoring it would do are left out, so it reports nothing.
package com.bytedance.android.atm.api

import com.bytedance.android.atm.api.model.proxy.IALogProxy

object AtmSDK {
    @JvmStatic
    var aLogProxy: IALogProxy? = null

    /** Decodes a component's encrypted track rules; the stand-in has no key, so the callback never runs. */
    fun formatEncryptedRules(config: String, callback: Function1<Any?, Unit>) {
    }

    fun formatComponentRules(rules: Map<String, Any?>) {
    }

    fun reportComponentEvent(trackParams: Map<String, Any?>, extraParams: org.json.JSONObject, extra: Map<Any, Any>) {
    }
}
