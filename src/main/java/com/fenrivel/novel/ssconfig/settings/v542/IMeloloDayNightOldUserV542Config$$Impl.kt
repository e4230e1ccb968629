/*
 * Backs the settings entry stored under melolo_daynight_mode_old_user, typed as
 * MeloloDayNightOldUserV542Model. getModel lazily parses the stored string and keeps the result in
 * mCachedSettings. updateSettings overwrites the string from a settings response and evicts the
 * cached model, so getModel re-parses after an update. When called without a response,
 * updateSettings chooses between fetching from DramaTracker or doing nothing, based on
 * SettingsPrefs, VERSION and ExposedManager.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.ExposedManager

import fu.ActorPageResult
import fu.DramaTracker
import shared.platform.config.core.settings.internal.SettingsContext
import fu.SettingsPrefs

import java.util.concurrent.ConcurrentHashMap

import services.ServiceLocator

/**
 * A null mStorage makes getModel return null unless a model is already cached, and makes
 * updateSettings write nothing.
 */
class `IMeloloDayNightOldUserV542Config$$Impl`(private val mStorage: VisibilityUtils?) : IMeloloDayNightOldUserV542Config {
    private val mStickySettings: ConcurrentHashMap<String, Any>
    private val mTransientSettings: ConcurrentHashMap<String, Any>
    /**
     * One parsed model at most, under the storage key. Because ConcurrentHashMap forbids null
     * values, getModel caches only non-null results.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any>
    private val mInstanceCreator: ActorPageResult
    private val mExposedManager: ExposedManager
    /**
     * May be null if ServiceLocator has no IEnsure, hence the guards at each use.
     */
    private val iEnsure: IEnsure?

    init {
        mStickySettings = ConcurrentHashMap()
        mTransientSettings = ConcurrentHashMap()
        mCachedSettings = ConcurrentHashMap()
        mInstanceCreator = object : ActorPageResult {
            override fun <T> create(type: Class<T>): T? {
                return null
            }
        }
        mExposedManager = ExposedManager.getInstance(SettingsContext.context())
        iEnsure = ServiceLocator.get(IEnsure::class.java) as IEnsure?
    }

    /**
     * Serves the cached model if one exists. Otherwise it parses mStorage's string, returning null
     * for null storage, an absent key, or a parse failure.
     */
    override fun getModel(): MeloloDayNightOldUserV542Model? {
        mExposedManager.recordAccess("melolo_daynight_mode_old_user")
        var model: MeloloDayNightOldUserV542Model? = null
        if (mCachedSettings.containsKey("melolo_daynight_mode_old_user")) {
            model = mCachedSettings.get("melolo_daynight_mode_old_user") as MeloloDayNightOldUserV542Model?
        } else {
            if (mStorage != null && mStorage.contains("melolo_daynight_mode_old_user")) {
                val value: String? = mStorage.getString("melolo_daynight_mode_old_user")
                try {
                    // Parsing goes through Gson with a TypeToken of the nullable model type.
                    model = GSON.fromJson<MeloloDayNightOldUserV542Model?>(
                        value,
                        object : TypeToken<MeloloDayNightOldUserV542Model?>() {
                        }.getType()
                    )
                } catch (e: Exception) {
                    // The exception is printed only, so a bad stored string reads as null.
                    e.printStackTrace()
                }
            }
            // Null results stay uncached, so mStorage is consulted again on the next call.
            if (model != null) {
                mCachedSettings.put("melolo_daynight_mode_old_user", model)
            }
        }

        return model
    }

    /**
     * Writes this key from the given response. If none is given, it may fetch one first. It then
     * saves the response version in prefs.
     */
    override fun updateSettings(settingsPage: ActorPageInfo?) {
        var settingsPage = settingsPage
        val prefs = SettingsPrefs.getInstance(SettingsContext.context())
        if (settingsPage == null) {
            // Example: unless prefs holds 315547261 for this key, the method fetches here. Once
            // VERSION is recorded, later null-page calls go to the else branch.
            if (VERSION != prefs.getInt("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config")) {
                settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                try {
                    // If exposed, VERSION is saved only when the fetch returned something, so an
                    // empty result is retried later. If not exposed, it is saved anyway.
                    if (mExposedManager.isExposed()) {
                        if (settingsPage != null) {
                            prefs.putInt("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config", VERSION)
                        }
                    } else {
                        prefs.putInt("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config", VERSION)
                    }
                } catch (e: Throwable) {
                    // Should the exposure check throw, a fetched response still gets VERSION
                    // saved, and iEnsure receives the error.
                    if (settingsPage != null) {
                        prefs.putInt("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config", VERSION)
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // VERSION matches; a fetch happens only if prefs.needsUpdate says this key is due.
                if (prefs.needsUpdate("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config", "")) {
                    settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                } else {
                    try {
                        // Otherwise, when exposed and not yet marked, fetch once. The mark is set
                        // regardless of the fetch result, so this path does not repeat while the
                        // mark holds.
                        if ((settingsPage == null) && mExposedManager.isExposed() && !prefs.isMarked("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config")) {
                            settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                            prefs.mark("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config")
                        }
                    } catch (e: Throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                        }
                    }
                }
            }
        }
        // Skips all writing when there is no response or no storage.
        if (settingsPage != null && mStorage != null) {
            val json = settingsPage.json
            // The stored string changes only when the response JSON contains this key. Eviction
            // follows the write so getModel re-parses the new value.
            if (json != null && json.has("melolo_daynight_mode_old_user")) {
                mStorage.putString("melolo_daynight_mode_old_user", json.optString("melolo_daynight_mode_old_user"))
                mCachedSettings.remove("melolo_daynight_mode_old_user")
            }
            // Apply and the version save run even when the key was absent from the JSON.
            mStorage.apply()
            prefs.saveSettings("melolo_daynight_mode_old_user_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightOldUserV542Config", settingsPage.version)
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * Checked against the int in prefs under this class's key; any other value sends a
         * null-page updateSettings call into the fetch branch.
         */
        private const val VERSION = 315547261
    }
}
