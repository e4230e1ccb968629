/*
 * Tracks one app-download button and drives its look from download status events. setInitData
 * stores the context and button template and hands the context to the subscribe, unsubscribe and
 * download bridge methods. subscribe then builds the download payload from the template and
 * registers it. handleStatus turns each "app_ad_event" status into calls to the caller's color and
 * text callbacks. download logs a start click when the status is idle, adds click details to the
 * payload and starts the download. The shared downloadData object is filled by subscribe, amended
 * by download and cleared by unSubscribe, so setInitData and subscribe must run before download.
 */
package com.ss.android.mannor.component.ugen

import com.ss.android.mannor.api.bridgecontext.MannorContextProviderFactory
import com.ss.android.mannor.method.MannorGetAppInfoMethod
import com.ss.android.mannor.method.MannorSendAdLogMethod
import com.ss.android.mannor.method.download.MannorDownloadAppMethod
import com.ss.android.mannor.method.download.MannorSubscribeDownloadAppAdMethod
import com.ss.android.mannor.method.download.MannorUnsubscribeDownloadMethod
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData
import org.json.JSONObject
import kotlin.math.floor

class MannorUgenDownloadHandler {

    /**
     * Last status accepted by handleStatus; it is empty before the first event and again after
     * unSubscribe, which makes both status checks return false.
     */
    private var currentDownloadStatus: String = "" // 下载状态
    /**
     * Set to true only by a pause and cleared by fail, finish and install, so that the next active
     * status recolors the button.
     */
    private var isResumeDownload: Boolean = false
    /**
     * Public, so callers can set it; an active status that follows idle recolors the button only
     * when this is true.
     */
    var hasChangedColor = false
    private var templateData: TemplateData? = null //按钮样式相关
    private var downloadData = JSONObject()
    private val subscribeMethod = MannorSubscribeDownloadAppAdMethod()
    private val unsubscribeMethod = MannorUnsubscribeDownloadMethod()
    private val downloadMethod = MannorDownloadAppMethod()
    private var contextData: MannorContextProviderFactory? = null

    /**
     * True for finished, installed, failed and paused, but not for idle, active or empty.
     */
    fun isDownloadStarted() =
        currentDownloadStatus == "download_finished" || currentDownloadStatus == "installed"
                || currentDownloadStatus == "download_failed" || currentDownloadStatus == "download_paused"

    fun isDownloading() = currentDownloadStatus == "download_active"

    fun handleStatus(
        eventName: String,
        params: Any?,
        changeColorBlock: (Boolean) -> Unit,
        changeTextBlock: (String, Float?) -> Unit
    ) {
        // Other events and non-JSONObject params are ignored, and the stored status stays
        // unchanged.
        if ("app_ad_event" == eventName && params is JSONObject) {
            try {
                when (params.optString("status")) {
                    "download_failed" -> {
                        changeColorBlock(false)
                        changeTextBlock.invoke("重新下载", null)
                        isResumeDownload = false
                    }
                    "download_active" -> {
                        var finalText = "正在下载"
                        var progress: Float? = null
                        val currentBytes: Double = params.optDouble("current_bytes", 0.0)
                        val totalBytes: Double = params.optDouble("total_bytes", 0.0)
                        // A zero or missing total keeps the plain downloading label and a null
                        // progress, and avoids dividing by zero.
                        if (totalBytes != 0.0) {
                            // For example, current 3,500,000 and total 10,000,000 give floor(35.0)
                            // = 35, so the text is "35%" and the progress is 35f; a current above
                            // the total falls outside 0..100 and keeps the plain label.
                            val tempProgressValue = floor(currentBytes / totalBytes * 100)
                            if (tempProgressValue in 0.0..100.0) {
                                finalText = "${tempProgressValue.toInt()}%"
                                progress = tempProgressValue.toFloat()
                            }
                        }
                        // Runs only on the switch into active, not on every progress tick, because
                        // the comparison uses the previous status.
                        if (currentDownloadStatus != "download_active" && (isResumeDownload || (currentDownloadStatus == "idle" && hasChangedColor)))
                            changeColorBlock(true)
                        changeTextBlock.invoke(finalText, progress)
                    }
                    "installed" -> {
                        changeColorBlock(false)
                        changeTextBlock.invoke("立即打开", null)
                        isResumeDownload = false
                    }
                    "download_finished" -> {
                        changeColorBlock(false)
                        changeTextBlock.invoke("立即安装", null)
                        isResumeDownload = false
                    }
                    "download_paused" -> {
                        changeColorBlock(false)
                        changeTextBlock.invoke("继续下载", null)
                        isResumeDownload = true
                    }
                    else -> {
                        changeTextBlock.invoke(
                            templateData?.buttonText ?: "立即下载", null
                        )
                    }
                }
                // Stored only after the callbacks run, so the check above still sees the previous
                // status; a callback that throws leaves the old status in place.
                currentDownloadStatus = params.optString("status")
            } catch (throwable: Throwable) {
                // status updates fail silently
            }
        }
    }

    /**
     * A null template keeps whatever template was set earlier.
     */
    fun setInitData(contextData: MannorContextProviderFactory, templateData: TemplateData?) {
        this.contextData = contextData
        if (templateData != null) this.templateData = templateData
        subscribeMethod.setContextData(contextData)
        unsubscribeMethod.setContextData(contextData)
        downloadMethod.setContextData(contextData)
    }

    fun subscribe() {
        // The "__back_url__" placeholder is filled with a scheme built from the host's "aid"
        // value, or from the literal default when that key is missing.
        var openUrl = templateData?.openUrl
        if (!openUrl.isNullOrEmpty()) try {
            val mannorGetAppInfoMethod = MannorGetAppInfoMethod()
            mannorGetAppInfoMethod.setContextData(contextData)
            openUrl = openUrl.replace(
                "__back_url__",
                "snssdk${mannorGetAppInfoMethod.handle(JSONObject()).optString("aid", "1128")}%3A%2F%2Fadx",
                false
            )
        } catch (throwable: Throwable) {
            // keep the original url when the back url can't be filled in
        }
        val data = JSONObject()
        data.put("open_url", openUrl ?: "")
        data.put("download_mode", 0)
        data.put("click_track_url_list", templateData?.clickTrackUrlList)
        // Only String keys are copied. They are put after the fixed fields, so a key such as
        // "open_url" in the app data replaces the value set above.
        try {
            (templateData?.appData as? Map<*,*>)?.filterKeys { it is String }?.let { appDataMap ->
                appDataMap.keys.forEach {
                    data.put(it as String, appDataMap[it])
                }
            }
        } catch (throwable: Throwable) {
            // app data is optional
        }
        downloadData.put("data", data)
        subscribeMethod.handle(downloadData)

    }

    /**
     * After this, downloadData has no "data" key, so download has nothing to enrich until
     * subscribe runs again.
     */
    fun unSubscribe() {
        unsubscribeMethod.handle(downloadData)
        currentDownloadStatus = ""
        downloadData = JSONObject()
    }

    fun download() {
        // The start-click log is sent only for idle, so a resume or retry of a download is not
        // logged again.
        if (currentDownloadStatus == "idle") {
            val mannorSendAdLogMethod = MannorSendAdLogMethod()
            mannorSendAdLogMethod.setContextData(contextData)
            val logParams=  JSONObject()
            logParams.put("tag", "draw_ad")
            logParams.put("label", "download_start_click")
            val extParam = JSONObject()
            extParam.put("refer", "download_compliance_info")
            val adExtraData = JSONObject()
            adExtraData.put("text", templateData?.buttonText)
            extParam.put("ad_extra_data", adExtraData)
            logParams.put("extParam", extParam)
            mannorSendAdLogMethod.handle(logParams)
        }

        try {
            // A missing "data" object skips the enrichment, and no "data" key is left once it is
            // put back.
            val data = downloadData.optJSONObject("data")
            if (data != null) {
                val extOptionsJson2 = JSONObject()
                val adExtraData = JSONObject()
                adExtraData.put("click_type", "action")
                adExtraData.put("sub_refer", "button_lynx")
                extOptionsJson2.put("ad_extra_data", adExtraData)
                extOptionsJson2.put("refer", "button")
                data.put("extParam", extOptionsJson2)
                data.put("download_scene", 0)
                data.put("disable_show_compliance_dialog", true)
            }
            downloadData.remove("data")
            downloadData.put("data", data)
        } catch (throwable: Throwable) {
            // download proceeds with the existing data
        }
        downloadMethod.handle(downloadData)
    }
}
