/*
 * Drives a templated ad card whose view is supplied later through init. Rendering starts a
 * coroutine on the main thread that polls video progress every 200 ms. It reveals the card once a
 * configured number of seconds has passed, and later recolours the action button. Host events and
 * clicks on template elements feed download state and visibility changes back into the same view.
 * A listener times the parse and render stages. A loader fetches template resources and caches
 * them in a map shared by all instances. Expected call order is construction, init, render, then
 * destroy, and render may run again after destroy.
 */
package com.ss.android.mannor.component.ugen

import android.os.SystemClock
import android.util.Log
import com.bytedance.ies.android.base.runtime.BaseRuntime
import com.bytedance.ies.android.loki_api.component.ILokiComponent
import com.bytedance.ies.android.loki_api.event.ugen.ILokiUGenEventListener
import com.bytedance.ies.android.loki_api.event.ugen.ILokiUGenTrackListener
import com.bytedance.ies.android.loki_api.event.ugen.LokiUGenEvent
import com.bytedance.ies.android.loki_api.host.IUGenResourceLoadDepend
import com.bytedance.ies.android.loki_api.host.LoadUGenResourceCallback
import com.bytedance.ies.android.loki_api.host.LokiUGenResource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.mannor.api.Mannor
import com.ss.android.mannor.api.capability.RequestType
import com.ss.android.mannor.base.DefaultLokiReturn
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.method.MannorClickButtonMethod
import com.ss.android.mannor.method.MannorGetVideoProgressTimeMethod
import com.ss.android.mannor.method.MannorSendAdLogMethod
import com.ss.android.mannor_data.model.ComponentData
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * ugen 交互模版处理
 * createUGenTrackListener: 页面加载事件
 * handleEvent: Android ET事件
 * createUgenEventListener: Ugen ET事件
 * createUgenResourceLoadDepend: 模版loading
 * render 需要用户方法
 */
class MannorUgenDelegate(
    private val mannorContextHolder: MannorContextHolder,
    internal val componentData: ComponentData,
    private val type: String
) {

    /**
     * Stays null until init is called, so every view call before then is skipped through the safe
     * calls.
     */
    private var lokiComponent: ILokiComponent? = null

    /**
     * Written only by the begin callbacks of the track listener. The end callbacks subtract it, so
     * each begin must arrive before its matching end.
     */
    private var templateLoadStartTime: Long = 0 // 模版加载开始时间
    private var templateRenderStartTime: Long = 0 // 模版渲染开始时间
    internal var templateData: TemplateData? = null // 模版信息

    internal lateinit var ugenComponentScope: CoroutineScope // Ugen 协程
    internal lateinit var downloadHelper: MannorUgenDownloadHandler // 下载协助 只处理事件下载和状态更新

    /**
     * The helper must exist before the scope and template data are used by any other method.
     */
    init {
        downloadHelper = MannorUgenDownloadHandler()
        ugenComponentScope = createOwnScope()

        // Reuses an already parsed model when there is one. If the model holds some other type,
        // the safe cast gives null rather than throwing.
        templateData =
            if (componentData.dataModel != null) componentData.dataModel as? TemplateData else
                runCatching {
                    // A parse failure or null data becomes null through runCatching, and that null
                    // is still written back to dataModel.
                    Gson().fromJson<TemplateData>(componentData.data, object :
                        TypeToken<TemplateData>() {}.type)
                }.getOrNull().also {
                    componentData.dataModel = it
                }
    }

    /**
     * 自定义一个根据传入context异常处理的子job，默认如果所有job中的子job有未捕获一次就全部job取消的策略和规则
     * 这里是为了限定在渲染页面的协程能够安定受控，避免异常场景外页面不可预期地取消所有协程
     */
    private fun createOwnScope(): CoroutineScope {
        // Only logs the exception message, so a failing child coroutine is dropped quietly instead
        // of crashing the app.
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.message?.let { Log.d("MannorUgenDelegate", it) }
            }
        }
        // SupervisorJob keeps one failed child from cancelling its siblings. Main means that loop
        // ticks, view calls and resource callbacks all run on the UI thread.
        return CoroutineScope(Dispatchers.Main + SupervisorJob() + handler)
    }

    // 真正show出来的代码处理 1. 显示Ugen 2. 更改按钮颜色 3. 发送回传打点
    internal fun realShowComponent() {
        // 真的Show出来组件 并设置Ugen隐藏状态为false
        lokiComponent?.run {
            // Shows the view and then fires the container's view function.
            componentView?.setUGVisible(this, true)
            componentView?.triggerUGViewFunc(
                CARD_CONTAINER,
                null
            )
        }

        // A download template recolours only after a download has started. A live template
        // recolours using the id built from its templateType.
        if (isDownloadTemplate(templateData) && downloadHelper.isDownloadStarted()) {
            changeActionButtonColor(DOWNLOAD_BUTTON_ID)
        } else if (isLiveTemplate(templateData)) {
            changeActionButtonColor("action_button_type" + templateData?.templateType)
        }

        // Ugen 回传打点
        MannorSendAdLogMethod().apply {
            // The log goes through the host bridge context, so the delegate must have a host
            // bridge to send it.
            setContextData(mannorContextHolder.hostBridge.getBridgeContextData())
            handle(JSONObject().apply {
                put("tag", "draw_ad")
                put("label", "othershow")
                put("extParam", JSONObject().apply {
                    put("refer", "button")
                    put("ad_extra_data", JSONObject().apply {
                        put("sub_refer", "button_lynx")
                        put("ad_rit", 28001)
                        put("pricing_type", 1)
                        put("business_type", "feed_ad")
                    })
                })
                put("track_label", "othershow")
                // May be null when no template data was parsed.
                put("track_url_list", templateData?.trackUrlList)
            })
        }
    }

    internal fun changeActionButtonColor(id: String) {
        lokiComponent?.componentView?.triggerUGViewFunc(
            id,
            null
        )
    }

    // 判定是否展示Ugen
    fun render() {
        // Clears the colour flag so each render judges recolouring from scratch.
        downloadHelper.setHasChangedColor(false)
        // 协程已取消时重新创建
        if (!ugenComponentScope.isActive) {
            // After destroy has cancelled the scope, a new scope is needed, or launch would start
            // nothing.
            ugenComponentScope = createOwnScope()
        }
        // Created once per render and shared by every tick of the loop below.
        val videoTimeRef = MannorGetVideoProgressTimeMethod().apply {
            setContextData(mannorContextHolder.hostBridge.getBridgeContextData())
        }
        // 每 200ms 轮询一次视频播放进度
        ugenComponentScope.launch {
            // Local to this launch, so every render shows the card again at most once.
            var hasUgenShown = false // 是否已经展示
            while (isActive) {
                videoTimeRef.handle {
                    // The threshold is seconds times 1000, default 5. A progress of 5200 against a
                    // default threshold of 5000 shows the card on that tick.
                    if (!hasUgenShown && it > (templateData?.showButtonSeconds ?: 5) * 1000) {
                        hasUgenShown = true
                        realShowComponent()
                    }
                    // The default is 7 s. Live templates and downloads that have started or are
                    // running keep their colour. Otherwise the flag is set and the button is
                    // recoloured.
                    if (it > (templateData?.showButtonColorSeconds ?: 7) * 1000) {
                        if (isLiveTemplate(templateData) || downloadHelper.isDownloadStarted() || downloadHelper.isDownloading()) {
                            // Noop
                        } else {
                            downloadHelper.setHasChangedColor(true)
                            changeActionButtonColor("action_button_type" + templateData?.templateType)
                        }
                        // Ends polling once the colour deadline has passed. If this threshold is
                        // lower than the show threshold, the loop can stop before the card is
                        // shown.
                        this@launch.cancel("all jobs done")
                    }
                }
                delay(200)
            }
        }

        // 订阅下载状态Event 这个与视频播放事件无关 但在实时性更新场景 需要订阅
        if (isDownloadTemplate(templateData)) {
            // Runs apart from the progress loop, so download status updates can arrive at any time
            // after render.
            downloadHelper.subscribe()
        }
    }

    /**
     * Every event goes to the download helper first, whatever its name.
     */
    fun handleEvent(eventName: String, params: Any?) {
        // 处理下载状态变化
        downloadHelper.handleStatus(eventName, params, { isStart ->
            if (isStart) lokiComponent?.componentView?.triggerUGViewFunc(
                DOWNLOAD_BUTTON_ID,
                JSONObject().apply {
                    // On start, the button animates from the template's background colour to the
                    // fixed value given next. On the other branch the button function is called
                    // with no parameters.
                    put(
                        "valueFrom",
                        templateData?.buttonBackgroundColor
                    )
                    put("valueTo", "#14FFFFFF")
                }
            ) else lokiComponent?.componentView?.triggerUGViewFunc(
                DOWNLOAD_BUTTON_ID,
                null
            )
        }, { text, progress ->
            lokiComponent?.componentView?.changeUGProgressBarText(
                DOWNLOAD_BUTTON_ID,
                progress ?: 0f,
                text
            )
        })

        // 处理退出沉浸态
        if (eventName == "mannor.onEnterClear" || eventName == "mannor.onAdCardStatusChange") {
            // optBoolean returns false when "value" is missing, so such an event shows the card. A
            // non-JSONObject params gives null, and nothing changes.
            val isClear = runCatching {
                (params as? JSONObject)?.optBoolean("value")
            }.getOrNull()
            if (isClear == true) {
                lokiComponent?.run { componentView?.setUGVisible(this, false) }
            } else if (isClear == false) {
                // 触发退出沉浸态继续显示Ugen
                lokiComponent?.run { componentView?.setUGVisible(this, true) }
            }
        }
    }

    /**
     * Must run before render for the view calls to take effect.
     */
    fun init(lokiComponent: ILokiComponent) {
        this.lokiComponent = lokiComponent
        // Same derivation as the constructor. When the constructor has already cached a
        // TemplateData in dataModel, it is simply reused.
        templateData =
            if (componentData.dataModel != null) componentData.dataModel as? TemplateData else
                runCatching {
                    Gson().fromJson<TemplateData>(componentData.data, object :
                        TypeToken<TemplateData>() {}.type)
                }.getOrNull().also {
                    componentData.dataModel = it
                }
        // Only download templates hand the bridge context and template to the helper, so its later
        // work depends on this call.
        if (isDownloadTemplate(templateData)) {
            downloadHelper.setInitData(mannorContextHolder.hostBridge.getBridgeContextData(), templateData)
        }
    }

    /**
     * Cancels polling and any pending resource loads. A later render builds a fresh scope.
     */
    fun destroy() {
        // 重置变色状态
        downloadHelper.setHasChangedColor(false)
        // 取消协程
        ugenComponentScope.cancel()
    }

    // ILokiUGenTrackListener 性能打点方法 监听模版页面加载时间
    fun createUGenTrackListener(): ILokiUGenTrackListener {
        return object : ILokiUGenTrackListener {
            override fun onTemplateParseBegin() {
                // elapsedRealtime is monotonic, so these durations are not affected by wall clock
                // changes.
                templateLoadStartTime = SystemClock.elapsedRealtime()
            }

            // 模版解析完成 上报解析耗时
            override fun onTemplateParserEnd() {
                BaseRuntime.applogDepend?.onEventV3Json(
                    "ugen_render_performance",
                    JSONObject().apply {
                        put("rit", 28001)
                        put("component_id", 1282)
                        put("stage", "TemplateParserEnd")
                        put(
                            "duration",
                            SystemClock.elapsedRealtime() - templateLoadStartTime
                        )
                    }
                )
            }

            // 模版开始渲染
            override fun onTemplateRenderBegin() {
                templateRenderStartTime = SystemClock.elapsedRealtime()
            }

            // 模版渲染结束
            override fun onTemplateRenderEnd(errorCode: Int?, errorMessage: String?) {
                // errorCode may be null. total_duration spans from parse begin to render end,
                // covering both stages.
                BaseRuntime.applogDepend?.onEventV3Json(
                    "ugen_render_performance",
                    JSONObject().apply {
                        put("rit", 28001)
                        put("component_id", 1282)
                        put("stage", "TemplateRenderEnd")
                        put("errorCode", errorCode)
                        put(
                            "duration",
                            SystemClock.elapsedRealtime() - templateRenderStartTime
                        )
                        put(
                            "total_duration",
                            SystemClock.elapsedRealtime() - templateLoadStartTime
                        )
                    }
                )
            }
        }
    }

    /**
     * ILokiUGenEventListener 事件监听方法 用于监听模版 EventTracker 上报事件
     * onEvent：
     *      类型 1 为点击事件，其中 componentId 为被点击的元素 id
     */
    fun createUgenEventListener(): ILokiUGenEventListener {
        return object : ILokiUGenEventListener {
            override fun onEvent(event: LokiUGenEvent) {
                // Only type 1 is handled as a click; other event types are ignored.
                if (event.type == 1) {
                    // Content whose type field is missing reads as an empty string and matches no
                    // branch.
                    when (event.content.optString(CLICK_EVENT_TYPE)) {
                        CLICK_TYPE_LEARN_MORE -> MannorClickButtonMethod().apply {
                            setContextData(mannorContextHolder.hostBridge.getBridgeContextData())
                        }
                            .handle(type, JSONObject().apply {
                                put("template_type", templateData?.templateType)
                                put(
                                    "ad_extra_data",
                                    // 获得点击区域 透传给点击事件 实际存根上的应该是 componentId
                                    JSONObject().apply {
                                        put(
                                            "click_type", when {
                                                // Checked with contains, before the exact ids, so
                                                // every id with that prefix, download button
                                                // included, maps to "action".
                                                event.componentId.contains("action_button_type") -> {
                                                    "action"
                                                }

                                                event.componentId == "description" -> {
                                                    "title"
                                                }

                                                event.componentId == "title" -> "name"
                                                event.componentId == "card_icon" -> "picture"
                                                else -> "black"
                                            }
                                        )
                                        put("sub_refer", "button_lynx")
                                    }
                                )
                            }, DefaultLokiReturn())

                        // 用户点击下载
                        CLICK_TYPE_DOWNLOAD -> if (isDownloadTemplate(templateData)) {
                            downloadHelper.download()
                        }
                    }
                }
            }
        }
    }

    /**
     * IUGenResourceLoadDepend 资源包加载方法 用于加载模版资源包
     */
    fun createUgenResourceLoadDepend(): IUGenResourceLoadDepend {
        return object : IUGenResourceLoadDepend {
            override fun loadResFromUrl(url: String?, callback: LoadUGenResourceCallback) {
                // A null url, or a config without a handler, returns without calling the callback.
                if (url != null) {
                    Mannor.config?.ugenResHandler?.let { handler ->
                        ugenComponentScope.launch {
                            // The cache is checked on the main thread. A null or empty entry
                            // triggers a fresh request, so failed fetches are retried next time.
                            val data = if (ugenTemplateCache[url].isNullOrEmpty()) {
                                // The network request runs on IO. The result, null included, is
                                // cached once execution returns to the main thread.
                                withContext(Dispatchers.IO) {
                                    handler.request(
                                        RequestType.GET,
                                        url
                                    )?.toJSONObject()?.toString()
                                }.also { rsp ->
                                    ugenTemplateCache[url] = rsp
                                }
                            } else ugenTemplateCache[url]
                            // Valid JSON data is wrapped under "data". Null data becomes an empty
                            // object. Invalid JSON is swallowed by runCatching, and the elvis does
                            // not fire, so the "data" key is left out.
                            val info = JSONObject().apply {
                                componentData.data?.let {
                                    runCatching {
                                        put("data", JSONObject(it))
                                    }
                                } ?: put("data", JSONObject())
                            }.toString()
                            // Called on the main thread. data may be null if the request produced
                            // nothing.
                            callback.onSuccess(LokiUGenResource(data, info))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val CARD_CONTAINER = "card_container"
        const val CLICK_EVENT_TYPE = "type" // ET 点击事件 类型字段
        const val CLICK_TYPE_DOWNLOAD = "download" // 下载
        const val CLICK_TYPE_LEARN_MORE = "learn_more" // 了解更多
        /**
         * Follows the same "action_button_type" plus number form used for the live template button
         * ids.
         */
        const val DOWNLOAD_BUTTON_ID = "action_button_type0" // 下载按钮
        /**
         * Lives in the companion, so it is shared across all delegates and kept for the life of
         * the process. Reads and writes happen only on the main thread, inside the scope's
         * launches.
         */
        val ugenTemplateCache = HashMap<String, String?>() // 将请求到的文件内容进行缓存
    }
}
