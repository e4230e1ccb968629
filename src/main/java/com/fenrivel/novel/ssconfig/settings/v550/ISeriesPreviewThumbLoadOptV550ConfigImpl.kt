/*
 * Maps one stored JSON setting to a typed model and keeps that model in step with settings
 * responses. getModel looks in mCachedSettings first, otherwise reads the string from mStorage,
 * parses it with Gson and memoizes a non-null result. updateSettings copies this key's string from
 * a response into mStorage, possibly fetching the response from DramaTracker when called with
 * null, and removes the memo so the next read reparses. SettingsSpManager bookkeeping uses one
 * composite key: the storage key, an underscore and the interface's full name.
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
class `ISeriesPreviewThumbLoadOptV550Config$$Impl`(private var mStorage: VisibilityUtils?) : ISeriesPreviewThumbLoadOptV550Config {

    companion object {

        /**
         * Compared with the int stored under the composite key to decide whether a null-argument
         * update fetches a response.
         */
        private const val VERSION = 92440375
        private val GSON = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    /**
     * Only non-null parse results are stored; without an entry getModel reads mStorage again.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T : Any?> create(type: Class<T?>?): T? {
            return null
        }

    }

    private val mExposedManager: ExposureManager = ExposureManager.getInstance(AppContextHolder.get())
    /**
     * Can be null, so caught errors are reported through a safe call.
     */
    private val iEnsure =  ServiceLocator.get(IEnsure::class.java)

    /**
     * Access is recorded before the cache lookup, so hits are recorded as well as misses.
     */
    override fun getModel(): SeriesPreviewThumbLoadOptV550Model? {
        mExposedManager.recordAccess("series_preview_thumb_load_opt_v550")
        if (mCachedSettings.containsKey("series_preview_thumb_load_opt_v550")) {
            return mCachedSettings.get("series_preview_thumb_load_opt_v550") as SeriesPreviewThumbLoadOptV550Model?
        } else {
            var result: SeriesPreviewThumbLoadOptV550Model? = null
            val storage = mStorage
            // When storage is null or lacks the key, result stays null and nothing is cached, so
            // later calls recheck storage.
            if (storage != null && storage.contains("series_preview_thumb_load_opt_v550")) {
                val cachedData = storage.getString("series_preview_thumb_load_opt_v550")
                try {
                    result = GSON.fromJson<SeriesPreviewThumbLoadOptV550Model>(cachedData, object :
                        TypeToken<SeriesPreviewThumbLoadOptV550Model>() {
                    }.getType())
                } catch (e: Exception) {
                    // A malformed string leaves result null; the exception is printed and null is
                    // returned.
                    e.printStackTrace()
                }
            }
            if(result != null) {
                mCachedSettings.put("series_preview_thumb_load_opt_v550", result)
            }
            return result
        }
    }

    /**
     * A non-null tab skips fetching and marker handling and goes straight to the write step.
     */
    override fun updateSettings(tab: ActorPageInfo?) {
        val spManager = SettingsSpManager.getInstance(AppContextHolder.get())
        var realTab = tab
        if (tab == null) {

            // Example: with no int stored or one other than VERSION, a response is fetched;
            // VERSION is recorded if the fetch is non-null or if mExposedManager is disabled, so
            // with it enabled a null fetch is retried on the next null-argument call.
            if(VERSION != spManager.getInt("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config")) {
                realTab = DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                try {
                    if (mExposedManager.isEnabled()) {
                        if (realTab != null) {
                            spManager.putInt("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config",VERSION)
                        }
                    } else {
                        spManager.putInt("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config",VERSION)
                    }
                } catch (err: Throwable) {
                    // A throw from these checks still records VERSION when a response was fetched,
                    // and is passed to iEnsure.
                    if (realTab != null) {
                        spManager.putInt("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config",VERSION)
                    }
                    iEnsure?.ensureNotReachHere(err, "isUseOneSpForAppSettings error")
                }
            } else {
                // VERSION already matches; an empty value under the composite key causes a fetch
                // with no flag bookkeeping.
                if(spManager.isEmptyValue("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config", "")) {
                    realTab= DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                } else {
                    try {
                        if (realTab == null && mExposedManager.isEnabled()) {
                            // With mExposedManager enabled, this fetch runs only while isFlagSet
                            // is false and is followed by markDone on the same key.
                            if(!spManager.isFlagSet("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config") ) {
                                realTab= DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                                spManager.markDone("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config")
                            }
                        }
                    } catch (err: Throwable) {
                        iEnsure?.ensureNotReachHere(err, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Returns before writing when there is no storage, even though the markers above may
        // already have changed.
        val storage: VisibilityUtils = mStorage ?: return
        if (realTab != null) {
            val json = realTab.getJson()
            // A response without this key leaves the stored JSON and the memo as they were, yet
            // apply and the version write below still run.
            if (json != null && json.has("series_preview_thumb_load_opt_v550")) {
                val content = json.optString("series_preview_thumb_load_opt_v550")
                storage.putString("series_preview_thumb_load_opt_v550", content)
                // Removing the memo makes the next getModel parse the string just written.
                mCachedSettings.remove("series_preview_thumb_load_opt_v550")
            }
            storage.apply()
            // Records the response's getVersion string under the same composite key that also
            // holds the VERSION int.
            spManager.putString("series_preview_thumb_load_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.ISeriesPreviewThumbLoadOptV550Config", realTab.getVersion())
        }
    }
}
