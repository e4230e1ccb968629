/*
 * Backs the non-auto-add widget guide style setting. The raw JSON string lives in mStorage;
 * getModel parses it into MeloloNonAutoAddWidgetGuideStyleV550Model and memoizes the result.
 * updateSettings replaces the string from a settings response and clears the memo. When no
 * response is supplied, it decides from SettingsEditor state whether to pull one from
 * DramaTracker. All SettingsEditor bookkeeping uses the storage key suffixed with the interface's
 * qualified name.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.ExposedManager

import fu.ActorPageResult
import settingscore.AppContext
import fu.DramaTracker
import settingscore.SettingsEditor

import services.ServiceLocator

import java.util.concurrent.ConcurrentHashMap

open class `IMeloloNonAutoAddWidgetGuideStyleV550Config$$Impl`(private var mStorage: VisibilityUtils?):
    IMeloloNonAutoAddWidgetGuideStyleV550Config {
    companion object {
        private const val VERSION: Int = -1542466421
        private val GSON = Gson()
    }
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Memo of parsed models by key; null parses are never stored, so an absent or malformed string
     * is re-read and re-parsed each time.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : ActorPageResult {
        override fun <T : Any> create(type: Class<T>): T? = null
    }
    /**
     * Used both to mark the key exposed and to ask whether one-sp mode applies.
     */
    private val mExposedManager = ExposedManager.getInstance(AppContext.getContext())
    /**
     * May be null, in which case errors caught below go unreported.
     */
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java)

    override fun getModel(): MeloloNonAutoAddWidgetGuideStyleV550Model? {
        mExposedManager.markExposed("melolo_widget_guide_style_non_auto_add_v550")
        return if (mCachedSettings.containsKey("melolo_widget_guide_style_non_auto_add_v550")) {
            mCachedSettings["melolo_widget_guide_style_non_auto_add_v550"] as MeloloNonAutoAddWidgetGuideStyleV550Model?
        } else {
            var result: MeloloNonAutoAddWidgetGuideStyleV550Model? = null
            // Without storage, or without the key, result stays null and nothing is memoized.
            if (mStorage?.contains("melolo_widget_guide_style_non_auto_add_v550") == true) {
                val content = mStorage?.getString("melolo_widget_guide_style_non_auto_add_v550")
                try {
                    // Gson exceptions are printed and swallowed, leaving result null.
                    result = GSON.fromJson(content, object : TypeToken<MeloloNonAutoAddWidgetGuideStyleV550Model>(){}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (result != null) {
                mCachedSettings["melolo_widget_guide_style_non_auto_add_v550"] = result
            }
            result
        }
    }

    override fun updateSettings(data: ActorPageInfo?) {
        val spProvider = SettingsEditor.getInstance(AppContext.getContext())
        val storage = mStorage
        // A caller-supplied response skips all the version and one-sp bookkeeping below.
        val updateData = data ?: run {
            var tempData: ActorPageInfo? = null
            val oldVersion =
                spProvider.getVersion("melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config")
            // A version mismatch always triggers a fetch. In one-sp mode the new version is
            // recorded only if the fetch returned data, so a null fetch is retried on the next
            // update without a response.
            if (VERSION != oldVersion) {
                tempData = DramaTracker.getInstance(AppContext.getContext()).getSettingsData("")
                try {
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        if (tempData != null) {
                            spProvider.setVersion("melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config", VERSION)
                        }
                    } else {
                        // Outside one-sp mode the version is recorded even when the fetch returned
                        // null.
                        spProvider.setVersion("melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config", VERSION)
                    }
                } catch (th: Throwable) {
                    // A throw from the one-sp query still records the version when data was
                    // fetched, then reports the error.
                    if (tempData != null) {
                        spProvider.setVersion("melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(th, "isUseOneSpForAppSettings error")
                }
            } else if (spProvider.isUpdateNeeded("melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config", "")) {
                tempData = DramaTracker.getInstance(AppContext.getContext()).getSettingsData("")
            } else {
                try {
                    // Last case: in one-sp mode a key not yet marked is fetched once and marked,
                    // so later calls with the same version fetch nothing.
                    if (tempData == null && mExposedManager.isUseOneSpForAppSettings() && !spProvider.isOneSpUpdated(
                            "melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config"
                        )) {
                        tempData = DramaTracker.getInstance(AppContext.getContext()).getSettingsData("")
                        spProvider.markOneSpUpdated("melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config")
                    }
                } catch (th: Throwable) {
                    iEnsure?.ensureNotReachHere(th, "isUseOneSpForAppSettings error")
                }
            }
            tempData
        }

        // Nothing is written when no response was obtained or storage is null.
        if (updateData != null && storage != null) {
            val jsonObject = updateData.getAppSettings()
            if (jsonObject?.has("melolo_widget_guide_style_non_auto_add_v550") == true) {
                // The string is stored verbatim and the memo entry dropped, so the next getModel
                // parses it.
                storage?.putString("melolo_widget_guide_style_non_auto_add_v550", jsonObject.optString("melolo_widget_guide_style_non_auto_add_v550"))
                mCachedSettings.remove("melolo_widget_guide_style_non_auto_add_v550")
            }
            // apply and setToken run even when the response has no entry for this key.
            storage?.apply()
            spProvider.setToken("melolo_widget_guide_style_non_auto_add_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloNonAutoAddWidgetGuideStyleV550Config", updateData.getToken())
        }
    }
}
