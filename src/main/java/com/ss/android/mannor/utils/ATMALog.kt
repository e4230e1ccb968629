/*
 * Each call rereads AtmSDK.aLogProxy, so a hook set later applies at once. d goes to the proxy's
 * info level and e to its e level. JvmStatic gives Java callers static access.
 */
package com.ss.android.mannor.utils

import com.bytedance.android.atm.api.AtmSDK
import android.util.Log

/** The mannor SDK's log: through the monitor SDK's log hook when the host set one, else the device log. */
object ATMALog {
    @JvmStatic
    fun d(tag: String, msg: String) {
        val proxy = AtmSDK.aLogProxy
        if (proxy != null) proxy.info(tag, msg) else Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        val proxy = AtmSDK.aLogProxy
        if (proxy != null) proxy.e(tag, msg) else Log.e(tag, msg)
    }
}
