/*
 * Keeps the landscape VIP entry setting as a raw JSON string in mStorage and parses it on demand
 * into LandscapeVipEntryV550Model. updateSettings writes a new string from a settings response,
 * fetching one from DramaTracker when none is passed, and drops the parsed copy so getModel
 * re-parses. Version, token and one-sp flags in SettingsEditor are kept under the storage key
 * joined to the interface's qualified name. A null mStorage makes getModel return null and makes
 * updateSettings skip the write.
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

open class `ILandscapeVipEntryV550Config$$Impl`(private var mStorage: VisibilityUtils?): ILandscapeVipEntryV550Config {
    companion object {
        private const val VERSION: Int = 1312274151
        private val GSON = Gson()
    }
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed models by storage key; only non-null parses go in, so a missing or bad string is
     * re-read on each getModel.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : ActorPageResult {
        override fun <T : Any> create(type: Class<T>): T? = null
    }
    private val mExposedManager = ExposedManager.getInstance(AppContext.getContext())
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java)

    override fun getModel(): LandscapeVipEntryV550Model? {
        // Exposure is recorded on every call, including cache hits.
        mExposedManager.markExposed("v550_landscape_vip_entry")
        return if (mCachedSettings.containsKey("v550_landscape_vip_entry")) {
            mCachedSettings["v550_landscape_vip_entry"] as LandscapeVipEntryV550Model?
        } else {
            var result: LandscapeVipEntryV550Model? = null
            if (mStorage?.contains("v550_landscape_vip_entry") == true) {
                val content = mStorage?.getString("v550_landscape_vip_entry")
                try {
                    // A parse failure is printed and leaves result null, so getModel returns null
                    // rather than throwing.
                    result = GSON.fromJson(content, object : TypeToken<LandscapeVipEntryV550Model>(){}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (result != null) {
                mCachedSettings["v550_landscape_vip_entry"] = result
            }
            result
        }
    }

    override fun updateSettings(data: ActorPageInfo?) {
        val spProvider = SettingsEditor.getInstance(AppContext.getContext())
        val storage = mStorage
        // With no response passed in, this block decides whether to fetch one from DramaTracker,
        // updating the stored version or one-sp mark as it goes.
        val updateData = data ?: run {
            var tempData: ActorPageInfo? = null
            val oldVersion =
                spProvider.getVersion("v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config")
            // Example: the stored version differs and one-sp mode is on. If the fetch yields null,
            // the version is not saved, so the next call with null data takes this branch again.
            // With one-sp mode off, the version is saved regardless.
            if (VERSION != oldVersion) {
                tempData = DramaTracker.getInstance(AppContext.getContext()).getSettingsData("")
                try {
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        if (tempData != null) {
                            spProvider.setVersion("v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config", VERSION)
                        }
                    } else {
                        spProvider.setVersion("v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config", VERSION)
                    }
                } catch (th: Throwable) {
                    // If the one-sp query throws, the version is still saved when a response was
                    // fetched, and the error is reported.
                    if (tempData != null) {
                        spProvider.setVersion("v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(th, "isUseOneSpForAppSettings error")
                }
            } else if (spProvider.isUpdateNeeded("v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config", "")) {
                tempData = DramaTracker.getInstance(AppContext.getContext()).getSettingsData("")
            } else {
                try {
                    // Otherwise fetch once after one-sp mode applies, marking the key so later
                    // calls skip this.
                    if (tempData == null && mExposedManager.isUseOneSpForAppSettings() && !spProvider.isOneSpUpdated(
                            "v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config"
                        )) {
                        tempData = DramaTracker.getInstance(AppContext.getContext()).getSettingsData("")
                        spProvider.markOneSpUpdated("v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config")
                    }
                } catch (th: Throwable) {
                    iEnsure?.ensureNotReachHere(th, "isUseOneSpForAppSettings error")
                }
            }
            tempData
        }

        // A null response or null storage ends here; any version saved above stays saved.
        if (updateData != null && storage != null) {
            val jsonObject = updateData.getAppSettings()
            if (jsonObject?.has("v550_landscape_vip_entry") == true) {
                // The raw JSON string is stored and the parsed copy evicted, so the next getModel
                // parses the new value.
                storage?.putString("v550_landscape_vip_entry", jsonObject.optString("v550_landscape_vip_entry"))
                mCachedSettings.remove("v550_landscape_vip_entry")
            }
            // apply and the token update run even when the response lacks this key.
            storage?.apply()
            spProvider.setToken("v550_landscape_vip_entry_com.fenrivel.novel.ssconfig.settings.v550.ILandscapeVipEntryV550Config", updateData.getToken())
        }
    }
}
