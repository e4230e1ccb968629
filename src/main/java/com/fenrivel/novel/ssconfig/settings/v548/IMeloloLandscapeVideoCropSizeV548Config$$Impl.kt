/*
 * Provides the "melolo_landscape_video_crop_size_v548" setting as a
 * MeloloLandscapeVideoCropSizeV548Model. On the write side, updateSettings puts the key's JSON
 * string from a payload into SettingsStorage. On the read side, getModel parses that string with
 * Gson and remembers the result in mCachedSettings. If updateSettings receives null, a
 * per-interface key in SettingsVersionStore determines whether SettingsFetcher is called for a
 * payload. A write of the key evicts the cached model, so the following read reflects the stored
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

class `IMeloloLandscapeVideoCropSizeV548Config$$Impl`(private var mStorage: SettingsStorage?) : IMeloloLandscapeVideoCropSizeV548Config {

    private var mExposedManager: ExposedSettingsManager
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Cache of parsed models by setting key. ConcurrentHashMap cannot hold null values, so a key
     * found here always maps to a real model.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: InstanceCreator = object : InstanceCreator {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }

    private var iEnsure: com.bytedance.services.apm.api.IEnsure?

    companion object {
        private const val VERSION = 685612955
        private val GSON = Gson()
    }

    init {
        mExposedManager = ExposedSettingsManager.getInstance(SettingsEnvironment.getContext())
        iEnsure = ServiceLocator.get(com.bytedance.services.apm.api.IEnsure::class.java)
    }

    override fun getModel(): MeloloLandscapeVideoCropSizeV548Model? {
        val key = "melolo_landscape_video_crop_size_v548"
        // The access is logged with the exposed-settings manager before the cache is consulted, so
        // cache hits are counted too.
        mExposedManager.recordAccess(key)

        if (mCachedSettings.containsKey(key)) {
            return mCachedSettings[key] as MeloloLandscapeVideoCropSizeV548Model?
        }

        var value: MeloloLandscapeVideoCropSizeV548Model? = null
        if (mStorage != null && mStorage!!.contains(key)) {
            val cacheValue = mStorage!!.getString(key)
            // If the stored string does not parse, the exception is printed and swallowed, and the
            // method returns null.
            try {
                val type = object : TypeToken<MeloloLandscapeVideoCropSizeV548Model?>() {}.type
                value = GSON.fromJson(cacheValue, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A null value is never cached. For example, when the key is absent, each call checks
        // storage again, and the first call after updateSettings stores the key parses and caches
        // it.
        if (value != null) {
            mCachedSettings[key] = value
        }
        return value
    }

    /**
     * A null payload passes through the fetch decisions below. A payload is persisted only when
     * mStorage is also non-null.
     */
    override fun updateSettings(payload: SettingsPayload?) {
        var payload = payload
        val settingVersionStore =
            SettingsVersionStore.getInstance(SettingsEnvironment.getContext())
        if (payload == null) {
            // This branch runs when the version key's int is not VERSION. A payload is fetched and
            // VERSION is written, so later null-payload calls go to the else branch.
            if (VERSION != settingVersionStore.getInt("melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config")) {
                val settingsFetcher = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                payload = settingsFetcher.fetch("")
                try {
                    // With exposure on, VERSION is written only for a non-null fetched payload,
                    // which leaves a failed fetch to be repeated. With exposure off, it is written
                    // whatever the fetch returned.
                    if (mExposedManager.isExposed()) {
                        if (payload != null) {
                            settingVersionStore.putInt(
                                "melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config",
                                VERSION
                            )
                        }
                    } else {
                        settingVersionStore.putInt(
                            "melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config",
                            VERSION
                        )
                    }
                } catch (throwable: Throwable) {
                    // A throw from the exposure check still writes VERSION only when a payload was
                    // fetched, then reports the throwable through iEnsure if that service exists.
                    if (payload != null) {
                        settingVersionStore.putInt(
                            "melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                }
            } else {
                // When VERSION already matches, a fetch happens if this flag check passes. Failing
                // that, it happens only when exposure is on and the version key is missing, and
                // the key is removed after the fetch.
                if (settingVersionStore.isFlagSet("melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config", "")) {
                    payload = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                        .fetch("")
                } else {
                    try {
                        if (payload == null && mExposedManager.isExposed() && !settingVersionStore.contains(
                                "melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config"
                            )
                        ) {
                            payload = SettingsFetcher.getInstance(SettingsEnvironment.getContext())
                                .fetch("")
                            settingVersionStore.remove(
                                "melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config"
                            )
                        }
                    } catch (throwable: Throwable) {
                        iEnsure?.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }

        // The key's JSON text is saved and its cached model removed. Storage is applied and the
        // payload's version string is stored even if the payload did not carry the key.
        if (payload != null && mStorage != null) {
            val jsonObject = payload.json
            val key = "melolo_landscape_video_crop_size_v548"
            if (jsonObject != null && jsonObject.has(key)) {
                mStorage!!.putString(key, jsonObject.optString(key))
                mCachedSettings.remove(key)
            }

            mStorage!!.apply()
            settingVersionStore.putString(
                "melolo_landscape_video_crop_size_v548_com.fenrivel.novel.ssconfig.settings.v548.IMeloloLandscapeVideoCropSizeV548Config",
                payload.getVersion()
            )
        }
    }
}
