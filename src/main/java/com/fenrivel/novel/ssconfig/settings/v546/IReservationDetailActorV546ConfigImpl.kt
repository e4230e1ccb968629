/*
 * Serves the reservation detail actor settings from a string store and keeps a cache of parsed
 * objects. Reading model returns the cached object, or parses the stored JSON string with Gson and
 * caches any non-null result. updateSettings uses the response it is given, or fetches one when
 * none is given and the saved version or markers call for it. It then copies this key's JSON into
 * storage, evicts the cached object and saves a raw snapshot, so the next read parses the new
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
 * A null storage makes model always return null and makes updateSettings return before writing
 * anything.
 */
class `IReservationDetailActorV546Config$$Impl`(
    storage: VisibilityUtils?,
) : IReservationDetailActorV546Config {
    private var mStorage = storage
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds the parsed model by key; only the getter adds entries, and updateSettings removes one
     * when it stores a new string.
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
     * Nullable: if no IEnsure is registered, errors caught in updateSettings go unreported.
     */
    private var iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?


    override val model: ReservationDetailActorV546Config?
        get() {
            val key = KEY_RESERVATION_DETAIL_CONFIG
            mExposedManager.recordAccess(key)

            val res: ReservationDetailActorV546Config?
            if (mCachedSettings.containsKey(key)) {
                res = mCachedSettings[key] as ReservationDetailActorV546Config?
            } else {
                var value: ReservationDetailActorV546Config? = null
                if (mStorage?.contains(key) == true) {
                    val strValue = mStorage?.getString(key)
                    try {
                        val type = object : TypeToken<ReservationDetailActorV546Config?>() {}.type
                        value = GSON.fromJson(strValue, type)
                    } catch (e: Exception) { e.printStackTrace() }
                }
                // ConcurrentHashMap rejects null values, and a missing or unparsable value is left
                // uncached, so each later read tries storage again.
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
            // Example: if the saved int is anything but 77788774, a fetch runs; with exposure
            // disabled the version is saved even when the fetch returned null, so later calls take
            // the else branch instead of fetching again.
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
                        // setMarked runs only after a fetch that did not throw, so a later call
                        // with a matching version skips the fetch.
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
        if (json != null && json.has(KEY_RESERVATION_DETAIL_CONFIG)) {
            mStorage?.putString(KEY_RESERVATION_DETAIL_CONFIG, json.optString(KEY_RESERVATION_DETAIL_CONFIG))
            // Evicting here makes the next model read parse the new string instead of returning
            // the stale object.
            mCachedSettings.remove(KEY_RESERVATION_DETAIL_CONFIG)
        }
        // Storage is committed even when the response lacked this key, and the raw response is
        // then recorded under VERSION_KEY.
        mStorage?.apply()
        store.putSnapshot(VERSION_KEY, pageInfo.getRawString())
    }

    companion object {
        private const val VERSION = 77788774

        private const val KEY_RESERVATION_DETAIL_CONFIG = "series_reservation_actor_v546"

        private const val VERSION_KEY =
            "series_reservation_actor_v546_com.fenrivel.novel.ssconfig.settings.v546.IReservationDetailActorV546Config"

        private val GSON: Gson = Gson()
    }
}
