/*
 * Reads and refreshes the single_tab_smooth_enter_series_v546 setting. getModel returns a model
 * cached in mCachedSettings, or else parses the JSON string kept in mStorage with Gson.
 * updateSettings writes a new string into mStorage, taken from the given response or, when none is
 * given, from one fetched via DramaTracker. It then clears the cache entry so the next getModel
 * re-parses the string.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exposure.ExposureManager
import fu.ActorPageResult
import settingscore.AppContext
import fu.DramaTracker
import settingscore.SettingsStore
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import services.ServiceLocator

class `ISingleTabSmoothEnterSeriesV546Config$$Impl`(private var mStorage: VisibilityUtils?) :
    ISingleTabSmoothEnterSeriesV546Config {

    companion object {
        /**
         * Matched against the version SettingsStore holds for the long key; a mismatch makes a
         * null-bundle update fetch and then store this value.
         */
        private const val VERSION = 1707815122
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Only non-null models are put here, so a missing or unparsable entry is read and parsed again
     * on each call.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : ActorPageResult {
        override fun <T> create(c: Class<T>?): T? {
            return null
        }
    }
    private val mExposedManager = ExposureManager.create(AppContext.getContext())
    private val iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?

    override fun getModel(): SingleTabSmoothEnterSeriesV546Model? {
        // Recorded before the cache check, so cache hits count as exposures too.
        mExposedManager.recordExposure("single_tab_smooth_enter_series_v546")
        if (mCachedSettings.containsKey("single_tab_smooth_enter_series_v546")) {
            return mCachedSettings["single_tab_smooth_enter_series_v546"] as SingleTabSmoothEnterSeriesV546Model?
        } else {
            var model: SingleTabSmoothEnterSeriesV546Model? = null
            if (mStorage != null && mStorage!!.contains("single_tab_smooth_enter_series_v546")) {
                val json = mStorage!!.getString("single_tab_smooth_enter_series_v546")
                try {
                    model = GSON.fromJson(json, object : TypeToken<SingleTabSmoothEnterSeriesV546Model?>() {}.type)
                } catch (e : Exception) {
                    e.printStackTrace()
                }
            }
            if (model != null) {
                mCachedSettings["single_tab_smooth_enter_series_v546"] = model
            }
            return model
        }
    }

    override fun updateSettings(bundle: ActorPageInfo?) {
        val sp = SettingsStore.getInstance(AppContext.getContext())
        var settingsMap: ActorPageInfo? = bundle
        // A non-null bundle skips every check below and goes straight to storage.
        if (settingsMap == null) {
            val version = sp.getVersion("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config")
            // When exposed, VERSION is written only if the fetch returned a response. When not
            // exposed, it is written even after a null fetch: that fetch stores nothing, yet it
            // sends later null-bundle calls past this branch.
            if (VERSION != version) {
                settingsMap = DramaTracker.getInstance(AppContext.getContext()).fetch("")
                try {
                    if (mExposedManager.isExposed()) {
                        if (settingsMap != null) {
                            sp.putVersion("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config", VERSION)
                        }
                    } else {
                        sp.putVersion("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config", VERSION)
                    }
                } catch (t: Throwable) {
                    // If the exposure check throws, a non-null response still marks the version
                    // current before the error goes to iEnsure, when one is registered.
                    if (settingsMap != null) {
                        sp.putVersion("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else if (sp.hasValue("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config", "")) {
                settingsMap = DramaTracker.getInstance(AppContext.getContext()).fetch("")
            } else {
                try {
                    // settingsMap is always null here, so exposure and the synced flag decide; the
                    // flag is set only after a fetch that did not throw.
                    if (settingsMap == null && mExposedManager.isExposed() && !sp.isSynced("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config")) {
                        settingsMap = DramaTracker.getInstance(AppContext.getContext()).fetch("")
                        sp.markSynced("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }

        }
        if (settingsMap != null && mStorage != null) {
            val jsonObj: JSONObject? = settingsMap.getJson()
            // Only a response carrying this key replaces the stored string and evicts the cached
            // model.
            if (jsonObj != null && jsonObj.has("single_tab_smooth_enter_series_v546")) {
                mStorage!!.putString(
                    "single_tab_smooth_enter_series_v546",
                    jsonObj.optString("single_tab_smooth_enter_series_v546")
                )
                mCachedSettings.remove("single_tab_smooth_enter_series_v546")
            }
            // Runs for any non-null response while storage is present, even one lacking this key,
            // so saveRaw records the raw response either way.
            mStorage!!.apply()

            sp.saveRaw("single_tab_smooth_enter_series_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleTabSmoothEnterSeriesV546Config", settingsMap.getRaw())
        }
    }
}
