/*
 * Serves the search result double column settings from a string store and keeps a cache of parsed
 * objects. getModel returns the cached object, or parses the stored JSON string with Gson and
 * caches any non-null result. updateSettings uses the response it is given, or fetches one when
 * none is given and the saved version or markers call for it. It then copies this key's JSON into
 * storage, evicts the cached object and saves a raw snapshot, so both methods meet through
 * mStorage and mCachedSettings.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exposure.ExposureManager
import fu.ActorPageResult
import fu.DramaTracker
import settingscore.SettingsEnv
import settingscore.SettingsStore
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

/**
 * If storage is null, getModel always returns null and updateSettings returns before any write.
 */
class `ISearchResultDoubleColumnV546Config$$Impl`(
    storage: VisibilityUtils?,
) : ISearchResultDoubleColumnV546Config {
    private var mStorage = storage
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed model by key; entries come only from getModel and are evicted by updateSettings when
     * a new string is stored.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T : Any?> create(clazz: Class<T>?): T? {
            return null
        }
    }

    /** 记录配置SDK的使用情况 */
    private var mExposedManager = ExposureManager.get(SettingsEnv.get())
    /**
     * Can be null, in which case errors caught in updateSettings are dropped without a report.
     */
    private var iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?


    override fun getModel(): SearchResultDoubleColumnV546Model? {
        val key = KEY_SEARCH_RESULT_DOUBLE_COLUMN_V546_CONFIG
        mExposedManager.recordAccess(key)

        val res: SearchResultDoubleColumnV546Model?
        if (mCachedSettings.containsKey(key)) {
            res = mCachedSettings[key] as SearchResultDoubleColumnV546Model?
        } else {
            var value: SearchResultDoubleColumnV546Model? = null
            if (mStorage?.contains(key) == true) {
                val strValue = mStorage?.getString(key)
                try {
                    val type = object : TypeToken<SearchResultDoubleColumnV546Model?>() {}.type
                    value = GSON.fromJson(strValue, type)
                } catch (e: Exception) { e.printStackTrace() }
            }
            // ConcurrentHashMap rejects null values, and leaving a failed or missing parse
            // uncached means each later call tries storage again.
            if (value != null) { mCachedSettings[key] = value }
            res = value
        }
        return res
    }


    override fun updateSettings(info: ActorPageInfo?) {
        var pageInfo = info
        val store = SettingsStore.get(SettingsEnv.get())
        // Without data passed in, the saved version and flags for this key decide whether to fetch it
        if (pageInfo == null) {
            // Example: with a saved int other than 742811815, a fetch runs; when exposure is
            // enabled and the fetch returns null, the version is not saved, so the next call
            // fetches again.
            if (VERSION != store.getInt(VERSION_KEY)) {
                pageInfo = DramaTracker.get(SettingsEnv.get()).fetch("")
                try {
                    if (mExposedManager.isEnabled()) {
                        if (pageInfo != null) {
                            store.putInt(VERSION_KEY, VERSION)
                        }
                    } else {
                        store.putInt(VERSION_KEY, VERSION)
                    }
                } catch (t: Throwable) {
                    if (pageInfo != null) {
                        store.putInt(VERSION_KEY, VERSION)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else {
                if (store.matches(VERSION_KEY, "")) {
                    pageInfo = DramaTracker.get(SettingsEnv.get()).fetch("")
                } else {
                    try {
                        // setMarked follows only a fetch that did not throw, so with a matching
                        // version this fetch runs once.
                        if (pageInfo == null && mExposedManager.isEnabled() && !store.isMarked(VERSION_KEY)) {
                            pageInfo = DramaTracker.get(SettingsEnv.get()).fetch("")
                            store.setMarked(VERSION_KEY)
                        }
                    } catch (t: Throwable) {
                        iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        if (pageInfo == null || mStorage == null) {
            return
        }
        val json = pageInfo.getJsonObject()
        if (json != null && json.has(KEY_SEARCH_RESULT_DOUBLE_COLUMN_V546_CONFIG)) {
            mStorage?.putString(KEY_SEARCH_RESULT_DOUBLE_COLUMN_V546_CONFIG, json.optString(KEY_SEARCH_RESULT_DOUBLE_COLUMN_V546_CONFIG))
            // Evicting here makes the next getModel call parse the stored string instead of
            // returning the old object.
            mCachedSettings.remove(KEY_SEARCH_RESULT_DOUBLE_COLUMN_V546_CONFIG)
        }
        // Commits storage even when the response lacked this key, then records the raw response
        // under VERSION_KEY.
        mStorage?.apply()
        store.putSnapshot(VERSION_KEY, pageInfo.getRawString())
    }

    companion object {
        private const val VERSION = 742811815

        private const val KEY_SEARCH_RESULT_DOUBLE_COLUMN_V546_CONFIG = "search_result_double_column_v546"

        private const val VERSION_KEY =
            "search_result_double_column_v546_com.fenrivel.novel.ssconfig.settings.v546.ISearchResultDoubleColumnV546Config"

        private val GSON: Gson = Gson()
    }
}
