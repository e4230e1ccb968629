/*
 * Reads and refreshes one JSON settings entry stored under "series_ai_compliance_v546". The model
 * getter records an exposure, then returns the object in mCachedSettings, or parses the stored
 * string with Gson and caches a non-null result. Given a response, updateSettings applies it
 * directly. Given null, it compares the stored int with VERSION and checks hasChanged and the
 * exposure and fetched flags to decide whether to fetch one through DramaTracker. Any response
 * obtained has its entry copied into mStorage, evicts the cached model and saves a version
 * snapshot.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap

class `ISeriesAiComplianceV546Config$$Impl` (storage: au.SettingsStorage?) :
    ISeriesAiComplianceV546Config {
    private val mStorage = storage
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds the parsed model under the storage key; it is filled only by the getter and cleared
     * whenever updateSettings writes new JSON.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object :fu.ActorPageResult {
        override fun <T : Any?> create(type: Class<T>?): T? {
            return null
        }
    }
    private val mExposedManager = du.ExposedManager.getInstance(fu.AppContextHolder.get())

    companion object {
        // Compared with the int stored under the long key; a differing value makes a null update
        // fetch again.
        private const val VERSION: Int = 943625110
        private val GSON = Gson()
    }

    private val iEnsure = xt.ServiceLocator.get(IEnsure::class.java)
    override val model: SeriesAiComplianceV546Model?
        get() {
            // Recorded on every read, including cache hits and reads that return null.
            mExposedManager.recordExposure("series_ai_compliance_v546")
            var ret: SeriesAiComplianceV546Model? = null
            var settings = mCachedSettings["series_ai_compliance_v546"]
            if (settings != null) {
                ret = settings as SeriesAiComplianceV546Model
            } else {
                var jsonStr: String? = null
                // A null mStorage or a missing key leaves ret null and caches nothing, so each
                // later read checks storage again.
                if (mStorage?.contains("series_ai_compliance_v546") == true) {
                    jsonStr = mStorage.getString("series_ai_compliance_v546")
                    // A parse failure is printed and swallowed; the getter returns null, and the
                    // bad string is parsed again on every read until it is replaced.
                    try {
                        ret = GSON.fromJson<SeriesAiComplianceV546Model>(
                            jsonStr,
                            object : TypeToken<SeriesAiComplianceV546Model>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (ret != null) {
                    mCachedSettings.put("series_ai_compliance_v546", ret)
                }
            }

            return ret
        }

    override fun updateSettings(pageInfo: ActorPageInfo?) {
        val settingsStore = fu.SettingsStore.getInstance(fu.AppContextHolder.get())
        var settings = pageInfo
        if (pageInfo == null) {
            // Stored version differs from this config's version: reload the settings.
            if (VERSION != settingsStore.getInt("series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config")) {
                settings =
                    fu.DramaTracker.getInstance(fu.AppContextHolder.get()).fetch("")

                try {
                    // Before exposure the version is recorded whatever the fetch returned; after
                    // exposure only a non-null fetch records it, so a failed fetch leaves the
                    // mismatch and the next null update fetches again.
                    if (!this.mExposedManager.isExposed()) {
                        settingsStore.putInt(
                            "series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config",
                            VERSION
                        )
                    } else if (settings != null) {
                        settingsStore.putInt(
                            "series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    if (settings != null) {
                        settingsStore.putInt(
                            "series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(e,"isUseOneSpForAppSettings error")
                }
            } else if (settingsStore.hasChanged(
                    "series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config",
                    ""
                )
            ) {
                settings =
                    fu.DramaTracker.getInstance(fu.AppContextHolder.get()).fetch("")
            } else {
                try {
                    if (settings == null && this.mExposedManager.isExposed() && !settingsStore.wasFetched(
                            "series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config"
                        )
                    ) {
                        settings =
                            fu.DramaTracker.getInstance(fu.AppContextHolder.get()).fetch("")
                        // Marked even when the fetch returned null, so this branch does not retry
                        // a failed fetch while wasFetched reports true.
                        settingsStore.markFetched("series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e,"isUseOneSpForAppSettings error")
                }
            }
        }

        if (settings != null) {
            if (mStorage != null) {
                val json = settings.json()
                // Without this key in the response JSON, the stored string and cached model stay
                // as they were, though apply and the snapshot still run.
                if (json != null && json.has("series_ai_compliance_v546")) {
                    mStorage.putString(
                        "series_ai_compliance_v546",
                        json.optString("series_ai_compliance_v546")
                    )
                    // Evicted after the write so the next getter call parses the new string
                    // instead of returning the old object.
                    mCachedSettings.remove("series_ai_compliance_v546")
                }

                mStorage.apply()
                settingsStore.saveSnapshot(
                    "series_ai_compliance_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesAiComplianceV546Config",
                    settings.version()
                )
            }
        }
    }
}
