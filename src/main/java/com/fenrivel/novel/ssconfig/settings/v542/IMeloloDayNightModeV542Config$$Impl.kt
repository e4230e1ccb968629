/*
 * Backs the settings entry stored under melolo_daynight_mode, returning it as a
 * MeloloDayNightModeV542Model. getModel parses the string kept in mStorage and caches the result
 * in mCachedSettings. updateSettings replaces that string from a settings response and drops the
 * cached model, so reads after an update parse afresh. With no response given, updateSettings
 * consults SettingsPrefs, VERSION and ExposedManager to decide whether to fetch one through
 * DramaTracker.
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
 * mStorage may be null; getModel then finds nothing to parse, and updateSettings skips all writes.
 */
class `IMeloloDayNightModeV542Config$$Impl`(private val mStorage: VisibilityUtils?) : IMeloloDayNightModeV542Config {
    private val mStickySettings: ConcurrentHashMap<String, Any>
    private val mTransientSettings: ConcurrentHashMap<String, Any>
    /**
     * Cache of the parsed model under the storage key. Null is never put, because
     * ConcurrentHashMap does not accept null values.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any>
    private val mInstanceCreator: ActorPageResult
    private val mExposedManager: ExposedManager
    /**
     * Obtained once from ServiceLocator and possibly null; every use checks it first.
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
     * A cache hit returns the earlier parse. Otherwise the stored string is parsed, and the result
     * is null if mStorage is null, lacks the key, or holds text Gson cannot read.
     */
    override fun getModel(): MeloloDayNightModeV542Model? {
        mExposedManager.recordAccess("melolo_daynight_mode")
        var model: MeloloDayNightModeV542Model? = null
        if (mCachedSettings.containsKey("melolo_daynight_mode")) {
            model = mCachedSettings.get("melolo_daynight_mode") as MeloloDayNightModeV542Model?
        } else {
            if (mStorage != null && mStorage.contains("melolo_daynight_mode")) {
                val value: String? = mStorage.getString("melolo_daynight_mode")
                try {
                    // The TypeToken gives Gson the nullable model type to build.
                    model = GSON.fromJson<MeloloDayNightModeV542Model?>(
                        value,
                        object : TypeToken<MeloloDayNightModeV542Model?>() {
                        }.getType()
                    )
                } catch (e: Exception) {
                    // The exception is printed and dropped, so the caller sees null.
                    e.printStackTrace()
                }
            }
            // Failed or missing entries are not cached, so each later call tries mStorage again.
            if (model != null) {
                mCachedSettings.put("melolo_daynight_mode", model)
            }
        }

        return model
    }

    /**
     * Stores the given response, or with null decides whether to fetch one first. It then writes
     * this key's string and saves the response version in prefs.
     */
    override fun updateSettings(settingsPage: ActorPageInfo?) {
        var settingsPage = settingsPage
        val prefs = SettingsPrefs.getInstance(SettingsContext.context())
        if (settingsPage == null) {
            // Example: a stored int of anything but -301593755 means the fetch branch runs.
            // Recording VERSION afterwards sends later null-page calls to the else branch.
            if (VERSION != prefs.getInt("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config")) {
                settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                try {
                    // Exposed instances record VERSION only after a non-null fetch, so an empty
                    // fetch is retried next time. Unexposed ones record it unconditionally.
                    if (mExposedManager.isExposed()) {
                        if (settingsPage != null) {
                            prefs.putInt("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config", VERSION)
                        }
                    } else {
                        prefs.putInt("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config", VERSION)
                    }
                } catch (e: Throwable) {
                    // On a throw from the exposure check, a fetched response still gets VERSION
                    // recorded, and the error is reported to iEnsure.
                    if (settingsPage != null) {
                        prefs.putInt("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config", VERSION)
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // With VERSION matching, prefs decides through needsUpdate whether a fresh fetch
                // is due.
                if (prefs.needsUpdate("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config", "")) {
                    settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                } else {
                    try {
                        // Failing that, an exposed instance fetches once. The mark is set even
                        // when the fetch returns null, which suppresses this path afterwards.
                        if ((settingsPage == null) && mExposedManager.isExposed() && !prefs.isMarked("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config")) {
                            settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                            prefs.mark("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config")
                        }
                    } catch (e: Throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                        }
                    }
                }
            }
        }
        // Requires both a response and storage; otherwise nothing is written.
        if (settingsPage != null && mStorage != null) {
            val json = settingsPage.json
            // Only a response whose JSON has this key changes the stored string. The cache is
            // cleared after the write so getModel picks up the new value.
            if (json != null && json.has("melolo_daynight_mode")) {
                mStorage.putString("melolo_daynight_mode", json.optString("melolo_daynight_mode"))
                mCachedSettings.remove("melolo_daynight_mode")
            }
            // Apply and the version save happen even when the JSON had no entry for this key.
            mStorage.apply()
            prefs.saveSettings("melolo_daynight_mode_com.fenrivel.novel.ssconfig.settings.v542.IMeloloDayNightModeV542Config", settingsPage.version)
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * Matched against the prefs int for this class's key; a difference triggers the fetch
         * branch of updateSettings.
         */
        private const val VERSION = -301593755
    }
}
