/*
 * Serves the JSON stored under "reactivation_snackbar_config" as a parsed
 * ReactivationSnackbarSettingsModel. getModel marks the key exposed, then answers from
 * mCachedSettings or parses the mStorage string with GSON. updateSettings writes a fresh string
 * for the key and evicts the memo so the next read reparses. It then commits with apply and saves
 * the response token. Given null info, it loads data itself only on a version mismatch, a changed
 * token or a pending migration.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.ExposedManager

import fu.ActorPageResult
import settingscore.AppContext
import fu.DramaTracker
import settingscore.SettingsStore

import services.ServiceLocator

import java.util.concurrent.ConcurrentHashMap

class `IReactivationSnackbarConfig$$Impl`(private var mStorage: VisibilityUtils?) : IReactivationSnackbarConfig {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds at most one entry, the parsed model under the storage key; ConcurrentHashMap rejects
     * null values, so a missing or unparseable entry is never memoized and is read again on each
     * call.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : ActorPageResult {
        override fun <T : Any?> create(type: Class<T>?): T? {
            var instance: T? = null
            return instance
        }
    }
    private val mExposedManager: ExposedManager = ExposedManager.getInstance(AppContext.getContext())
    private val iEnsure = ServiceLocator.getService(IEnsure::class.java) as IEnsure?
    override fun getModel(): ReactivationSnackbarSettingsModel? {
        // Exposure is marked on every call, including cache hits and calls that return null.
        mExposedManager.markExposed("reactivation_snackbar_config")
        val item: ReactivationSnackbarSettingsModel?
        if (mCachedSettings.containsKey("reactivation_snackbar_config")) {
            item = this.mCachedSettings["reactivation_snackbar_config"] as ReactivationSnackbarSettingsModel?
        } else {
            item = if (mStorage != null && mStorage!!.contains("reactivation_snackbar_config")) {
                val value = mStorage!!.getString("reactivation_snackbar_config")
                try {
                    // Malformed JSON makes fromJson throw; the catch logs it and yields null, so
                    // callers see the same result as for a missing entry.
                    GSON.fromJson(
                        value,
                        object : TypeToken<ReactivationSnackbarSettingsModel?>() {}.type
                    ) as ReactivationSnackbarSettingsModel?
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (item != null) {
                mCachedSettings["reactivation_snackbar_config"] = item
            }
        }
        return item
    }

    override fun updateSettings(info: ActorPageInfo?) {
        val settingsStore = SettingsStore.getInstance(
            AppContext.getContext()
        )
        var mInfo = info
        // Without new data, reload the stored settings when the version or token changed, or once after migration
        if (mInfo == null) {
            // The version key joins the storage key, an underscore and the interface's full name,
            // e.g.
            // "reactivation_snackbar_config_com.fenrivel.novel.ssconfig.settings.v544.IReactivationSnackbarConfig";
            // a mismatch with VERSION forces a load.
            if (VERSION != settingsStore.getVersion(
                    "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java.name
                )
            ) {
                mInfo = DramaTracker.getInstance(AppContext.getContext()).loadSettings("")
                try {
                    // With isUseOneSpForAppSettings on, the version is saved only if loadSettings
                    // returned data, so an empty load is retried next time; with it off, the
                    // version is saved regardless.
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        if (mInfo != null) {
                            settingsStore.setVersion(
                                "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java.name,
                                VERSION
                            )
                        }
                    } else {
                        settingsStore.setVersion(
                            "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java.name,
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    // If the flag query throws, the version is still saved when data was loaded,
                    // matching the flag-on rule, and the error goes to iEnsure if present.
                    if (mInfo != null) {
                        settingsStore.setVersion(
                            "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java.name,
                            VERSION
                        )
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (settingsStore.isTokenChanged(
                    "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java
                        .name, ""
                )
            ) {
                mInfo = DramaTracker.getInstance(AppContext.getContext()).loadSettings("")
            } else {
                try {
                    if (mInfo == null && mExposedManager.isUseOneSpForAppSettings()) {
                        if (!settingsStore.isMigrated(
                                "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java
                                    .name
                            )
                        ) {
                            mInfo = DramaTracker.getInstance(AppContext.getContext()).loadSettings("")
                            // setMigrated runs right after the load whether or not it returned
                            // data, so a key already marked skips this reload on later calls.
                            settingsStore.setMigrated(
                                "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java
                                    .name
                            )
                        }
                    }
                } catch (e: Throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        if (mInfo != null && mStorage != null) {
            val data = mInfo.getData()
            // The safe call with == true treats null data like a missing key, leaving the stored
            // JSON and the memo as they were.
            if (data?.has("reactivation_snackbar_config") == true) {
                mStorage!!.putString(
                    "reactivation_snackbar_config",
                    data.optString("reactivation_snackbar_config")
                )
                // Evicting the memo makes the next getModel parse the new string; without this it
                // would keep returning the old model.
                mCachedSettings.remove("reactivation_snackbar_config")
            }
            mStorage!!.apply()
            settingsStore.setToken(
                "reactivation_snackbar_config_" + IReactivationSnackbarConfig::class.java.name,
                mInfo.getToken()
            )
        }
    }

    companion object {
        /**
         * Compared with the stored version on each null-info update; changing this value makes the
         * next such call reload.
         */
        private const val VERSION = 1092691718
        private val GSON = Gson()
    }
}
