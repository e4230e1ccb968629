/*
 * Serves the settings entry "profile_library_three_column_v544". getConfig turns the stored JSON
 * string into a ProfileLibraryThreeColumnV544Config and caches it. updateSettings may fetch a
 * settings response, copies this entry's string into mStorage and evicts the cached object. The
 * two methods are linked only by mStorage and mCachedSettings, so getConfig returns new data only
 * after updateSettings has written and evicted. SettingsPrefs holds the version and migration
 * markers under the storage key, "_" and the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.SettingsExposureManager

import fu.ActorPageResult
import settingscore.AppContext
import fu.DramaTracker
import fu.SettingsPrefs

import java.util.concurrent.ConcurrentHashMap

import services.ServiceLocator

class `IProfileLibraryThreeColumnV544Config$$Impl`(storage: VisibilityUtils?) : IProfileLibraryThreeColumnV544Config {

    companion object {
        /**
         * Matched against the int stored under the composite prefs key; a stored 1992042957 means
         * no version-driven fetch is made.
         */
        private const val VERSION: Int = 1992042957
        private val GSON = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    /**
     * Parsed objects by storage key; written by getConfig, removed by updateSettings after a new
     * string is stored.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {

        override fun<T> create(c: Class<T>): T? {
            return null
        }
    }

    /**
     * When null, getConfig always returns null and updateSettings stores nothing.
     */
    private var mStorage: VisibilityUtils? = storage

    private var mExposedManager: SettingsExposureManager

    private var iEnsure: IEnsure? = null

    /**
     * The exposure manager and IEnsure are looked up once here; iEnsure may be null, so reports
     * use ?. and are then skipped.
     */
    init {
        mExposedManager = SettingsExposureManager.get(AppContext.get())
        iEnsure = ServiceLocator.get(IEnsure::class.java) as IEnsure?
    }

    override fun getConfig(): ProfileLibraryThreeColumnV544Config? {
        // Recorded on every call, cache hit or not.
        mExposedManager.recordAccess("profile_library_three_column_v544")
        var profileLibraryThreeColumnV544Config: ProfileLibraryThreeColumnV544Config? = null
        val value = "profile_library_three_column_v544"
        if (mCachedSettings.containsKey(value)) {
            return mCachedSettings[value] as ProfileLibraryThreeColumnV544Config?
        }
        // Null storage, an absent key or a Gson exception all leave the result null; exceptions
        // are only printed.
        if (mStorage != null && mStorage!!.contains(value)) {
            val json: String? = mStorage!!.getString(value)
            try {
                val listType = object : TypeToken<ProfileLibraryThreeColumnV544Config>() {}.type
                profileLibraryThreeColumnV544Config = GSON.fromJson(json, listType)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
        // Only a non-null object is cached, so a miss hits storage again next time;
        // ConcurrentHashMap rejects null values with NullPointerException.
        if (profileLibraryThreeColumnV544Config != null) {
            mCachedSettings[value] = profileLibraryThreeColumnV544Config!!
        }
        return profileLibraryThreeColumnV544Config
    }

    /**
     * A non-null argument bypasses all fetch logic and is written directly; a null one may be
     * replaced by a DramaTracker fetch in one of three branches.
     */
    override fun updateSettings(actorPageInfo: ActorPageInfo?) {
        var needUseActor = actorPageInfo
        val prefs = SettingsPrefs.get(AppContext.get())
        if (needUseActor == null) {
            // Stored version differs from this one: fetch the data again and record the version
            if (VERSION != prefs.getInt("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config")) {
                // When exposed, VERSION is stored only if data came back, so a null fetch is
                // retried next time; when not exposed it is stored either way.
                needUseActor = DramaTracker.get(AppContext.get()).fetch("")
                try {
                    if (mExposedManager.isExposed()) {
                        if (needUseActor != null) {
                            prefs.putInt("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config", VERSION)
                        }
                    } else {
                        prefs.putInt("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config", VERSION)
                    }
                } catch (e: Throwable) {
                    // A throw from the exposure check still stores VERSION when data was fetched,
                    // then goes to iEnsure.
                    if (needUseActor != null) {
                        prefs.putInt("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (prefs.isEmptyValue("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config", "")) {
                // Version matches but isEmptyValue reports true for the key: fetch again, leaving
                // the recorded VERSION as it is.
                needUseActor = DramaTracker.get(AppContext.get()).fetch("")
            } else {
                try {
                    // One fetch while exposed and not yet migrated; markMigrated follows even when
                    // the fetch returned null, but not when it throws.
                    if (needUseActor == null && mExposedManager.isExposed() && !prefs.wasMigrated("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config")) {
                        needUseActor = DramaTracker.get(AppContext.get()).fetch("")
                        prefs.markMigrated("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Needs both a response and storage; otherwise nothing is written and the response version
        // is not stored.
        if (needUseActor != null && mStorage != null) {
            val actorJsonObject = needUseActor.jsonObject
            if (actorJsonObject != null) {
                val value = "profile_library_three_column_v544"
                if (actorJsonObject.has(value)) {
                    mStorage!!.putString(value, actorJsonObject.optString(value))
                    // Evicting after putString makes the next getConfig parse the new string
                    // rather than return the stale object.
                    mCachedSettings.remove(value)
                }
            }
            // apply and putValue run even when the response has no entry for this key.
            mStorage!!.apply()
            prefs.putValue("profile_library_three_column_v544_com.fenrivel.novel.ssconfig.settings.v544.IProfileLibraryThreeColumnV544Config", needUseActor.version)
        }
    }

}
