/*
 * Wraps a component rendered by Loki behind the Mannor component interface. The init block builds
 * LokiComponentData from ComponentData, then assembles a ComponentPackage from the context
 * holder's context, bus, containers, bridges and a lifecycle adapter, and asks Loki to create the
 * component from it. When renderType is 4, a MannorUgenDelegate is also created; it supplies
 * listeners to the package and gets render, event and destroy calls ahead of Loki. Most public
 * methods forward to the Loki component and return false or do nothing when creation failed.
 */
package com.ss.android.mannor.component

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.android.loki_api.Loki
import com.bytedance.ies.android.loki_api.component.ILayoutAnchorViewProvider
import com.bytedance.ies.android.loki_api.component.ILokiComponent
import com.bytedance.ies.android.loki_api.component.ILokiComponentLifeCycle
import com.bytedance.ies.android.loki_api.component.LokiComponentConfig
import com.bytedance.ies.android.loki_api.component.LokiRenderError
import com.bytedance.ies.android.loki_api.model.ComponentPackage
import com.bytedance.ies.android.loki_api.model.Loki4HostBridge
import com.bytedance.ies.android.loki_api.model.LokiComponentData
import com.bytedance.ies.android.loki_api.model.LokiContainer
import com.bytedance.ies.android.loki_api.model.LokiLayoutParams
import com.google.gson.Gson
import com.ss.android.mannor.api.component.IMannorComponent
import com.ss.android.mannor.api.component.IMannorComponentView
import com.ss.android.mannor.api.lifecycle.IMannorComponentLifeCycle
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.component.ugen.MannorUgenDelegate
import com.ss.android.mannor.utils.ATMALog
import com.ss.android.mannor.utils.MannorLogUtils
import com.ss.android.mannor.utils.getMannorComponent
import com.ss.android.mannor_data.model.ComponentData
import com.ss.android.mannor_data.model.styletemplatemodel.TemplateData
import org.json.JSONObject

/**
 * 使用 Loki 进行渲染的组件实现
 */
class MannorLokiComponent(
    private val mannorContextHolder: MannorContextHolder,
    private val componentData: ComponentData,
    override var type: String,
    override var isShow: Boolean = false
) : IMannorComponent {

    /**
     * Assigned by initLokiComponentData in the init block before initComponentPage reads it, so
     * that call order must be kept.
     */
    private lateinit var lokiComponentData: LokiComponentData
    /**
     * Stays null when the holder has no context, which in turn leaves lokiComponent null.
     */
    private var componentPackage: ComponentPackage? = null
    /**
     * Null when the package is missing or Loki.createComponent returns null; every delegating
     * method below tolerates this through safe calls.
     */
    private var lokiComponent: ILokiComponent? = null
    /**
     * Exists only for renderType 4; every use is a safe call, so other render types skip it
     * entirely.
     */
    private var mannorUgenDelegate: MannorUgenDelegate? = null

    /**
     * The delegate is created first so the package's apply block can pull its listeners, and
     * onInit runs before createComponent, so at that moment getComponentView().realView() still
     * returns null.
     */
    init {
        if (componentData.renderType == 4) {
            mannorUgenDelegate = MannorUgenDelegate(mannorContextHolder, componentData, type)
        }
        initLokiComponentData()
        initComponentPage()
        mannorContextHolder.getLifecycle(type)?.onInit(this)
        lokiComponent = componentPackage?.let { Loki.createComponent(it) }
        // One "loki_reflect_fail" monitor covers both a missing package (no context) and a null
        // result from Loki.createComponent.
        if (lokiComponent == null) {
            sendMannorComponentManagerMonitor("loki_reflect_fail", type)
        }
        // The delegate receives the Loki component even when it is null.
        mannorUgenDelegate?.init(lokiComponent)
    }

    private fun initComponentPage() {
        // Only logs the missing context; the let below is then skipped and no package is built.
        if (mannorContextHolder.context == null) {
            sendMannorComponentManagerMonitor("context_is_null", type)
        }
        mannorContextHolder.context?.let { context ->
            val lokiBus = mannorContextHolder.lokiBusDelegate
            val lokiData = lokiComponentData
            val configProvider = mannorContextHolder.defaultResConfig
            // A null container map is replaced by an empty one.
            val lokiContainer = LokiContainer(mannorContextHolder.containers ?: mapOf())
            // Reads anchorViewProvider from the holder on each lookup rather than capturing it, so
            // a provider set on the holder later is still used.
            val lokiAnchorViewProvider = object : ILayoutAnchorViewProvider {
                override fun getView(name: String): View? {
                    return mannorContextHolder.anchorViewProvider?.getView(name)
                }
            }
            val hostBridge = Loki4HostBridge(
                mannorContextHolder.hostBridge?.bridges ?: mapOf(),
                mannorContextHolder.hostBridge?.bridgeContextData
            )
            // Adapts Loki callbacks to the Mannor lifecycle: each callback resolves the Mannor
            // component through getMannorComponent and does nothing when that returns null.
            val lifeCycle = object : ILokiComponentLifeCycle {
                // Looked up once when the adapter is created; later changes to
                // componentLifeCycleMap for this type are not seen.
                val componentLifeCycle: IMannorComponentLifeCycle? =
                    mannorContextHolder.componentLifeCycleMap[type]

                // Merges status, reason and code into an "ad_extra_data" object, creating it when
                // absent; onStartLoad, for example, yields {"ad_extra_data":{"status":0}}. JSON
                // errors are logged, not thrown.
                private fun putLoadStatus(
                    jsonObj: JSONObject,
                    status: Int? = null,
                    error: LokiRenderError? = null
                ) {
                    try {
                        val statusObject = jsonObj.optJSONObject("ad_extra_data") ?: JSONObject()
                        if (status != null) {
                            statusObject.put("status", status)
                        }
                        // The reason is written only when non-null, but the code is written
                        // whenever an error is passed.
                        error?.reason?.let { statusObject.put("reason", it) }
                        if (error != null) {
                            statusObject.put("code", error.errorCode)
                        }
                        jsonObj.put("ad_extra_data", statusObject)
                    } catch (e: Exception) {
                        ATMALog.e("Spider_Mannor_SDK_Crash", e)
                    }
                }

                override fun onDestroy(lokiComponent: ILokiComponent) {
                    val mannorComponent = lokiComponent.getMannorComponent(mannorContextHolder)
                    if (mannorComponent != null) {
                        componentLifeCycle?.onDestroy(mannorComponent)
                    }
                }

                override fun onDowngrade(
                    lokiComponent: ILokiComponent,
                    error: LokiRenderError
                ) {
                    val mannorComponent = lokiComponent.getMannorComponent(mannorContextHolder)
                    if (mannorComponent != null) {
                        // errorType 1 reports status 2 plus reason and code; errorType 2 reports
                        // reason and code with no status; any other type only logs a warning and
                        // the Mannor lifecycle is not told.
                        when (error.errorType) {
                            1 -> {
                                val jsonObject = JSONObject().apply {
                                    putLoadStatus(this, status = 2, error = error)
                                }
                                componentLifeCycle?.onDowngrade(
                                    mannorComponent,
                                    error.errorCode,
                                    error.errorType,
                                    error.reason,
                                    jsonObject
                                )
                            }
                            2 -> {
                                val jsonObject = JSONObject().apply {
                                    putLoadStatus(this, status = null, error = error)
                                }
                                componentLifeCycle?.onDowngrade(
                                    mannorComponent,
                                    error.errorCode,
                                    error.errorType,
                                    error.reason,
                                    jsonObject
                                )
                            }
                            else -> ATMALog.w(
                                "Spider_Mannor_SDK_Warn",
                                "Loki call downgrade but type=${error.errorType} unknown"
                            )
                        }
                    }
                }

                // A successful load is reported with status 1.
                override fun onLoadSuccess(lokiComponent: ILokiComponent) {
                    val mannorComponent = lokiComponent.getMannorComponent(mannorContextHolder)
                    if (mannorComponent != null) {
                        val jsonObject = JSONObject().apply {
                            putLoadStatus(this, status = 1)
                        }
                        componentLifeCycle?.onLoadSuccess(
                            mannorComponent,
                            jsonObject
                        )
                    }
                }

                override fun onRenderSuccess(lokiComponent: ILokiComponent) {
                    val mannorComponent = lokiComponent.getMannorComponent(mannorContextHolder)
                    if (mannorComponent != null) {
                        componentLifeCycle?.onRenderSuccess(mannorComponent)
                    }
                }

                override fun onRuntimeReady(lokiComponent: ILokiComponent) {
                    val mannorComponent = lokiComponent.getMannorComponent(mannorContextHolder)
                    if (mannorComponent != null) {
                        componentLifeCycle?.onRuntimeReady(mannorComponent)
                    }
                }

                // Loki's show-finish event is surfaced to Mannor as onShow.
                override fun onShowFinish(lokiComponent: ILokiComponent) {
                    val mannorComponent = lokiComponent.getMannorComponent(mannorContextHolder)
                    if (mannorComponent != null) {
                        componentLifeCycle?.onShow(mannorComponent)
                    }
                }

                // The start of loading is reported with status 0.
                override fun onStartLoad(lokiComponent: ILokiComponent) {
                    val mannorComponent = lokiComponent.getMannorComponent(mannorContextHolder)
                    if (mannorComponent != null) {
                        val jsonObject = JSONObject().apply {
                            putLoadStatus(this, status = 0)
                        }
                        componentLifeCycle?.onStartLoad(
                            mannorComponent,
                            jsonObject
                        )
                    }
                }
            }
            val commMobParams = mannorContextHolder.commonMonitorMobParams
            val testScene = mannorContextHolder.testScene
            // allowDestroyWhenDowngradeOccurs falls back to true when the holder leaves it null;
            // the two middle flags are fixed literals.
            val lokiComponentConfig = LokiComponentConfig(
                mannorContextHolder.allowDestroyWhenDowngradeOccurs ?: true,
                false,
                true,
                mannorContextHolder.hybridConfig?.virtualAid,
                mannorContextHolder.hybridConfig?.bizTag
            )

            componentPackage = ComponentPackage(
                context,
                lokiBus,
                lokiData,
                configProvider,
                lokiContainer,
                lokiAnchorViewProvider,
                hostBridge,
                lifeCycle,
                commMobParams,
                testScene,
                lokiComponentConfig
            ).apply {
                // All three ugen hooks are null when no delegate exists.
                ugenComponentEventListener = mannorUgenDelegate?.createUgenEventListener()
                ugenResourceLoadDepend = mannorUgenDelegate?.createUgenResourceLoadDepend()
                ugenTrackListener = mannorUgenDelegate?.createUGenTrackListener()
            }
        }
    }

    private fun initLokiComponentData() {
        lokiComponentData = LokiComponentData().apply {
            // Falls back to an empty componentId when layout information is absent.
            componentId = componentData.layoutInformation?.componentId ?: ""
            type = this@MannorLokiComponent.type
            templateUrl = componentData.uri
            // Layout is only set when layoutInformation exists; slotName falls back to "default",
            // and the last two constructor arguments are passed as null.
            componentData.layoutInformation?.let {
                layout = LokiLayoutParams(
                    slotName = it.slotName ?: "default",
                    activeWidth = it.width,
                    activeHeight = it.height,
                    visible = it.visible,
                    topToTopOf = it.topToTopOf,
                    topToBottomOf = it.topToBottomOf,
                    bottomToTopOf = it.bottomToTopOf,
                    bottomToBottomOf = it.bottomToBottomOf,
                    leftToLeftOf = it.leftToLeftOf,
                    leftToRightOf = it.leftToRightOf,
                    rightToRightOf = it.rightToRightOf,
                    rightToLeftOf = it.rightToLeftOf,
                    offsetLeft = it.offsetLeft,
                    offsetRight = it.offsetRight,
                    offsetTop = it.offsetTop,
                    offsetBottom = it.offsetBottom,
                    renderDelayTime = it.renderDelayTime,
                    renderMode = it.renderMode,
                    background = it.background,
                    null,
                    null
                ).apply {
                    // The component index is copied onto both the layout params and, below, the
                    // data object itself.
                    componentIndex = componentData.componentIndex
                }
            }
            businessData = componentData.data
            componentIndex = componentData.componentIndex
            // renderType 4 marks componentType 1 and swaps templateUrl for the ugen template URL;
            // any other render type is componentType 0 and keeps the uri.
            if (componentData.renderType == 4) {
                componentType = 1
                val templateData =
                    if (componentData.dataModel != null) {
                        componentData.dataModel as? TemplateData
                    } else {
                        // Parses the raw data string; any parse failure yields null, and a success
                        // is cached into dataModel so later constructions skip Gson.
                        runCatching {
                            Gson().fromJson<TemplateData>(
                                componentData.data,
                                TemplateDataTypeToken().type
                            )
                        }.getOrNull()?.apply {
                            componentData.dataModel = this
                        }
                    }
                // Overwrites the uri assigned above, and becomes null when no TemplateData was
                // obtained.
                templateUrl = templateData?.ugenTemplateUrl
            } else {
                componentType = 0
            }
        }
    }

    override fun checkHasShowOnce(resultCallback: (Boolean, String) -> Unit) {
        lokiComponent?.checkHasShowOnce(resultCallback)
    }

    /**
     * The delegate is torn down before Loki, then the real view is detached from its parent when
     * that parent is a ViewGroup.
     */
    override fun destroy() {
        mannorUgenDelegate?.destroy()
        lokiComponent?.destroy()
        if (lokiComponent?.componentView?.realView()
                ?.parent is ViewGroup
        ) {
            (lokiComponent?.componentView?.realView()
                ?.parent as ViewGroup).removeView(
                lokiComponent?.componentView?.realView()
            )
        }
    }

    /**
     * Returns a new wrapper on each call; it reads lokiComponent at call time, so it reflects a
     * null component as a null view.
     */
    override fun getComponentView(): IMannorComponentView =
        object : IMannorComponentView {
            override fun realView(): View? {
                return lokiComponent?.componentView?.realView()
            }

            // The ugen delegate sees each event before the Loki component view does.
            override fun sendEvent(eventName: String, params: Any?) {
                mannorUgenDelegate?.handleEvent(eventName, params)
                lokiComponent?.componentView?.sendEvent(eventName, params)
            }
        }

    override fun isRendered(): Boolean {
        return lokiComponent?.isRendered() ?: false
    }

    override fun isToMe(name: Int?): Boolean {
        return lokiComponent?.isToMe(name) ?: false
    }

    override fun isToMe(name: String?): Boolean {
        return lokiComponent?.isToMe(name) ?: false
    }

    override fun isType(type: String?): Boolean {
        // A null type is passed to Loki as an empty string.
        return lokiComponent?.isType(type ?: "") ?: false
    }

    override fun postRender() {
        lokiComponent?.postRender()
    }

    override fun refreshLayout() {
        lokiComponent?.refreshLayout()
    }

    /**
     * The delegate still renders when lokiComponent is null; that case is additionally reported as
     * a render error.
     */
    override fun render() {
        mannorUgenDelegate?.render()
        lokiComponent?.render()
        if (lokiComponent == null) {
            MannorLogUtils.sendMannorMonitorLog(
                "mannor_component_render_error",
                mannorContextHolder,
                JSONObject(mapOf("msg" to "lokiComponent is null"))
            )
        }
    }

    override fun setGlobalProps(data: Map<String, Any?>) {
        lokiComponent?.setGlobalProps(data)
    }

    override fun shouldDelayRender(): Boolean {
        return lokiComponent?.shouldDelayRender() ?: false
    }

    override fun shouldPreRender(): Boolean {
        return lokiComponent?.shouldPreRender() ?: false
    }

    override fun shouldRenderImmediately(): Boolean {
        return lokiComponent?.shouldRenderImmediately() ?: false
    }

    /**
     * The url is looked up in componentDataMap by type and sent as an empty string when no entry
     * exists.
     */
    private fun sendMannorComponentManagerMonitor(renderStatus: String, type: String) {
        MannorLogUtils.sendMannorMonitorLog(
            "mannor_component_render",
            mannorContextHolder,
            JSONObject(
                mapOf(
                    "render_status" to renderStatus,
                    "type" to type,
                    "url" to (
                        mannorContextHolder.componentDataMap?.get(type)?.uri ?: ""
                        )
                )
            )
        )
    }
}
