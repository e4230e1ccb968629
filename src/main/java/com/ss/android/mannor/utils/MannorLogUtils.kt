/*
 * Builds one mannor_monitor event from the holder's common monitor params, then the extra fields,
 * then status, and sends it through MannorAppLogAbility.sendLogV3.
 */
package com.ss.android.mannor.utils

import com.ss.android.mannor.api.applog.MannorAppLogAbility
import com.ss.android.mannor.base.MannorContextHolder

import org.json.JSONObject

object MannorLogUtils {
    fun sendMannorMonitorLog(
        status: String,
        mannorContextHolder: MannorContextHolder?,
        extra: JSONObject? = null
    ) {
        val allParams = JSONObject()
        mannorContextHolder?.commonMonitorMobParams?.let {
            for ((key, value) in it) {
                allParams.put(key, value)
            }
        }
        // A later put replaces an earlier one with the same key, so extra overrides the common
        // params and status overrides both.
        extra?.apply {
            val keys = keys()
            keys?.let { keys ->
                while (keys.hasNext()) {
                    val key = keys.next()
                    allParams.put(key, this.opt(key))
                }
            }
        }
        allParams.put("status",status)
        MannorAppLogAbility.sendLogV3("mannor_monitor", allParams)
    }

}
