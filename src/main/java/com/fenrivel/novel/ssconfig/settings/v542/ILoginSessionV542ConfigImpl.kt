/*
 * Persists the melolo_login_session_v542 setting as a JSON string in a SettingsStorage and returns
 * it parsed as a LoginSessionExpiredV542Model. updateSettings applies a supplied payload directly;
 * with a null payload it consults MetaInfo's version, reload and migration state to decide whether
 * local cached data should be applied instead. The chosen payload's value for this key replaces
 * the stored string, the parsed copy in mCachedSettings is evicted and the payload token is saved.
 * getModel marks the key exposed and serves the parsed copy, filling it from storage with Gson on
 * a miss.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import shared.platform.settings.core.runtime.data.SettingsResponse as SettingsPayload
import shared.platform.settings.core.runtime.data.SettingsStorage

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.ExposedManager

import settingscache.GlobalConfig
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingscache.LocalCache
import settingscache.MetaInfo

import services.ServiceLocator

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * If mStorage is null, updates are never written and getModel returns null every time.
 */
class `ILoginSessionV542Config$$Impl`(private var mStorage: SettingsStorage?) : ILoginSessionV542Config {
    private var mExposedManager: ExposedManager
    private val mStickySettings: ConcurrentHashMap<String, Any>

    /**
     * The MetaInfo branches below run only for a null argument; a supplied payload is written
     * without them.
     */
    override fun updateSettings(data: SettingsPayload?) {
        var settingsData = data
        val acquire = MetaInfo.getInstance(GlobalConfig.getContext())
        var settingsData2: SettingsPayload? = settingsData
        if (settingsData == null) {
            // With a matching version, the local cache is consulted only when MetaInfo requests a
            // reload or the migration has not happened yet; otherwise settingsData2 stays null.
            if (`ILoginSessionV542Config$$Impl`.VERSION == acquire.getSettingsVersion("melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config")) {
                if (acquire.shouldReloadSettings(
                        "melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config",
                        ""
                    )
                ) {
                    settingsData2 = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                } else {
                    try {
                        // Setting the migration flag right after loading local data keeps
                        // subsequent null calls out of this branch; a throw in these checks is
                        // reported and applies nothing.
                        if (settingsData == null && this.mExposedManager.isUseOneSpForAppSettings() && !acquire.isOneSpMigrated("melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config")) {
                            settingsData2 =
                                LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                            acquire.setOneSpMigrated("melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config")
                        }
                    } catch (th: Throwable) {
                        iEnsure?.ensureNotReachHere(th, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // Stored version differs: reload the local settings and record the current version
                settingsData2 = LocalCache.getInstance(GlobalConfig.getContext()).getLocalSettingsData("")
                try {
                    // With one-SP enabled the version is saved only when local data was found, so
                    // an empty read leads to another reload on the next null call; with it
                    // disabled the version is saved unconditionally.
                    if (this.mExposedManager.isUseOneSpForAppSettings()) {
                        if (settingsData2 != null) {
                            acquire.setSettingsVersion(
                                "melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config",
                                `ILoginSessionV542Config$$Impl`.VERSION
                            )
                        }
                    } else {
                        acquire.setSettingsVersion(
                            "melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config",
                            `ILoginSessionV542Config$$Impl`.VERSION
                        )
                    }
                } catch (th2: Throwable) {
                    // If the flag check throws, a successful local read still gets its version
                    // saved before the error is sent to iEnsure when present.
                    if (settingsData2 != null) {
                        acquire.setSettingsVersion(
                            "melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config",
                            `ILoginSessionV542Config$$Impl`.VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(
                        th2,
                        "isUseOneSpForAppSettings error"
                    )
                }
            }
        }
        val mStorage = this.mStorage
        // For example, a null call after a version change with one-SP off and an empty local cache
        // saves the version, then returns here without apply() or a token.
        if (settingsData2 == null || mStorage == null) {
            return
        }
        val settingsJsonObject: JSONObject? = settingsData2.getAppSettings()
        // Storage changes only if the payload contains this key; otherwise the earlier string and
        // any cached model are kept.
        if (settingsJsonObject != null && settingsJsonObject.has("melolo_login_session_v542")) {
            mStorage.putString(
                "melolo_login_session_v542",
                settingsJsonObject.optString("melolo_login_session_v542")
            )
            // Dropping the cached model makes the next getModel parse the newly stored string.
            this.mCachedSettings.remove("melolo_login_session_v542")
        }
        // apply() and the token save happen for every non-null payload, with or without this key.
        mStorage.apply()
        acquire.setSettingsToken(
            "melolo_login_session_v542_com.fenrivel.novel.ssconfig.settings.v542.ILoginSessionV542Config",
            settingsData2.getToken()
        )
    }

    private val mTransientSettings: ConcurrentHashMap<String, Any>
    private val mCachedSettings: ConcurrentHashMap<String, Any>
    /**
     * Fetched once; when no IEnsure is registered, errors caught in updateSettings are silently
     * dropped.
     */
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java) as IEnsure?

    private val mInstanceCreator: InstanceCreator

    init {
        this.mStickySettings = ConcurrentHashMap<String, Any>()
        this.mTransientSettings = ConcurrentHashMap<String, Any>()
        this.mCachedSettings = ConcurrentHashMap<String, Any>()
        this.mInstanceCreator = object : InstanceCreator {
            override fun <T> create(cls: Class<T>?): T? {
                return null
            }
        }
        this.mExposedManager = ExposedManager.getInstance(GlobalConfig.getContext())

    }

    override fun getModel(): LoginSessionExpiredV542Model? {
        // Exposure is marked each time, before any lookup, even when null is returned.
        mExposedManager.markExposed("melolo_login_session_v542")
        var obj: LoginSessionExpiredV542Model?
        if (this.mCachedSettings.containsKey("melolo_login_session_v542")) {
            obj = mCachedSettings["melolo_login_session_v542"] as LoginSessionExpiredV542Model?
        } else {
            val mStorage2 = this.mStorage
            if (mStorage2 != null && mStorage2.contains("melolo_login_session_v542")) {
                val string = mStorage2.getString("melolo_login_session_v542")
                try {
                    // Parse failures are caught and produce null, so a bad stored string never
                    // throws out of getModel.
                    obj = GSON.fromJson<LoginSessionExpiredV542Model>(
                        string,
                        object : TypeToken<LoginSessionExpiredV542Model?>() {}.type
                    ) as? LoginSessionExpiredV542Model?
                } catch (e: Exception) {
                    e.printStackTrace()
                    obj = null
                }
            } else {
                obj = null
            }
            // ConcurrentHashMap cannot store null, so only a parsed model is cached; a missing or
            // unreadable setting is re-read from storage on each call.
            if (obj != null) {
                this.mCachedSettings["melolo_login_session_v542"] = obj
            }
        }
        return obj

    }

    companion object {
        private val GSON: Gson = Gson();
        /**
         * Compared with the version MetaInfo stores for this key; a mismatch makes updateSettings
         * reload local data.
         */
        private const val VERSION: Int = 1391126621
    }
}
