/*
 * Serves one remotely delivered setting, "series_player_callback_opt", as a parsed
 * SeriesPlayerCallbackOptV548Model. updateSettings copies that key's JSON string from a settings
 * response into mStorage and drops the cached model. getModel then parses the stored string with
 * Gson and caches the result. When no response is passed in, updateSettings may load one through
 * DramaTracker, guarded by a version number and a marker kept per interface in SettingsStore.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager
import fu.ActorPageResult
import settingsruntime.AppContextProvider
import fu.DramaTracker
import settingscore.SettingsStore
import java.util.concurrent.ConcurrentHashMap
import services.ServiceLocator

/**
 * Reads the settings stored under "series_player_callback_opt" and caches the parsed model.
 */
class `ISeriesPlayerCallbackOptV548Config$$Impl`(storage: VisibilityUtils?) :
    ISeriesPlayerCallbackOptV548Config {

    companion object {
        private val GSON = Gson()
        /**
         * Compared with the version saved in SettingsStore; a mismatch makes updateSettings load a
         * response and then record this value.
         */
        private const val VERSION = 1933460111
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds parsed models by storage key; updateSettings removes the entry whenever it writes a
     * new string.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : ActorPageResult {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }

    private var mStorage: VisibilityUtils? = storage

    /**
     * May be null when no IEnsure service is registered, in which case the error reports below do
     * nothing.
     */
    private var iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?

    private var mExposedManager = ExposedSettingsManager.get(AppContextProvider.getContext())

    override fun getModel(): SeriesPlayerCallbackOptV548Model? {
        mExposedManager.expose("series_player_callback_opt")
        val key = "series_player_callback_opt"
        // Only non-null models are ever cached, so a missing key or a failed parse makes every
        // later call read storage again.
        if (mCachedSettings.containsKey(key)) {
            return mCachedSettings[key] as SeriesPlayerCallbackOptV548Model?
        }

        var model: SeriesPlayerCallbackOptV548Model? = null
        if (mStorage != null && mStorage?.contains(key) == true) {
            val json = mStorage?.getString(key)
            try {
                val type = object : TypeToken<SeriesPlayerCallbackOptV548Model?>() {}.type
                model = GSON.fromJson(json, type)
            } catch (e: Exception) {
                // Malformed JSON is only printed, leaving model null.
                e.printStackTrace()
            }
        }

        model?.let {
            mCachedSettings[key] = it
        }
        return model
    }

    override fun updateSettings(pageInfo: ActorPageInfo?) {
        var pageInfo = pageInfo
        val sp = SettingsStore.get(AppContextProvider.getContext())
        if (pageInfo == null) {
            // The version key is the storage key plus the interface's full class name, e.g.
            // "series_player_callback_opt_com.fenrivel.novel.ssconfig.settings.v548.ISeriesPlayerCallbackOptV548Config".
            if (VERSION != sp.getVersion("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}")) {
                pageInfo = DramaTracker.get(AppContextProvider.getContext()).load("")
                try {
                    // Outside one-SP mode the version is recorded even when the load returned
                    // null; in that mode only a non-null load records it, so a later call tries
                    // again.
                    if (!mExposedManager.isUseOneSpForAppSettings()) {
                        sp.putVersion("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}", VERSION)
                    } else {
                        if (pageInfo != null) {
                            sp.putVersion("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}", VERSION)
                        }
                    }
                } catch (e: Throwable) {
                    // If the mode check throws, the version is still recorded when a response was
                    // loaded, and the error is reported.
                    if (pageInfo != null) {
                        sp.putVersion("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                if (sp.matches("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}", "")) {
                    pageInfo = DramaTracker.get(AppContextProvider.getContext()).load("")
                } else {
                    try {
                        // With matching versions, one-SP mode loads a response only once, because
                        // the marker set afterwards makes later calls skip this branch.
                        if (pageInfo == null && mExposedManager.isUseOneSpForAppSettings() && !sp.hasMarker("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}")) {
                            pageInfo = DramaTracker.get(AppContextProvider.getContext()).load("")
                            sp.setMarker("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}")
                        }
                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }

        // Nothing is stored when neither the caller nor any fallback load produced a response.
        if (pageInfo == null) return

        if (mStorage != null) {
            val json = pageInfo.json
            if (json != null) {
                // An absent key leaves the stored value and the cache alone; a present key
                // overwrites the string and drops the cached model so the next getModel parses the
                // new value.
                if (json.has("series_player_callback_opt")) {
                    mStorage?.putString("series_player_callback_opt", json.optString("series_player_callback_opt"))
                    mCachedSettings.remove("series_player_callback_opt")
                }
            }
            // Runs even when the key was absent; with a null mStorage neither the value nor the
            // raw response is saved.
            mStorage?.apply()
            sp.putSettings("series_player_callback_opt_${ISeriesPlayerCallbackOptV548Config::class.java.name}", pageInfo.raw)
        }
    }
}
