/*
 * Turns a loose parameter map into a monitor report: it checks the required keys, copies service,
 * status and value into a JSON extra, and passes that with log_type to MonitorLogger. Errors while
 * building or sending are logged as warnings and never thrown to the caller.
 */
package com.fenrivel.novel.advert.adadkimpl

import android.content.Context
import android.util.Log

import com.bytedance.sdk.ttadn.pixel.spi.IAdMonitorLogProvider
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl

import monitor.MonitorLogger

import org.json.JSONObject

/**
 * 广告监控日志 SPI 实现
 */
@ServiceImpl(service = [IAdMonitorLogProvider::class], singleton = true)
class AdMonitorLogProvider : IAdMonitorLogProvider {

    companion object {
        private const val TAG = "AdMonitorLogProvider"
    }

    override fun monitorLog(context: Context?, params: Map<String, Any>) {
        // log_type 必填
        val logType: String? = params["log_type"]?.toString()

        if (logType.isNullOrEmpty()) {
            Log.w(TAG, "log_type is empty, skip")
            return
        }

        // A missing service becomes an empty string, so later checks test for emptiness rather
        // than null.
        val service: String = params["service"]?.toString().orEmpty()

        // 当 log_type == service_monitor 时 service 必填
        if (logType == "service_monitor" && service.isEmpty()) {
            Log.w(TAG, "service is required while log_type=$logType, skip")
            return
        }

        // 构建 logExtra
        val logExtra = JSONObject()
        try {
            if (service.isNotEmpty()) {
                logExtra.put("service", service)
            }
            // 透传其他业务字段（可选）
            params["status"]?.let { logExtra.put("status", it) }
            params["value"]?.let { logExtra.put("value", it) }
        } catch (e: Exception) {
            Log.w(TAG, "build logExtra fail: ${e.message}")
        }

        // 调用上报
        try {
            // Runs even if building logExtra failed partway, so a partly filled extra may be sent.
            MonitorLogger.monitorCommonLog(logType, logExtra)
        } catch (t: Throwable) {
            Log.w(TAG, "monitorCommonLog exception: ${t.message}")
        }

        // Logged whether or not the send threw, so it does not confirm success.
        Log.d(TAG, "monitorCommonLog logType=$logType service=$service")
    }
}
