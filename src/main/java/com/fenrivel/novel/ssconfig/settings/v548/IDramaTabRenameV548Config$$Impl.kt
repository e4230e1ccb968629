/*
 * Serves the "drama_tab_rename_v548" setting: updateSettings stores its raw JSON text in
 * SettingsStorage, and getModel parses that text with Gson into a DramaTabRenameV548Model. With a
 * null payload, updateSettings first checks values in SettingsVersionStore under a per-interface
 * key to decide whether to fetch a payload through SettingsFetcher. Parsed models are kept in
 * mCachedSettings, and each write of the key evicts that entry so the next read parses the new
 * text.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import shared.platform.settings.core.runtime.data.SettingsResponse as SettingsPayload
import shared.platform.settings.core.runtime.data.SettingsStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingsstore.SettingsEnvironment
import settingscore.SettingsFetcher
import shared.sdk.settings.core.runtime.internal.SettingsVersionStore
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

class `IDramaTabRenameV548Config$$Impl`(private var mStorage: SettingsStorage?) : IDramaTabRenameV548Config {

    private var mExposedManager: ExposedSettingsManager
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed models, keyed by setting key. ConcurrentHashMap holds no null values, so any entry
     * found here is always a usable model.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: InstanceCreator = object : InstanceCreator {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }

    private var iEnsure: com.bytedance.services.apm.api.IEnsure?

    companion object {
        private const val VERSION = 1692619298
        private val GSON = Gson()
    }

    init {
        mExposedManager = ExposedSettingsManager.getInstance(SettingsEnvironment.getContext())
        iEnsure = ServiceLocator.get(com.bytedance.services.apm.api.IEnsure::class.java)
    }

    override fun getModel(): DramaTabRenameV548Model? {
        val key = "drama_tab_rename_v548"
        // The access is recorded on every call, including calls served from the cache.
        mExposedManager.recordAccess(key)

        if (mCachedSettings.containsKey(key)) {
            return mCachedSettings[key] as DramaTabRenameV548Model?
        }

        var value: DramaTabRenameV548Model? = null
        if (mStorage != null && mStorage!!.contains(key)) {
            val cacheValue = mStorage!!.getString(key)
            // Malformed stored JSON only prints a stack trace, so the caller receives null instead
            // of an exception.
            try {
                val type = object : TypeToken<DramaTabRenameV548Model?>() {}.type
                value = GSON.fromJson(cacheValue, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Null results are not cached, so a missing key or a failed parse goes back to storage on
        // the next call.
        if (value != null) {
            mCachedSettings[key] = value
        }
        return value
    }

    /**
     * A null payload runs the fetch logic below before anything is persisted. A null mStorage
     * means nothing is persisted at all.
     */
    override fun updateSettings(payload: SettingsPayload?) {
        var payload = payload
        val settingVersionStore =
            SettingsVersionStore.getInstance(SettingsEnvironment.getContext())
        if (payload == null) {
            // This branch runs when the int under the version key differs from VERSION. A payload
            // is fetched and VERSION is stored, so later calls with a null payload take the else
            // branch instead.
            if (VERSION != settingVersionStore.getInt("drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config")) {
                val settingsFetcher = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                payload = settingsFetcher.fetch("")
                try {
                    // Under exposure, VERSION is saved only if the fetch returned a payload, so a
                    // failed fetch is retried on a later call. Without exposure, VERSION is saved
                    // regardless of the fetch result.
                    if (mExposedManager.isExposed()) {
                        if (payload != null) {
                            settingVersionStore.putInt(
                                "drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config",
                                VERSION
                            )
                        }
                    } else {
                        settingVersionStore.putInt(
                            "drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config",
                            VERSION
                        )
                    }
                } catch (throwable: Throwable) {
                    // If the exposure check throws, VERSION is still saved only for a non-null
                    // payload, and the throwable is reported through iEnsure when that service was
                    // found.
                    if (payload != null) {
                        settingVersionStore.putInt(
                            "drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else {
                // When VERSION is already stored, a fetch happens only if this flag check passes.
                // It also happens if exposure is on and the version key is missing, and in that
                // case the key is removed after fetching.
                if (settingVersionStore.isFlagSet("drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config", "")) {
                    payload = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                        .fetch("")
                } else {
                    try {
                        if (payload == null && mExposedManager.isExposed() && !settingVersionStore.contains(
                                "drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config"
                            )
                        ) {
                            payload = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                                .fetch("")
                            settingVersionStore.remove(
                                "drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config"
                            )
                        }
                    } catch (throwable: Throwable) {
                        iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }

        // The key's JSON is copied into storage as a string and its cached model is evicted.
        // Storage is then applied and the payload's version string is recorded, even if the
        // payload lacked the key.
        if (payload != null && mStorage != null) {
            val jsonObject = payload.json
            val key = "drama_tab_rename_v548"
            if (jsonObject != null && jsonObject.has(key)) {
                mStorage!!.putString(key, jsonObject.optString(key))
                mCachedSettings.remove(key)
            }

            mStorage!!.apply()
            settingVersionStore.putString(
                "drama_tab_rename_v548_com.fenrivel.novel.ssconfig.settings.v548.IDramaTabRenameV548Config",
                payload.getVersion()
            )
        }
    }
}
