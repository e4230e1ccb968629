/*
 * Serves the reservation recall settings from a string store and keeps a cache of parsed objects.
 * getModel returns the cached object, or parses the stored JSON string with Gson and caches any
 * non-null result. updateSettings uses the response it is given, or fetches one when none is given
 * and the saved version or markers call for it. It then writes this key's JSON into storage,
 * evicts the cached object and saves a raw snapshot, so the next getModel call parses the new
 * string.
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
 * With null storage, getModel always returns null and updateSettings returns before any write.
 */
class `IReservationRecallV546Config$$Impl`(
    storage: VisibilityUtils?,
) : IReservationRecallV546Config {
    private var mStorage = storage
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed model by key; getModel fills it, and updateSettings evicts it when a new string is
     * stored.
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
     * May be null, in which case errors caught in updateSettings go unreported.
     */
    private var iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?


    override fun getModel(): ReservationRecallV546Config? {
        val key = KEY_RESERVATION_RECALL_V546_CONFIG
        mExposedManager.recordAccess(key)

        val res: ReservationRecallV546Config?
        if (mCachedSettings.containsKey(key)) {
            res = mCachedSettings[key] as ReservationRecallV546Config?
        } else {
            var value: ReservationRecallV546Config? = null
            if (mStorage?.contains(key) == true) {
                val strValue = mStorage?.getString(key)
                try {
                    val type = object : TypeToken<ReservationRecallV546Config?>() {}.type
                    value = GSON.fromJson(strValue, type)
                } catch (e: Exception) { e.printStackTrace() }
            }
            // Null is never put, since ConcurrentHashMap rejects it; a failed or missing parse
            // therefore rereads storage on the next call.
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
            // Example: when the saved int differs from -1311373892, a fetch runs; with exposure
            // enabled the version is saved only if the fetch returned a response, so a null result
            // leads to another fetch on the next call.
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
                        // The mark is set only after a fetch that did not throw, so this fetch
                        // runs once while the version matches.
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
        if (json != null && json.has(KEY_RESERVATION_RECALL_V546_CONFIG)) {
            mStorage?.putString(KEY_RESERVATION_RECALL_V546_CONFIG, json.optString(KEY_RESERVATION_RECALL_V546_CONFIG))
            // Removing the cached object forces getModel to reparse the string just stored.
            mCachedSettings.remove(KEY_RESERVATION_RECALL_V546_CONFIG)
        }
        // Commits storage whether or not the response carried this key, then records the raw
        // response under VERSION_KEY.
        mStorage?.apply()
        store.putSnapshot(VERSION_KEY, pageInfo.getRawString())
    }

    companion object {
        private const val VERSION = -1311373892

        private const val KEY_RESERVATION_RECALL_V546_CONFIG = "reservation_recall_v546"

        private const val VERSION_KEY =
            "reservation_recall_v546_com.fenrivel.novel.ssconfig.settings.v546.IReservationRecallV546Config"

        private val GSON: Gson = Gson()
    }

}
