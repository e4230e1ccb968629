/*
 * Builds JSON payloads for button and layout updates and sends them to a component view under
 * fixed mannor.* event names. Each helper returns at once when the view is null. Optional
 * arguments are put into the payload only when not null, so a missing key means that argument was
 * not given.
 */
package com.ss.android.mannor.api.component

import androidx.annotation.ColorInt
import org.json.JSONObject

object MannorButtonUtils {
    /**
     * Uses the same event name as onButtonDownloadStatus but carries counts instead of text,
     * percent and size. For example, activeCount 2 alone gives {"download_status": status,
     * "activeCount": 2}.
     */
    fun onButtonDownloadMore(
        view: IMannorComponentView?,
        downloadStatus: String,
        activeCount: Int? = null,
        finishedCount: Int? = null,
        installedCount: Int? = null
    ) {
        if (view == null) return

        view.sendEvent(
            "mannor.onDownloadStatus",
            JSONObject().apply {
                put("download_status", downloadStatus)
                activeCount?.let { put("activeCount", it) }
                finishedCount?.let { put("finishedCount", it) }
                installedCount?.let { put("installedCount", it) }
            }
        )
    }

    /*
     * 下载状态
     */
    fun onButtonDownloadStatus(
        view: IMannorComponentView?,
        downloadStatus: String,
        text: String? = null,
        percent: String? = null,
        size: String? = null
    ) {
        if (view == null) return

        view.sendEvent(
            "mannor.onDownloadStatus",
            JSONObject().apply {
                put("download_status", downloadStatus)
                text?.let { put("text", it) }
                percent?.let { put("percent", it) }
                size?.let { put("size", it) }
            }
        )
    }


    /*
     * 更新视图布局参数
     */
    @JvmStatic
    fun onViewLayoutParams(view: IMannorComponentView?, bottomMargin: Int? = null, width: Int? = null) {
        if (view == null) return

        // Still sent when both values are null, with an empty JSON object as params.
        view.sendEvent(
            "mannor.onViewParams",
            JSONObject().apply {
                bottomMargin?.let { put("bottom_margin", it) }
                width?.let { put("width", it) }
            }
        )
    }

    /**
     * The follow and bling events carry no payload, so null is sent as params.
     */
    fun onButtonFollow(view: IMannorComponentView?) {
        if (view == null) return

        view.sendEvent("mannor.onButtonFollow", null)
    }

    fun onButtonStartBling(view: IMannorComponentView?) {
        if (view == null) return

        view.sendEvent("mannor.onStartBling", null)
    }

    /**
     * Unlike the other helpers, every style value here is required and always put.
     */
    @JvmStatic
    fun onButtonLabelStyle(
        view: IMannorComponentView?,
        @ColorInt backgroundColor: Int,
        alpha: Float,
        milliseconds: Int
    ) {
        if (view == null) return

        view.sendEvent(
            "mannor.onButtonLabelStyle",
            JSONObject().apply {
                put("backgroundColor", backgroundColor)
                put("alpha", alpha)
                put("milliseconds", milliseconds)
            }
        )
    }

    @JvmStatic
    fun onButtonLinkUI(view: IMannorComponentView?, text: String?) {
        if (view == null) return

        view.sendEvent(
            "mannor.onButtonLinkUI",
            JSONObject().apply {
                // JSONObject.put with a null value removes the key, so a null text sends an empty
                // object.
                put("text", text)
            }
        )
    }
}
