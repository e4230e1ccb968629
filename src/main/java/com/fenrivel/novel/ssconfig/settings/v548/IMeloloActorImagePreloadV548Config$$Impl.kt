/*
 * Backs the "melolo_actor_image_preload_v548" setting with a ScrollPreloadConfig. updateSettings
 * copies the key's JSON string from a payload into SettingsStorage, and getModel turns that string
 * back into an object with Gson. When updateSettings gets no payload, values in
 * SettingsVersionStore under a per-interface key decide whether SettingsFetcher is asked for one.
 * The parsed object is held in mCachedSettings until the next write of the key removes it, which
 * forces a fresh parse.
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
import preload.ScrollPreloadConfig
import java.util.concurrent.ConcurrentHashMap

class `IMeloloActorImagePreloadV548Config$$Impl`(private var mStorage: SettingsStorage?) :
    IMeloloActorImagePreloadV548Config {

    private var mExposedManager: ExposedSettingsManager
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds the parsed config per setting key. Because ConcurrentHashMap stores no nulls, a
     * present entry is always a non-null ScrollPreloadConfig.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: InstanceCreator = object : InstanceCreator {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }

    private var iEnsure: com.bytedance.services.apm.api.IEnsure?

    companion object {
        private const val VERSION = -1273131544
        private val GSON = Gson()
    }

    init {
        mExposedManager = ExposedSettingsManager.getInstance(SettingsEnvironment.getContext())
        iEnsure = ServiceLocator.get(com.bytedance.services.apm.api.IEnsure::class.java)
    }

    override fun getModel(): ScrollPreloadConfig? {
        val key = "melolo_actor_image_preload_v548"
        // Every call counts as an access for the exposed-settings manager, whether or not the
        // cache answers it.
        mExposedManager.recordAccess(key)

        if (mCachedSettings.containsKey(key)) {
            return mCachedSettings[key] as ScrollPreloadConfig?
        }

        var value: ScrollPreloadConfig? = null
        if (mStorage != null && mStorage!!.contains(key)) {
            val cacheValue = mStorage!!.getString(key)
            // A parse failure is swallowed after printing the stack trace, so value stays null and
            // no exception reaches the caller.
            try {
                val type = object : TypeToken<ScrollPreloadConfig?>() {}.type
                value = GSON.fromJson(cacheValue, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only a successful parse is cached. A null result makes every later call read and parse
        // storage again until a valid string is stored.
        if (value != null) {
            mCachedSettings[key] = value
        }
        return value
    }

    /**
     * When the payload is null, the version checks below may fetch one first. Nothing is written
     * unless both a payload and mStorage exist.
     */
    override fun updateSettings(payload: SettingsPayload?) {
        var payload = payload
        val settingVersionStore =
            SettingsVersionStore.getInstance(SettingsEnvironment.getContext())
        if (payload == null) {
            // This branch runs when the int stored under the version key is not VERSION. It
            // fetches a payload and records VERSION, which steers later null-payload calls into
            // the else branch.
            if (VERSION != settingVersionStore.getInt("melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config")) {
                val settingsFetcher = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                payload = settingsFetcher.fetch("")
                try {
                    // If exposure is on, VERSION is stored only when the fetch produced a payload,
                    // so an empty fetch is tried again next time. If exposure is off, VERSION is
                    // stored unconditionally.
                    if (mExposedManager.isExposed()) {
                        if (payload != null) {
                            settingVersionStore.putInt(
                                "melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config",
                                VERSION
                            )
                        }
                    } else {
                        settingVersionStore.putInt(
                            "melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config",
                            VERSION
                        )
                    }
                } catch (throwable: Throwable) {
                    // When the exposure check throws, VERSION is kept only for a non-null payload,
                    // and the throwable goes to iEnsure if ServiceLocator supplied one.
                    if (payload != null) {
                        settingVersionStore.putInt(
                            "melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else {
                // Once VERSION matches, fetching happens only if this flag check is true.
                // Otherwise it happens only with exposure on and no version key present, and that
                // key is then removed.
                if (settingVersionStore.isFlagSet("melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config", "")) {
                    payload = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                        .fetch("")
                } else {
                    try {
                        if (payload == null && mExposedManager.isExposed() && !settingVersionStore.contains(
                                "melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config"
                            )
                        ) {
                            payload = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                                .fetch("")
                            settingVersionStore.remove(
                                "melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config"
                            )
                        }
                    } catch (throwable: Throwable) {
                        iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }

        // The JSON under the key is stored as text and its cached config is dropped. The storage
        // is applied afterwards, and the payload's version string is saved even when the key was
        // absent from the payload.
        if (payload != null && mStorage != null) {
            val jsonObject = payload.json
            val key = "melolo_actor_image_preload_v548"
            if (jsonObject != null && jsonObject.has(key)) {
                mStorage!!.putString(key, jsonObject.optString(key))
                mCachedSettings.remove(key)
            }

            mStorage!!.apply()
            settingVersionStore.putString(
                "melolo_actor_image_preload_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloActorImagePreloadV548Config",
                payload.getVersion()
            )
        }
    }
}
