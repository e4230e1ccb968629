/*
 * Keeps one JSON settings entry under SETTINGS_KEY in mStorage and parses it with Gson into
 * PushAuthSceneStrategyV548Model. updateSettings copies the raw JSON string for that key from a
 * SettingsResponse into mStorage and then drops the cached object. The model getter parses the
 * stored string on first read and keeps the result in mCachedSettings until the next update. When
 * updateSettings gets null, it uses the OneSpStore version and done markers and the
 * ExposureManager state to decide whether to fetch a response itself through DramaTracker.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exposure.ExposureManager
import fu.ActorPageResult
import shared.platform.settings.core.runtime.util.AppContextHolder
import fu.DramaTracker
import settingsruntime.OneSpStore
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

/**
 * When mStorage is null, the cache is never filled, so model always returns null and
 * updateSettings writes nothing.
 */
class `IPushAuthSceneStrategyV548Config$$Impl`(private val mStorage: VisibilityUtils?) : IPushAuthSceneStrategyV548Config {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds at most the one parsed model under SETTINGS_KEY. Only the getter fills it, and
     * updateSettings removes it after storing new JSON.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult? = object : ActorPageResult {
        override fun <T : Any?> create(cls: Class<T>?): T? {
            return null
        }
    }

    /**
     * Obtained once at construction. The getter records every read, and updateSettings checks
     * isExposed to decide about version writes and fetches.
     */
    private val mExposedManager: ExposureManager = ExposureManager.get(AppContextHolder.get())
    /**
     * May be null, and failures in updateSettings are reported only when it is present.
     */
    private val iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?

    override val model: PushAuthSceneStrategyV548Model?
        get() {
            // Recorded ahead of the cache check, so cached reads are recorded as well.
            mExposedManager.record(SETTINGS_KEY)
            var result: PushAuthSceneStrategyV548Model? = null
            // A hit returns without reading storage. Entries are never null because only a
            // non-null result is put.
            if (mCachedSettings.containsKey(SETTINGS_KEY)) {
                return mCachedSettings[SETTINGS_KEY] as PushAuthSceneStrategyV548Model?
            } else if(mStorage != null) {
                if(mStorage.contains(
                        SETTINGS_KEY)
                ) {
                    val json = mStorage.getString(SETTINGS_KEY)
                    try {
                        val gson = GSON
                        // The anonymous TypeToken subclass passes the full type to Gson.
                        val type = object : TypeToken<PushAuthSceneStrategyV548Model>() {
                        }.type
                        result = gson.fromJson<PushAuthSceneStrategyV548Model>(json, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // An absent key or a failed parse is not cached, so each later read checks storage
                // again until parseable JSON is stored.
                if (result != null) {
                    mCachedSettings[SETTINGS_KEY] = result
                }
            }

            return result
        }

    // Without passed-in data, the local settings data is loaded depending on the stored version state.
    override fun updateSettings(action: ActorPageInfo?) {
        // Shadows the parameter so that a fetched response can replace a null argument.
        var action = action
        val oneSpStore = OneSpStore.get(AppContextHolder.get())
        if (action == null) {
            // Any stored version other than VERSION triggers a fetch.
            if (VERSION != oneSpStore.getVersion(KEY_SETTINGS_VERSION)) {
                action = DramaTracker.get(AppContextHolder.get()).fetch("")
                try {
                    // When exposed, the version is saved only if fetch returned a response, so a
                    // null fetch is retried on the next call. When not exposed, the version is
                    // saved either way.
                    if (mExposedManager.isExposed()) {
                        if (action != null) {
                            oneSpStore.setVersion(KEY_SETTINGS_VERSION, VERSION)
                        }
                    } else {
                        oneSpStore.setVersion(KEY_SETTINGS_VERSION, VERSION)
                    }
                } catch (throwable: Throwable) {
                    // After a failure, the version is still saved if a response exists, and the
                    // throwable is reported instead of propagating.
                    if (action != null) {
                        oneSpStore.setVersion(KEY_SETTINGS_VERSION, VERSION)
                    }
                    val ensure: IEnsure? = iEnsure
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (oneSpStore.hasValue(KEY_SETTINGS_VERSION, "")
            ) {
                action = DramaTracker.get(AppContextHolder.get()).fetch("")
            } else {
                try {
                    // Fetches at most once. markDone runs only after fetch returns, so a throwing
                    // fetch leaves isDone false and the fetch is retried.
                    if (action == null && mExposedManager.isExposed()) {
                        if (!oneSpStore.isDone(KEY_SETTINGS_VERSION)) {
                            action = DramaTracker.get(AppContextHolder.get()).fetch("")
                            oneSpStore.markDone(KEY_SETTINGS_VERSION)
                        }
                    }
                } catch (throwable: Throwable) {
                    val ensure: IEnsure? = iEnsure
                    if (ensure != null) {
                        ensure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // A response without SETTINGS_KEY still reaches apply and savePayload.
        if(action != null && mStorage != null) {
            val json = action.getJsonObject()
            if (json != null && json.has(SETTINGS_KEY)
            ) {
                mStorage.putString(SETTINGS_KEY,
                    json.optString(SETTINGS_KEY))
                // Removed after putString so that the next model read parses the new JSON and does
                // not return the stale object.
                mCachedSettings.remove(SETTINGS_KEY)
            }
            // Called whether or not putString ran.
            mStorage.apply()
            // Saved for every non-null response when storage exists.
            oneSpStore.savePayload(
                KEY_PAYLOAD,
                action.getPayload()
            )
        }
    }

    companion object {
        /**
         * Serves as both the storage key and the field read from the response JSON, and matches
         * the interface's storageKey.
         */
        private const val SETTINGS_KEY = "push_auth_scene_strategy_v548"

        /**
         * Scopes the OneSpStore version and done markers to this key and interface.
         */
        private const val KEY_SETTINGS_VERSION =
            SETTINGS_KEY + "_" + "com.fenrivel.novel.ssconfig.settings.v548.IPushAuthSceneStrategyV548Config"
        private const val KEY_PAYLOAD =
            SETTINGS_KEY + "_" + "com.fenrivel.novel.ssconfig.settings.v548.IPushAuthSceneStrategyV548Config"

        /**
         * Compared with the stored version. A mismatch makes a null update fetch and usually store
         * this value.
         */
        private const val VERSION = 1344010378
        /**
         * Shared by every parse in the getter.
         */
        private val GSON = Gson()
    }
}
