/*
 * Backs IAppLogDeviceRegisterBackupV546Config with the storage given at construction.
 * updateSettings copies the raw JSON text for "applog_device_register_backup_v546" from a settings
 * response into that storage. The model getter parses the stored text with one shared Gson
 * instance into AppLogDeviceRegisterBackupV546Model and keeps the result in mCachedSettings.
 * updateSettings removes that cache entry each time it writes new text, so the next read parses
 * fresh data. A null response can be replaced by one loaded through DramaTracker, under version,
 * change and mark checks kept in SettingsDexHelper for this class's key.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import settingsexposure.ExposedManager
import fu.ActorPageResult
import fu.DramaTracker
import settingsinternal.SettingsContextHolder
import settingsinternal.SettingsDexHelper
import java.util.concurrent.ConcurrentHashMap
import services.ServiceLocator

/**
 * Checked against the version SettingsDexHelper stores for this class's key. Any other stored
 * value makes a null-response update load settings and then save this value.
 */
private const val VERSION = -1284296817

open class `IAppLogDeviceRegisterBackupV546Config$$Impl`(storage: VisibilityUtils?) :
    IAppLogDeviceRegisterBackupV546Config {

    companion object {
        private val GSON = Gson()
    }

    /**
     * When null, the getter returns null on every read and updateSettings neither writes the value
     * nor records the update token.
     */
    private var mStorage: VisibilityUtils? = storage
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds parsed models by key. Null results are never put here, so a missing or unparsable
     * stored value is read and parsed again on each access.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T : Any> create(c: Class<T>): T? {
            return null
        }
    }
    private var mExposedManager: ExposedManager
    /**
     * May be null. Each use goes through ?., so errors go unreported when no IEnsure service is
     * found.
     */
    private var iEnsure: IEnsure?

    init {
        mExposedManager = ExposedManager.getInstance(SettingsContextHolder.getContext())
        iEnsure = ServiceLocator.getService(IEnsure::class.java)
    }

    /**
     * The key is marked exposed before the cache lookup, so every read counts, including cache
     * hits. Without a cached entry the stored string is parsed: {"enable_backup_domain":true}
     * gives a model with enableBackupDomain = true, which is cached. On a parse exception the
     * stack trace is printed and null is returned, without caching.
     */
    override val model: AppLogDeviceRegisterBackupV546Model?
        get() {
            mExposedManager.markExposed("applog_device_register_backup_v546")
            if (mCachedSettings.containsKey("applog_device_register_backup_v546")) {
                return mCachedSettings["applog_device_register_backup_v546"] as AppLogDeviceRegisterBackupV546Model?
            } else {
                val storage: VisibilityUtils? = mStorage
                var valueBean: AppLogDeviceRegisterBackupV546Model? = null
                if (storage != null && storage.contains("applog_device_register_backup_v546")) {
                    val json = storage.getString("applog_device_register_backup_v546")
                    try {
                        valueBean = GSON.fromJson<AppLogDeviceRegisterBackupV546Model?>(
                            json,
                            object : TypeToken<AppLogDeviceRegisterBackupV546Model?>() {}.getType()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (valueBean != null) {
                    mCachedSettings["applog_device_register_backup_v546"] = valueBean
                }
                return valueBean
            }
        }

    /**
     * A response passed in is used directly. A null one may be replaced by a loaded response
     * depending on the version, change and mark checks below; if it stays null the method writes
     * nothing.
     */
    override fun updateSettings(response: ActorPageInfo?) {
        var response: ActorPageInfo? = response
        val settingsDexHelper: SettingsDexHelper = SettingsDexHelper.getInstance(
            SettingsContextHolder.getContext()
        )

        if (response == null) {
            // Reload the settings when the stored version differs from this class's version
            if (VERSION != settingsDexHelper.getVersion("applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config")) {
                // The load happens first and the version is recorded afterwards, so once VERSION
                // is stored, later null-response calls go to the else branch.
                response = DramaTracker.getInstance(SettingsContextHolder.getContext()).loadSettings("")
                try {
                    // With isUseOneSpForAppSettings true, the version is saved only after a
                    // non-null load, which leaves a failed load to be retried on the next call.
                    // With it false, the version is saved regardless of the load result.
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        if (response != null) {
                            settingsDexHelper.setVersion(
                                "applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config",
                                VERSION
                            )
                        }
                    } else {
                        settingsDexHelper.setVersion(
                            "applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    // If isUseOneSpForAppSettings throws, the version is saved only when a
                    // response was loaded, and the throwable is then passed to iEnsure.
                    if (response != null) {
                        settingsDexHelper.setVersion(
                            "applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config",
                            VERSION
                        )
                    }

                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // Same version as stored. A reload happens when isChanged reports a change for
                // this key, or, if isUseOneSpForAppSettings is true, once while the key has no
                // mark.
                if (settingsDexHelper.isChanged(
                        "applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config",
                        ""
                    )
                ) {
                    response = DramaTracker.getInstance(SettingsContextHolder.getContext()).loadSettings("")
                } else {
                    try {
                        if (response == null && mExposedManager.isUseOneSpForAppSettings()) {
                            if (!settingsDexHelper.isMarked(
                                    "applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config"
                                )
                            ) {
                                response = DramaTracker.getInstance(SettingsContextHolder.getContext()).loadSettings("")
                                // mark follows the load regardless of its result, so after
                                // isMarked reports true this path does not load again even if the
                                // load gave null.
                                settingsDexHelper.mark("applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config")
                            }
                        }
                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // From here on, response is either the caller's value or one loaded above; null means no
        // write and no token.
        if (response != null) {
            val storage: VisibilityUtils? = mStorage
            if (storage != null) {
                val jsonObject = response.getSettingsJson();
                // The value's text from optString is stored unparsed, to be parsed later by the
                // getter. If the response lacks the key, the old stored string is kept.
                if (jsonObject != null && jsonObject.has("applog_device_register_backup_v546")) {
                    storage.putString(
                        "applog_device_register_backup_v546",
                        jsonObject.optString("applog_device_register_backup_v546")
                    )
                    // The cached model is removed after the new string is written, so the getter
                    // parses the new text instead of returning the stale model.
                    mCachedSettings.remove("applog_device_register_backup_v546")
                }
                // apply is called even when no value was put. The update token is saved for each
                // non-null response whenever storage exists.
                storage.apply()
                settingsDexHelper.setUpdateToken(
                    "applog_device_register_backup_v546_com.fenrivel.novel.ssconfig.settings.v546.IAppLogDeviceRegisterBackupV546Config",
                    response.getUpdateToken()
                )
            }
        }
    }
}
