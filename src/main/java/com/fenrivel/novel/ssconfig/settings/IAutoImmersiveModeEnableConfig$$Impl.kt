/*
 * Serves one setting, kept as a JSON string under "auto_immersive_mode_enable" in a
 * SettingsStorage. The model getter parses that string with Gson and caches the result in
 * mCachedSettings. updateSettings takes the given update, or fetches one when a version, token or
 * first-fetch check calls for it, writes the raw JSON back, evicts the cache entry and saves the
 * token; that eviction makes the next getter call reparse. Version, token and fetched marks live
 * in SettingsPrefs under the key joined to the interface name.
 */
package com.fenrivel.novel.ssconfig.settings

import shared.platform.settings.core.runtime.data.SettingsStorage
import shared.platform.settings.core.runtime.data.SettingsResponse as SettingsUpdate
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exposure.ExposureManager
import shared.platform.settings.core.runtime.util.AppContextHolder
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingscore.SettingsFetcher
import fu.SettingsPrefs
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

/**
 * Nullable: without storage the getter always returns null and updateSettings writes nothing.
 */
class `IAutoImmersiveModeEnableConfig$$Impl` constructor(
    private var mStorage: SettingsStorage?
)  : IAutoImmersiveModeEnableConfig {
    private val iEnsure: IEnsure?
    private val mExposedManager: ExposureManager
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * ConcurrentHashMap rejects null values, which is why only non-null models are put here.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: InstanceCreator = NullInstanceCreator()

    // Creates no instances; every request yields null
    class NullInstanceCreator : InstanceCreator {
        override fun <T> create(clazz: Class<T>): T? = null
    }

    /**
     * Subclassing TypeToken captures the generic type so Gson can deserialize into the model
     * class.
     */
    class ModelTypeToken : TypeToken<AutoImmersiveModeEnableModel>()

    companion object {
        /**
         * Compared with the version saved in SettingsPrefs; a mismatch makes updateSettings fetch
         * when no update is passed.
         */
        private const val VERSION: Int = 114509195
        private val GSON = Gson()
    }

    init {
        mExposedManager = ExposureManager.getInstance(AppContextHolder.getContext())
        iEnsure = ServiceLocator.getService(IEnsure::class.java) as IEnsure?
    }

    override val model: AutoImmersiveModeEnableModel?
        get() {
            // The key is marked exposed on every read, including cache hits and reads that return
            // null.
            mExposedManager.markExposed("auto_immersive_mode_enable");
            var model: AutoImmersiveModeEnableModel? = null
            if (mCachedSettings.containsKey("auto_immersive_mode_enable")) {
                model = mCachedSettings.get("auto_immersive_mode_enable") as AutoImmersiveModeEnableModel?
            } else {
                val storage = mStorage
                val json =
                    if (storage == null || !storage.contains("auto_immersive_mode_enable")) null else storage.getString(
                        "auto_immersive_mode_enable"
                    )
                model = if (json == null) null else {
                    try {
                        GSON.fromJson<AutoImmersiveModeEnableModel>(json, ModelTypeToken().type)
                    } catch (e: Exception) {
                        // A parse failure yields null, which is not cached, so the next read
                        // parses the stored string again.
                        e.printStackTrace()
                        null
                    }
                }
                if (model != null) {
                    mCachedSettings["auto_immersive_mode_enable"] = model
                }
            }
            return model
        }

    /**
     * A non-null update skips all fetching. With null, a version mismatch forces a fetch and
     * records VERSION; otherwise a changed token forces a fetch; otherwise, in one-SP mode, one
     * fetch happens if the key is not yet marked fetched.
     */
    override fun updateSettings(update: SettingsUpdate?) {
        var mCurrentUpdate: SettingsUpdate? = update
        val prefs = SettingsPrefs.getInstance(AppContextHolder.getContext())
        if (mCurrentUpdate == null) {
            if (VERSION != prefs.getVersion("auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig")) {
                mCurrentUpdate = SettingsFetcher.getInstance(AppContextHolder.getContext()).loadSettings("")
                try {
                    // In one-SP mode the version is saved only when the fetch returned data, so a
                    // null result leaves the mismatch for the next call; otherwise it is saved
                    // regardless.
                    if (ExposureManager.useOneSpForAppSettings) {
                        if (null != mCurrentUpdate) {
                            prefs.setVersion(
                                VERSION,
                                "auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig"
                            )
                        }
                    } else {
                        prefs.setVersion(
                            VERSION,
                            "auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig"
                        )
                    }
                } catch (e: Throwable) {
                    // If reading the flag throws, the version is still saved when data was
                    // fetched, and the error goes to IEnsure.
                    if (null != mCurrentUpdate) {
                        prefs.setVersion(
                            VERSION,
                            "auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig"
                        )
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else if (prefs.isTokenChanged(
                    "auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig",
                    "")
            ) {
                mCurrentUpdate = SettingsFetcher.getInstance(AppContextHolder.getContext()).loadSettings("")
            } else if (mCurrentUpdate == null) {
                try {
                    if (ExposureManager.useOneSpForAppSettings && !prefs.hasFetched("auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig")) {
                        mCurrentUpdate = SettingsFetcher.getInstance(AppContextHolder.getContext()).loadSettings("")
                        // markFetched runs only after loadSettings returns, so a throwing fetch
                        // leaves the key unmarked.
                        prefs.markFetched("auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig")
                    }
                } catch (e: Throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            }
        }
        val storage = mStorage
        // Nothing is written unless both an update and storage exist. If the update's JSON lacks
        // the key, the stored value and cache stay as they were, but apply and the token save
        // still run.
        if (null != mCurrentUpdate) {
            if (null != storage) {
                val body = mCurrentUpdate.settingsJson
                if (null != body) {
                    if (body.has("auto_immersive_mode_enable")) {
                        // optString stores the value as text; for a nested object that text is its
                        // JSON, which the getter later parses.
                        storage.putString(
                            "auto_immersive_mode_enable",
                            body.optString("auto_immersive_mode_enable")
                        )
                        mCachedSettings.remove("auto_immersive_mode_enable")
                    }
                }
                storage.apply()
                // The saved token is what isTokenChanged compares against on a later call without
                // an update.
                prefs.putToken(
                    "auto_immersive_mode_enable_com.fenrivel.novel.ssconfig.settings.IAutoImmersiveModeEnableConfig",
                    mCurrentUpdate.token
                )
            }
        }
    }
}
