/*
 * Serves one stored JSON setting as a typed model and refreshes it from settings responses.
 * getModel reads the raw string from mStorage, parses it with Gson and memoizes a non-null result
 * in mCachedSettings. updateSettings copies this key's string from a response into mStorage,
 * possibly fetching the response from DramaTracker when given null, and evicts the memo.
 * SettingsSpManager bookkeeping lives under a composite key made of the storage key, an underscore
 * and the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import exposure.ExposureManager

import fu.ActorPageResult
import shared.platform.settings.core.runtime.util.AppContextHolder
import fu.DramaTracker
import fu.SettingsSpManager

import services.ServiceLocator

import java.util.concurrent.ConcurrentHashMap

/**
 * mStorage may be null; getModel then returns null and updateSettings only updates the
 * SettingsSpManager markers.
 */
class `ISeriesNextReservationConfig$$Impl`(private var mStorage: VisibilityUtils?) : ISeriesNextReservationConfig {

    companion object {

        /**
         * Checked against the int stored under the composite key to decide whether a null-argument
         * update must fetch a response.
         */
        private const val VERSION = -1546929595
        private val GSON = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    /**
     * Receives only non-null parse results; while the entry is absent, getModel goes back to
     * mStorage.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T : Any?> create(type: Class<T?>?): T? {
            return null
        }

    }

    private val mExposedManager: ExposureManager = ExposureManager.getInstance(AppContextHolder.get())
    /**
     * May be null, which is why errors are reported through a safe call.
     */
    private val iEnsure =  ServiceLocator.get(IEnsure::class.java)

    /**
     * Records the access before the lookup, so cache hits are recorded too.
     */
    override fun getModel(): SeriesNextReservationConfig? {
        mExposedManager.recordAccess("series_next_season_reservation_550")
        if (mCachedSettings.containsKey("series_next_season_reservation_550")) {
            return mCachedSettings.get("series_next_season_reservation_550") as SeriesNextReservationConfig?
        } else {
            var result: SeriesNextReservationConfig? = null
            val storage = mStorage
            // If storage is null or lacks the key, result stays null and is not cached, so each
            // later call checks storage again.
            if (storage != null && storage.contains("series_next_season_reservation_550")) {
                val cachedData = storage.getString("series_next_season_reservation_550")
                try {
                    result = GSON.fromJson<SeriesNextReservationConfig>(cachedData, object :
                        TypeToken<SeriesNextReservationConfig>() {
                    }.getType())
                } catch (e: Exception) {
                    // A malformed string leaves result null; the exception is only printed and
                    // null is returned.
                    e.printStackTrace()
                }
            }
            if(result != null) {
                mCachedSettings.put("series_next_season_reservation_550", result)
            }
            return result
        }
    }

    /**
     * A non-null tab bypasses the fetch and marker logic and is written directly.
     */
    override fun updateSettings(tab: ActorPageInfo?) {
        val spManager = SettingsSpManager.getInstance(AppContextHolder.get())
        var realTab = tab
        if (tab == null) {

            // Example: if the stored int is missing or differs from VERSION, a response is
            // fetched; VERSION is written when the fetch returns non-null or when mExposedManager
            // is disabled, so with it enabled a null fetch is retried on the next null-argument
            // call.
            if(VERSION != spManager.getInt("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig")) {
                realTab = DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                try {
                    if (mExposedManager.isEnabled()) {
                        if (realTab != null) {
                            spManager.putInt("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig",VERSION)
                        }
                    } else {
                        spManager.putInt("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig",VERSION)
                    }
                } catch (err: Throwable) {
                    // If the checks throw, VERSION is still stored when a response was fetched,
                    // and the error goes to iEnsure.
                    if (realTab != null) {
                        spManager.putInt("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig",VERSION)
                    }
                    iEnsure?.ensureNotReachHere(err, "isUseOneSpForAppSettings error")
                }
            } else {
                // VERSION already matches; an empty value under the composite key causes a fetch
                // without any flag bookkeeping.
                if(spManager.isEmptyValue("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig", "")) {
                    realTab= DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                } else {
                    try {
                        if (realTab == null && mExposedManager.isEnabled()) {
                            // With mExposedManager enabled, this fetch happens only while
                            // isFlagSet is false and is followed by markDone on the same key.
                            if(!spManager.isFlagSet("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig") ) {
                                realTab= DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                                spManager.markDone("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig")
                            }
                        }
                    } catch (err: Throwable) {
                        iEnsure?.ensureNotReachHere(err, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Returns before writing when there is no storage; marker updates made above are not
        // undone.
        val storage: VisibilityUtils = mStorage ?: return
        if (realTab != null) {
            val json = realTab.getJson()
            // A response lacking this key leaves the stored JSON and the memo untouched, but apply
            // and the version write still run.
            if (json != null && json.has("series_next_season_reservation_550")) {
                val content = json.optString("series_next_season_reservation_550")
                storage.putString("series_next_season_reservation_550", content)
                // Evicting the memo makes the next getModel reparse the new string.
                mCachedSettings.remove("series_next_season_reservation_550")
            }
            storage.apply()
            // Writes the response's getVersion string under the same composite key that also holds
            // the VERSION int.
            spManager.putString("series_next_season_reservation_550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesNextReservationConfig", realTab.getVersion())
        }
    }
}
