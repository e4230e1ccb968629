/*
 * Reads and refreshes one stored settings entry, single_tab_longpress_more_v544, and returns it as
 * a parsed SingleTabLongpressMoreV544Model. getModel reports each read to the exposure manager. It
 * then serves the model from the in-memory cache, or parses the JSON string in mStorage with Gson
 * and caches any non-null result. updateSettings copies the entry's JSON from a settings response
 * into mStorage and drops the cached model, so the next getModel parses the new string. Called
 * with null, it first fetches a response itself, using the helper's stored int, an empty-string
 * check and a mark to decide whether to fetch.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.ExposedManager

import fu.ActorPageResult
import shared.platform.settings.core.runtime.util.AppContextHolder
import fu.DramaTracker
import settingscore.SettingsSpHelper

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

import services.ServiceLocator

class `ISingleTabLongpressMoreV544Config$$Impl`(private var mStorage: VisibilityUtils?) : ISingleTabLongpressMoreV544Config {
    companion object {
        /**
         * Compared with the int stored under this interface's helper key; a mismatch makes
         * updateSettings(null) fetch settings and then store this value.
         */
        private const val VERSION = 1845294672
        private val GSON = Gson()
    }
    
    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Filled by getModel on a successful parse and cleared by updateSettings when new JSON is
     * written, so a model parsed from an older string is not served.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T> create(c: Class<T>?): T? {
            return null
        }
    }
    /**
     * getModel reports each read to it, and updateSettings reads isExposed to decide whether to
     * store VERSION or to fetch.
     */
    private val mExposedManager: ExposedManager = ExposedManager.obtain(AppContextHolder.get())
    
      override fun getModel(): SingleTabLongpressMoreV544Model? {
        // Recorded before the cache lookup, so cached reads count as accesses too.
        mExposedManager.recordAccess("single_tab_longpress_more_v544")
        var result: SingleTabLongpressMoreV544Model?
        if (mCachedSettings.containsKey("single_tab_longpress_more_v544")) {
            // ConcurrentHashMap rejects null values, so a present key always yields a model here.
            result = mCachedSettings["single_tab_longpress_more_v544"] as SingleTabLongpressMoreV544Model?
        } else {
            result = null
            // If mStorage is null or lacks the key, result stays null and nothing is cached, so
            // the next call checks storage again.
            if (mStorage?.contains("single_tab_longpress_more_v544") == true) {
                val storedJson = mStorage?.getString("single_tab_longpress_more_v544")
                try {
                    // The TypeToken carries the model type into Gson's generic fromJson.
                    val type: Type = object : TypeToken<SingleTabLongpressMoreV544Model?>() {}.type
                    // A parse failure is only logged and leaves result null, so a bad string is
                    // re-read and re-parsed on every call until updateSettings replaces it.
                    result = GSON.fromJson<SingleTabLongpressMoreV544Model>(storedJson, type as java.lang.reflect.Type)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                
            }
        
            // Only non-null results are cached.
            if (result != null) {
                mCachedSettings["single_tab_longpress_more_v544"] = result
            }
        }
        
        return result
    }
    
    /**
     * Looked up once per instance; if the locator returns null, errors caught in updateSettings go
     * unreported.
     */
    private val iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?
    
    override fun updateSettings(actorPageInfo: ActorPageInfo?) {
        // Copied to a var so the null branch can replace it with a fetched response.
        var actorPageInfo = actorPageInfo
        val spHelper = SettingsSpHelper.obtain(AppContextHolder.get())
        // A non-null response skips all fetch logic and goes straight to the storage write below.
        if (actorPageInfo == null) {
            // is updated
            if (VERSION != spHelper.getInt("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config")) {
                // The stored int differs from VERSION (for example nothing was stored yet), so a
                // full response is fetched with an empty argument.
                actorPageInfo = DramaTracker.obtain(AppContextHolder.get()).fetchSettings("")

                try {
                    // When exposed, VERSION is stored only if the fetch returned a response, so a
                    // failed fetch is retried on the next null call; when not exposed, VERSION is
                    // stored either way.
                    if (mExposedManager.isExposed) {
                        // exposed after get settings
                        if (actorPageInfo != null) {
                            spHelper.putInt("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config", VERSION)
                        }
                    } else {
                        // not exposed
                        spHelper.putInt("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config", VERSION)
                    }
                } catch (ex: Throwable) {
                    // A fetched response still marks VERSION as handled even when the exposure
                    // check threw.
                    if (actorPageInfo != null) {
                        spHelper.putInt("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config", VERSION)
                    }

                    // After reporting, the method goes on to write any fetched response.
                    iEnsure?.ensureNotReachHere(ex, "isUseOneSpForAppSettings error")
                }
            } else if (spHelper.isStringEmpty("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config", "")) {
                // refetch
                actorPageInfo = DramaTracker.obtain(AppContextHolder.get()).fetchSettings("")
            } else {
                // try get if exposed after get settings
                try {
                    // Reached when VERSION matches and the stored string is not empty; a fetch
                    // happens only under exposure and only until the key is marked.
                    if (actorPageInfo == null && mExposedManager.isExposed) {
                        if (!spHelper.isMarked("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config")) {
                            actorPageInfo = DramaTracker.obtain(AppContextHolder.get()).fetchSettings("")
                            // The mark is set even if the fetch returned null, so this path
                            // fetches at most once per mark.
                            spHelper.mark("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config")
                        }
                    }
                } catch (ex: Throwable) {
                    iEnsure?.ensureNotReachHere(ex, "isUseOneSpForAppSettings error")
                }
            }
        }
        
        // Without mStorage nothing is written, and the response version is not stored either.
        if (actorPageInfo != null && mStorage != null) {
            val json = actorPageInfo.json
            // A response without this key leaves the stored string and cache untouched, but
            // storage is still applied and the version still stored.
            if (json != null && json.has("single_tab_longpress_more_v544")) {
                mStorage?.putString("single_tab_longpress_more_v544", json.optString("single_tab_longpress_more_v544"))
                // Dropping the cached model forces getModel to parse the new string.
                mCachedSettings.remove("single_tab_longpress_more_v544")
            }
        
            mStorage?.apply()
            // Stored under the same helper key that the null branch reads with getInt and
            // isStringEmpty.
            spHelper.putValue("single_tab_longpress_more_v544_com.fenrivel.novel.ssconfig.settings.v544.ISingleTabLongpressMoreV544Config", actorPageInfo.version)
        }
        
    }
}
