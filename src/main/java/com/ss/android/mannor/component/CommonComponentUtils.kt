/*
 * Builds non-native components from per-type render data and connects views to an auto-tracking
 * SDK, so that show and click events reach component lifecycle handlers. createCommonComponent
 * reads the component data stored on the context holder and creates a component only for the
 * render types it recognises. registerViewToAutoTrackSDK checks its arguments, the life value and
 * the track config before it registers anything. Its callbacks look up components and lifecycle
 * handlers again through the same context holder when an event fires, so they see whatever is
 * registered at that moment. initAutoTrackerSDK installs a host track service whose onEvent does
 * nothing.
 */
package com.ss.android.mannor.component

import android.view.View
import com.bytedance.android.auto_tracker.AutoTracker
import com.bytedance.android.auto_tracker.AutoTrackerSDK
import com.bytedance.android.auto_tracker.config.TrackConfig
import com.bytedance.android.auto_tracker.config.TrackShowMode
import com.bytedance.android.hostapi.IHostTrackService
import com.ss.android.mannor.api.component.IMannorComponent
import com.ss.android.mannor.base.MannorContextHolder
import com.ss.android.mannor.utils.ATMALog
import com.ss.android.mannor.utils.ComponentUtils
import org.json.JSONObject

object CommonComponentUtils {
    @JvmStatic
    fun isNative(component: IMannorComponent): Boolean {
        // Returns false only for MannorLokiComponent instances, so every other implementation
        // counts as native.
        return component !is MannorLokiComponent
    }

    fun createCommonComponent(
            contextHolder: MannorContextHolder,
            type: String
    ): IMannorComponent? {
        val componentData = contextHolder.componentDataMap[type]
        // When no entry exists for type, componentData is null, so renderType is null and falls
        // through to else, which returns null.
        return when (componentData?.renderType) {
            3 -> {
                MannorLokiComponent(contextHolder, componentData, type)
            }
            4 -> {
                MannorLokiComponent(contextHolder, componentData, type)
            }
            else -> {
                //for default component
                null
            }
        }
    }

    fun initAutoTrackerSDK() {
        // The service map passed to init binds IHostTrackService to an implementation that drops
        // every event.
        AutoTrackerSDK.init(mapOf(IHostTrackService::class.java to object : IHostTrackService {
            override fun onEvent(params: Map<String, Any>) {
                //no ops.
            }
        }))
    }

    /**
     * JvmOverloads lets Java callers leave out jsonObject, which then defaults to a new empty
     * JSONObject.
     */
    @JvmOverloads
    fun registerViewToAutoTrackSDK(
        mannorContextHolder: MannorContextHolder,
        view: View?,
        type: String?,
        viewTag: String?,
        life: String?,
        jsonObject: JSONObject = JSONObject()
    ) {
        // If any required argument is null, the method returns without logging anything.
        if (view == null || type == null || viewTag == null || life == null) {
            return
        }
        val shouldShow = life == "show"
        val shouldClick = life == "click"
        // Only the exact strings "show" and "click" pass this check, so a value such as "Show" is
        // logged and ignored.
        if (!shouldShow && !shouldClick) {
            ATMALog.d(
                "Spider_Mannor_SDK_Debug",
                "cannot register no AutoTracker because of life: " + "type=" + type + ", view=" + viewTag + ", life=" + life + ", extra=" + jsonObject
            )
            return
        }
        // Registration also needs a track config for this exact combination of type, viewTag and
        // life.
        if (!mannorContextHolder.hasTrackConfig(type, viewTag, life)) {
            ATMALog.d(
                "Spider_Mannor_SDK_Debug",
                "cannot register AutoTracker because of atp: type=" + type + ", view=" + viewTag + ", life=" + life + ", extra=" + jsonObject
            )
            return
        }

        val params = mapOf(
            "key_type" to type,
            "key_view" to viewTag,
            "key_life" to life,
            "key_extra" to jsonObject
        )
        ATMALog.d(
            "Spider_Mannor_SDK_Debug",
            "register AutoTracker type=" + type + ", view=" + viewTag + ", life=" + life + ", extra=" + jsonObject
        )
        AutoTracker.registerView(
            view,
            TrackConfig.builder()
                .setTrackShowMode(TrackShowMode.ALWAYS)
                .apply {
                    // life holds a single value, so one call enables either show tracking or click
                    // tracking, never both.
                    if (shouldShow) {
                        enableTrackShow(true)
                        setOnShowCallback {
                            // For viewTag "default", a show event goes to the type's lifecycle
                            // onShow; any other tag sends params through sendATMEvent instead.
                            if (viewTag == "default") {
                                mannorContextHolder.getComponent(type)?.let { component ->
                                    mannorContextHolder.componentLifeCycleMap[type]?.onShow(component, jsonObject)
                                } ?: ATMALog.e(
                                    "Spider_Mannor_SDK_ParseConfig",
                                    "default component binded with AutoTracker is in show callback, but find no component!"
                                )
                            } else {
                                ComponentUtils.sendATMEvent(mannorContextHolder, params)
                            }
                        }
                    }
                    if (shouldClick) {
                        enableTrackClick(true)
                        setOnClickCallback {
                            // A click is routed to onClick with the viewTag for every tag, and the
                            // error is logged whenever this lookup chain yields null, for example
                            // when no component is registered for type.
                            mannorContextHolder.getComponent(type)?.let { component ->
                                mannorContextHolder.componentLifeCycleMap[type]?.onClick(component, viewTag, jsonObject)
                            } ?: ATMALog.e(
                                "Spider_Mannor_SDK_ParseConfig",
                                "default component binded with AutoTracker is in click callback, but find no component!"
                            )
                        }
                    }
                }
                .build()
        )
    }

}
