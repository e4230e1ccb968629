/*
 * Lazily collects the bridge method classes from GabPixelBridgeHelper.pixelBridges() and, in
 * registerAllMethod, registers each one with XBridge for XBridgePlatformType.ALL.
 */
package com.bytedance.sdk.gabadn.xbridge

import com.bytedance.sdk.gabadn.pixel.GabPixelBridgeHelper
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod
import com.bytedance.sdk.xbridge.registry.core.XBridge
import com.bytedance.sdk.xbridge.registry.core.XBridgePlatformType

/**
 * 将 gab 注册的 xbridge 方法注册到所有平台
 */
object XBridgeHelper {
    // 所有的桥都在这里
    private val allBridges: MutableList<Class<out IDLXBridgeMethod>> by lazy {
        mutableListOf<Class<out IDLXBridgeMethod>>().apply {
            addAll(GabPixelBridgeHelper.pixelBridges())
        }
    }

    /**
     * 注册所有的 xbridge 方法
     */
    fun registerAllMethod() {
        // The lazy list is built only once, so each repeated call passes the same classes to
        // XBridge again.
        allBridges.forEach {
            XBridge.registerIDLMethod(it, XBridgePlatformType.ALL)
        }
    }
}
