// Stand-in for the xbridge method registry SDK (outside, not rebuilt): keeps the registered IDL
// methods by name, with the platforms each is offered on.
package com.bytedance.sdk.xbridge.registry.core

import java.util.concurrent.ConcurrentHashMap

object XBridge {
    val methods: MutableMap<String, Pair<Class<out IDLXBridgeMethod>, XBridgePlatformType>> = ConcurrentHashMap()

    fun registerIDLMethod(method: Class<out IDLXBridgeMethod>, platform: XBridgePlatformType) {
        methods[method.getDeclaredConstructor().newInstance().name] = method to platform
    }
}
