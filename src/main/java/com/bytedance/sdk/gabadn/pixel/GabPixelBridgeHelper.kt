/*
 * Holds the ad's cid and log_extra in one shared map, which buildPixelAdinfoMap fills and
 * clearAdinfoMap empties, for the pixel bridge handlers to read on each call. pixelBridges gives
 * the handler classes to register. isAuthSuccess admits a bridge call only by name from a fixed
 * list.
 */
package com.bytedance.sdk.gabadn.pixel

import com.bytedance.sdk.component.utils.Logger
import com.bytedance.sdk.gabadn.pixel.impl.ImplAdInfoMethod
import com.bytedance.sdk.gabadn.pixel.impl.ImplSendAnalyticsEventMethod
import com.bytedance.sdk.gabadn.pixel.impl.ImplSendLogMethod
import com.bytedance.sdk.xbridge.registry.core.IDLXBridgeMethod

object GabPixelBridgeHelper {
    const val PIXEL_CID = "cid"
    const val PIXEL_LOGEXTRA = "log_extra"
    private val bridgeNameList =
        listOf(
            "adInfo",
            "sendAnalyticsEvent",
            ImplSendLogMethod.BRIDGE_NAME_SEND_LOG
        )
    var mSendAnalyticsHost = ""
    var mSendAnalyticsWhitePaths: List<String> = ArrayList()
    val mPixelAdinfoMap: MutableMap<String, String> = LinkedHashMap()

    fun buildPixelAdinfoMap(sCid: String?, sLogExtra: String?) {
        Logger.d("PIXEL","GABAdn buildPixelAdinfoMap cid=${sCid}")
        mPixelAdinfoMap.clear()
        // A null argument is stored as a single space, so after this call both keys exist and the
        // map is never empty.
        mPixelAdinfoMap[PIXEL_CID] = sCid ?: " "
        mPixelAdinfoMap[PIXEL_LOGEXTRA] = sLogExtra ?: " "
    }

    fun clearAdinfoMap() {
        Logger.d("PIXEL","GABAdn clearAdinfoMap")
        mPixelAdinfoMap.clear()
    }

    fun pixelBridges(): List<Class<out IDLXBridgeMethod>> =
        listOf(
            ImplAdInfoMethod::class.java,
            ImplSendAnalyticsEventMethod::class.java,
            ImplSendLogMethod::class.java
        )

    fun isAuthSuccess(bridgeName: String): Boolean {
        for (name in bridgeNameList) {
            // The match is exact and case-sensitive: "sendLog" passes, "sendlog" does not.
            if (name.contentEquals(bridgeName)) {
                return true
            }
        }
        return false
    }
}
