/*
 * Stores the ug_settings JSON string in a key-value storage and parses it into a UgSettingsModel
 * when it is read. updateSettings either takes the response it is given or, when given null, loads
 * one from DramaTracker based on a stored version and a one-SP sync flag. It then writes the
 * string, flushes storage and saves the response token. getModel parses that string with Gson and
 * caches the result in cachedSettings, and updateSettings evicts that entry whenever it writes a
 * new string.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import services.ServiceLocator
import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import settingsexposure.ExposedManager
import fu.ActorPageResult
import fu.DramaTracker
import shared.platform.config.core.settings.internal.SettingsContext
import settingscore.SettingsSpHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * When storage is null, updateSettings persists nothing and getModel returns null.
 */
class `IUgSettingsConfig$$Impl`(private var storage: VisibilityUtils?) : IUgSettingsConfig {
    private var safeGetter: ActorPageResult = obtainSafeGetter()
    private val expManager = ExposedManager.getInstance(SettingsContext.getContext())
    private val iEnsure = ServiceLocator.getService(IEnsure::class.java)

    /**
     * A non-null argument skips the whole version check and is stored directly.
     */
    override fun updateSettings(settings: ActorPageInfo?) {
        var info: ActorPageInfo? = settings
        val commonSp: SettingsSpHelper = SettingsSpHelper.getInstance(SettingsContext.getContext())
        if (info == null) {
            // Same stored version: reload only when needUpdate reports true, otherwise consider a
            // one-time load for one-SP mode.
            if (VERSION == commonSp.getVersion("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig")) {
                val spExist: Boolean = commonSp.needUpdate("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig", "")
                if (spExist) {
                    info = DramaTracker.getInstance(SettingsContext.getContext()).loadSettings("")
                } else {
                    try {
                        // In one-SP mode the key is loaded once and then marked synced, so later
                        // null calls with an unchanged version load nothing.
                        if (info == null && expManager.isUseOneSpForAppSettings() && !commonSp.isOneSpSynced("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig")) {
                            info = DramaTracker.getInstance(SettingsContext.getContext()).loadSettings("")
                            commonSp.markOneSpSynced("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig")
                        }

                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // 版本不一致时重新读取配置，并记录当前版本
                info = DramaTracker.getInstance(SettingsContext.getContext()).loadSettings("")
                // In one-SP mode the version is recorded only if a response was loaded, so a
                // failed load is tried again on the next call.
                try {
                    if (expManager.isUseOneSpForAppSettings()) {
                        if (info != null) {
                            commonSp.putVersion("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig", VERSION)
                        }
                    } else {
                        commonSp.putVersion("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig", VERSION)
                    }
                } catch (e: Throwable) {
                    // If the mode check throws, the version is recorded only when something was
                    // loaded, and then the error is reported.
                    if (info != null) {
                        commonSp.putVersion("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }

        val safeStorage = this.storage

        // Example: the storage is present and the loaded JSON lacks ug_settings, so nothing is
        // written, but apply still runs and the token is still saved.
        if (info != null && safeStorage != null) {
            val jsonObj = info.getSettingsJson()
            if (jsonObj != null && jsonObj.has(SETTING_KEY)) {
                val definedValue = jsonObj.optString(SETTING_KEY)
                // The raw JSON string is stored, and removing the cache entry makes the next
                // getModel parse it again.
                safeStorage.putString(SETTING_KEY, definedValue)
                cachedSettings.remove(SETTING_KEY)
            }
            safeStorage.apply()
            commonSp.putToken("ug_settings_com.fenrivel.novel.ssconfig.settings.v542.IUgSettingsConfig", info.getToken())
        }
    }

    /**
     * The getter it returns yields null for every type.
     */
    private fun obtainSafeGetter(): ActorPageResult {
        return object : ActorPageResult {
            override fun <T : Any> create(modelType: Class<T>): T? {
                return null
            }
        }
    }

    private val stickySettings: MutableMap<String, Any> = ConcurrentHashMap()
    private val transientSettings: MutableMap<String, Any?> = ConcurrentHashMap()
    /**
     * Holds only the parsed ug_settings model, written by getModel and cleared by updateSettings.
     */
    private val cachedSettings: MutableMap<String, Any> = ConcurrentHashMap()

    companion object {
        private const val SETTING_KEY = "ug_settings"
        private val GSON = Gson()
        private const val VERSION = -1325784272
    }

    override fun getModel(): UgSettingsModel? {
        // Exposure is marked on every call, including cache hits.
        expManager.markExposed(SETTING_KEY)
        if (cachedSettings.containsKey(SETTING_KEY)) {
            return cachedSettings[SETTING_KEY] as UgSettingsModel?
        }
        var model: UgSettingsModel? = null
        val safeStorage = this.storage
        if (safeStorage != null && safeStorage.contains(SETTING_KEY)) {
            val jsonStr = safeStorage.getString(SETTING_KEY)
            try {
                // Parse errors are printed and yield null, and since null is never cached, a bad
                // string is parsed again on each call.
                model = GSON.fromJson(jsonStr, object : TypeToken<UgSettingsModel>() {}.type)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        if (model != null) {
            cachedSettings[SETTING_KEY] = model
        }
        return model
    }
}
