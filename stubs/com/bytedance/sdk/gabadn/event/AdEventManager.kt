// Stand-in for the GAB ad SDK's event manager (not in the tree): no ad event server can be had, so
// it sends nothing and never reports a send.
package com.bytedance.sdk.gabadn.event

import org.json.JSONObject

object AdEventManager {
    fun reportNotAdEvent(event: JSONObject, onSent: () -> Unit) {
    }
}
