/*
 * Serves the revisit reform card settings from a string store and keeps a cache of parsed objects.
 * getModel returns the cached object, or parses the stored JSON string with Gson and caches any
 * non-null result. updateSettings uses the response it is given, or fetches one when none is given
 * and the saved version or markers call for it. It then writes this key's JSON into storage,
 * evicts the cached object and saves a raw snapshot, so a read after an update sees the new value.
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
 * Null storage means getModel always returns null and updateSettings stops before writing.
 */
class `IRevisitReformCardV546Config$$Impl`(
    storage: VisibilityUtils?,
) : IRevisitReformCardV546Config {
    private var mStorage = storage
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed model by key; getModel adds to it, and updateSettings removes the entry when it
     * stores a new string.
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
     * Nullable; if absent, errors caught during updateSettings are not reported.
     */
    private var iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?


    override fun getModel(): RevisitReformCardV546Model? {
        val key = KEY_REVISIT_REFORM_CARD_V546_CONFIG
        mExposedManager.recordAccess(key)

        val res: RevisitReformCardV546Model?
        if (mCachedSettings.containsKey(key)) {
            res = mCachedSettings[key] as RevisitReformCardV546Model?
        } else {
            var value: RevisitReformCardV546Model? = null
            if (mStorage?.contains(key) == true) {
                val strValue = mStorage?.getString(key)
                try {
                    val type = object : TypeToken<RevisitReformCardV546Model?>() {}.type
                    value = GSON.fromJson(strValue, type)
                } catch (e: Exception) { e.printStackTrace() }
            }
            // ConcurrentHashMap cannot hold null, and skipping a failed or missing parse means
            // storage is read again on the next call.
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
            // Example: if the saved int is not -818757969, a fetch runs; with exposure disabled
            // the version is saved even when the fetch yields null, so later calls go to the else
            // branch instead of fetching again.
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
                        // The mark is written only after a fetch that did not throw, so with a
                        // matching version this fetch happens once.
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
        if (json != null && json.has(KEY_REVISIT_REFORM_CARD_V546_CONFIG)) {
            mStorage?.putString(KEY_REVISIT_REFORM_CARD_V546_CONFIG, json.optString(KEY_REVISIT_REFORM_CARD_V546_CONFIG))
            // Eviction makes the next getModel call parse the newly stored string.
            mCachedSettings.remove(KEY_REVISIT_REFORM_CARD_V546_CONFIG)
        }
        // Storage is committed even if this key was absent from the response, and the raw response
        // is then recorded under VERSION_KEY.
        mStorage?.apply()
        store.putSnapshot(VERSION_KEY, pageInfo.getRawString())
    }

    companion object {
        private const val VERSION = -818757969

        private const val KEY_REVISIT_REFORM_CARD_V546_CONFIG = "revisit_reform_card_v546"

        private const val VERSION_KEY =
            "revisit_reform_card_v546_com.fenrivel.novel.ssconfig.settings.v546.IRevisitReformCardV546Config"

        private val GSON: Gson = Gson()
    }

}
