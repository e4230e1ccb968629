/*
 * Stores and serves the subscribe_experience_optimization setting. The model getter reads that
 * key's JSON from mStorage, parses it with Gson and caches the result. updateSettings decides
 * whether a null response should trigger a fetch, then writes the key's JSON and a version stamp
 * back. The fetch decision compares a stamp in SettingsStore with VERSION and considers whether
 * the getter has been read. Whenever updateSettings stores new JSON, it evicts the cached model,
 * so the next read reparses it.
 */
package com.fenrivel.novel.ssconfig.settings

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import settingsexposure.ExposedManager
import org.json.JSONObject
import services.ServiceLocator
import shared.platform.settings.core.runtime.data.SettingsResponse
import au.VisibilityUtils
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingsstore.SettingsEnvironment
import settingscore.SettingsFetcher
import settingscore.SettingsStore
import java.util.concurrent.ConcurrentHashMap

class `ISubscribeExperienceOptimizationConfig$$Impl`(private var mStorage: VisibilityUtils?) :
    ISubscribeExperienceOptimizationConfig {
    companion object {
        private const val VERSION = 2073223725
        private val GSON = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Holds parsed models by key. An entry is added only after a successful parse and removed when
     * updateSettings stores new JSON for that key.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mInstanceCreator: InstanceCreator = object : InstanceCreator {
        override fun <T : Any?> create(c: Class<T?>?): T? {
            return null
        }
    }
    /**
     * Records that the model getter has been read. updateSettings checks this when deciding
     * whether to write the version stamp.
     */
    private val mExposedManager = ExposedManager.create(SettingsEnvironment.get())
    /**
     * May be null; in that case errors caught in updateSettings are dropped without a report.
     */
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java)

    override val model: SubscribeExperienceOptimizationModel?
        get() {
            // Marks the setting as exposed on every read, even when the result is cached or null.
            mExposedManager.markExposed("subscribe_experience_optimization")
            var result: SubscribeExperienceOptimizationModel? = null
            // Presence is tested with containsKey because ConcurrentHashMap cannot hold null, and
            // failed parses are never cached.
            if (mCachedSettings.containsKey("subscribe_experience_optimization")) {
                result = mCachedSettings["subscribe_experience_optimization"] as SubscribeExperienceOptimizationModel?
            } else {
                if (mStorage?.contains("subscribe_experience_optimization") == true) {
                    val json = mStorage!!.getString("subscribe_experience_optimization")
                    // Malformed JSON is logged and leaves result null, so the next read parses the
                    // stored string again.
                    try {
                        result = GSON.fromJson(json, object : TypeToken<SubscribeExperienceOptimizationModel>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (result != null) {
                    mCachedSettings["subscribe_experience_optimization"] = result
                }
            }
            return result
        }

    override fun updateSettings(settingsResponse: SettingsResponse?) {
        // Shadowed as a var so that a fetched response can replace a null argument.
        var settingsResponse: SettingsResponse? = settingsResponse
        val sp = SettingsStore.get(SettingsEnvironment.get())

        // Only a null argument goes through the fetch decision. A supplied response goes straight
        // to the storage step below.
        if (settingsResponse == null) {
            // Taken when the stored stamp differs from VERSION: settings are fetched with an empty
            // argument and VERSION may be stamped.
            if (VERSION != sp.getInt("subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig")) {
                settingsResponse = SettingsFetcher.get(SettingsEnvironment.get()).fetch("")
                try {
                    // If the model has been read, VERSION is stamped only when the fetch returned
                    // a response, so a null fetch is retried on the next call. If the model was
                    // never read, VERSION is stamped regardless.
                    if (mExposedManager.isExposed()) {
                        if (settingsResponse != null) {
                            sp.putInt(
                                "subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig",
                                VERSION
                            )
                        }
                    } else {
                        sp.putInt(
                            "subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig",
                            VERSION
                        )
                    }
                } catch (throwable: Throwable) {
                    // Even on an error, VERSION is stamped when a response was fetched. The
                    // throwable is reported through IEnsure when that service exists.
                    if (settingsResponse != null) {
                        sp.putInt(
                            "subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig",
                            VERSION
                        )
                    }
                    if (iEnsure != null) iEnsure.ensureNotReachHere(
                        throwable,
                        "isUseOneSpForAppSettings error"
                    )
                }
            } else {
                // When sp.matches holds for the stamp key against an empty string, this fetches
                // with no further condition.
                if (sp.matches(
                        "subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig",
                        ""
                    )
                ) {
                    settingsResponse = SettingsFetcher.get(SettingsEnvironment.get()).fetch("")
                } else {
                    try {
                        // settingsResponse is always null here, so this fetches only when the
                        // model has been read and the stamp key is absent, then removes that key.
                        if (settingsResponse == null && mExposedManager.isExposed() && !sp.contains(
                                "subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig"
                            )
                        ) {
                            settingsResponse = SettingsFetcher.get(SettingsEnvironment.get()).fetch("")
                            sp.remove("subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig")
                        }
                    } catch (throwable: Throwable) {
                        if (iEnsure != null) iEnsure.ensureNotReachHere(
                            throwable,
                            "isUseOneSpForAppSettings error"
                        )
                    }
                }
            }
        }
        // Without storage nothing is persisted, although any fetch and stamp writes above have
        // already happened.
        if (mStorage == null) {
            return
        }
        // A null response, including a fetch that returned null, leaves storage and the stamp
        // untouched.
        if (settingsResponse != null) {
            val result: JSONObject? = settingsResponse.json
            // Only JSON that contains the key replaces the stored string. Other responses still
            // flush storage and rewrite the stamp below.
            if (result?.has("subscribe_experience_optimization") == true) {
                mStorage!!.putString(
                    "subscribe_experience_optimization",
                    result.optString(
                        "subscribe_experience_optimization"
                    )
                )
                // Evicts the cached model so the next getter call parses the new string instead of
                // returning the old object.
                mCachedSettings.remove("subscribe_experience_optimization")
            }
            // Flushes storage even when nothing was put for this key.
            mStorage!!.apply()
            // Overwrites the stamp key with the response's own version, replacing any VERSION
            // written above.
            sp.putValue(
                "subscribe_experience_optimization_com.fenrivel.novel.ssconfig.settings.ISubscribeExperienceOptimizationConfig",
                settingsResponse.version
            )
        }
    }
}
