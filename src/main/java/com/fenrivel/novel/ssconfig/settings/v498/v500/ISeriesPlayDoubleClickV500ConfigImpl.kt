/*
 * Serves the double-click model by reading a JSON string from SettingsStorage, parsing it with
 * Gson through ModelTypeToken, and caching the parsed object in memory. updateSettings copies this
 * key's JSON from an incoming or locally fetched response into storage and drops the cached
 * object, so the next model read parses the new value. Every model read is reported to
 * ExposureManager.
 */
package com.fenrivel.novel.ssconfig.settings.v498.v500

import shared.platform.settings.core.runtime.data.SettingsStorage
import shared.platform.settings.core.runtime.data.SettingsResponse as SettingsUpdate
import exposure.ExposureManager
import shared.platform.settings.core.runtime.util.AppContextHolder
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingscore.SettingsFetcher
import fu.SettingsPrefs
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import app.framework.settings.common.service.provider.ServiceProvider
import java.util.concurrent.ConcurrentHashMap

class `ISeriesPlayDoubleClickV500Config$$Impl`(
    storage: SettingsStorage?,
) : ISeriesPlayDoubleClickV500Config {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed model per storage key; it is filled after a successful parse and cleared whenever
     * updateSettings stores a new string.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private var mStorage = storage
    private val mInstanceCreator: InstanceCreator = NullInstanceCreator()
    private val mExposedManager: ExposureManager
    private val iEnsure: IEnsure?

    init {
        mExposedManager = ExposureManager.getInstance(AppContextHolder.getContext())
        this.iEnsure = ServiceProvider.get(IEnsure::class.java)
    }

    override val `model`: ISeriesPlayDoubleClickV500Model?
        get() {
            // Exposure is recorded before the cache check, so cache hits are counted too.
            mExposedManager.expose("series_play_double_click_v500")

            var cachedInstance = mCachedSettings["series_play_double_click_v500"]
            if (cachedInstance != null) {
                return cachedInstance as ISeriesPlayDoubleClickV500Model
            }

            var storage = mStorage
            if (storage != null && storage.contains("series_play_double_click_v500")) {
                val v = storage.getString("series_play_double_click_v500")

                // Example: a stored {"enable":true} yields a model with enable true, which is then
                // cached; a malformed string throws, is printed and leaves null, so later reads
                // retry the parse.
                try {
                    cachedInstance = GSON.fromJson(
                        v,
                        ModelTypeToken().type
                    )
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                    cachedInstance = null
                }
            }

            // cachedInstance is typed Any, so the is check narrows it to the model before it is
            // cached and returned.
            if (cachedInstance != null && cachedInstance is ISeriesPlayDoubleClickV500Model) {
                mCachedSettings["series_play_double_click_v500"] = cachedInstance
                return cachedInstance
            }

            return null
        }

    // Without an update, falls back to the locally fetched settings when the stored version differs
    override fun updateSettings(updateIn: SettingsUpdate?) {
        val prefs = SettingsPrefs.getInstance(AppContextHolder.getContext())!!
        var update = updateIn
        if (update == null) {
            if (VERSION != prefs.getInt(VERSION_KEY)) {
                update = SettingsFetcher.getInstance(AppContextHolder.getContext())!!
                    .fetch("")
                try {
                    // enableOneSp decides whether the version int is written only after a fetch
                    // returned data or unconditionally.
                    if (ExposureManager.enableOneSp) {
                        if (update != null) {
                            prefs.putInt(
                                VERSION,
                                VERSION_KEY
                            )
                        }
                    } else {
                        prefs.putInt(VERSION, VERSION_KEY)
                    }
                } catch (t: Throwable) {
                    if (update != null) {
                        prefs.putInt(
                            VERSION,
                            VERSION_KEY
                        )
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else {
                if (prefs.matches(
                        VERSION_KEY,
                        ""
                    )
                ) {
                    update = SettingsFetcher.getInstance(AppContextHolder.getContext()).fetch("")
                } else if (update == null) {
                    try {
                        if (ExposureManager.enableOneSp) {
                            // With the flag on and no VERSION_KEY entry, settings are fetched;
                            // errors here are only reported, not rethrown.
                            if (!prefs.has(VERSION_KEY)) {
                                update = SettingsFetcher.getInstance(AppContextHolder.getContext())!!
                                    .fetch("")

                                prefs.remove(VERSION_KEY)
                            }
                        }
                    } catch (t: Throwable) {
                        iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Without storage the method stops here, so neither the JSON nor the tag is recorded.
        val storage = mStorage ?: return
        if (update != null) {
            update.json?.let { json ->
                if (json.has("series_play_double_click_v500")) {
                    storage.putString(
                        "series_play_double_click_v500",
                        json.optString("series_play_double_click_v500"),
                    )
                    // Dropping the cached model forces the next read to parse the newly stored
                    // string.
                    mCachedSettings.remove("series_play_double_click_v500")
                }
            }
            storage.apply()
            // The response tag is saved under VERSION_KEY after every non-null update, even when
            // the JSON lacked this key.
            prefs.putString(
                VERSION_KEY,
                update.tag
            )
        }
    }

    companion object {
        private val GSON: Gson = Gson()
        /**
         * Compared with the int stored under VERSION_KEY to decide whether to fetch when
         * updateSettings gets null.
         */
        private const val VERSION = 1753067713
        private const val VERSION_KEY: String =
            "series_play_double_click_v500_com.fenrivel.novel.ssconfig.settings.v498.v500.ISeriesPlayDoubleClickV500Config"
    }
}
