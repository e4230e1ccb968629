/*
 * Backs the settings entry stored under melolo_coin_widget_adoption_v542. getModel parses the
 * stored JSON string into a MeloloCoinWidgetAdoptionV542Model and caches it in mCachedSettings.
 * updateSettings writes a new string from a settings response into mStorage and evicts that cached
 * model, so the next getModel parses again. When updateSettings gets no response, it uses
 * SettingsPrefs state, VERSION and ExposedManager to decide whether to fetch one from DramaTracker
 * itself.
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
 * mStorage is nullable; when it is null, getModel returns null unless a model is already cached,
 * and updateSettings writes nothing.
 */
class `IMeloloCoinWidgetAdoptionV542Config$$Impl`(private val mStorage: VisibilityUtils?) : IMeloloCoinWidgetAdoptionV542Config {
    private val mStickySettings: ConcurrentHashMap<String, Any>
    private val mTransientSettings: ConcurrentHashMap<String, Any>
    /**
     * Holds at most one parsed model under the storage key. ConcurrentHashMap rejects null values,
     * so only non-null models are ever put here.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any>
    private val mInstanceCreator: ActorPageResult
    private val mExposedManager: ExposedManager
    /**
     * Looked up once at construction and may be null, so each report through it is guarded.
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
     * Returns the cached model if there is one, otherwise parses the stored string. The result is
     * null when mStorage is null, the key is absent or parsing fails.
     */
    override fun getModel(): MeloloCoinWidgetAdoptionV542Model? {
        // Access is recorded on every call, whether or not the cache hits.
        mExposedManager.recordAccess("melolo_coin_widget_adoption_v542")
        var model: MeloloCoinWidgetAdoptionV542Model? = null
        if (mCachedSettings.containsKey("melolo_coin_widget_adoption_v542")) {
            model = mCachedSettings.get("melolo_coin_widget_adoption_v542") as MeloloCoinWidgetAdoptionV542Model?
        } else {
            if (mStorage != null && mStorage.contains("melolo_coin_widget_adoption_v542")) {
                val value: String? = mStorage.getString("melolo_coin_widget_adoption_v542")
                try {
                    // Gson parses with a TypeToken for the nullable model type; a parse failure
                    // leaves model null.
                    model = GSON.fromJson<MeloloCoinWidgetAdoptionV542Model?>(
                        value,
                        object : TypeToken<MeloloCoinWidgetAdoptionV542Model?>() {
                        }.getType()
                    )
                } catch (e: Exception) {
                    // The error is swallowed, so a malformed stored string yields null instead of
                    // an exception to the caller.
                    e.printStackTrace()
                }
            }
            // Only successful parses are cached, so a missing or unparseable entry is read from
            // mStorage again on each call.
            if (model != null) {
                mCachedSettings.put("melolo_coin_widget_adoption_v542", model)
            }
        }

        return model
    }

    /**
     * Takes a response to store. If it is null, the method first decides whether to fetch one from
     * DramaTracker. Then it writes the entry and records the response version in prefs.
     */
    override fun updateSettings(settingsPage: ActorPageInfo?) {
        var settingsPage = settingsPage
        val prefs = SettingsPrefs.getInstance(SettingsContext.context())
        if (settingsPage == null) {
            // Example: if prefs holds any int other than -198549546 for this key, this branch
            // fetches a response. It usually records VERSION too, so later null-page calls take
            // the else branch instead.
            if (VERSION != prefs.getInt("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config")) {
                settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                try {
                    // When exposed, VERSION is recorded only after a non-null fetch, so an empty
                    // fetch is retried on the next null-page call. When not exposed, it is
                    // recorded regardless.
                    if (mExposedManager.isExposed()) {
                        if (settingsPage != null) {
                            prefs.putInt("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config", VERSION)
                        }
                    } else {
                        prefs.putInt("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config", VERSION)
                    }
                } catch (e: Throwable) {
                    // If the exposure check throws, VERSION is still recorded when a response was
                    // fetched, and the error is reported to iEnsure.
                    if (settingsPage != null) {
                        prefs.putInt("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config", VERSION)
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // VERSION already matches here; a fetch happens only when prefs reports that this
                // key needs an update.
                if (prefs.needsUpdate("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config", "")) {
                    settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                } else {
                    try {
                        // Otherwise, an exposed instance fetches once. The mark is set whether or
                        // not the fetch returned a response, so this path stays skipped while the
                        // mark holds.
                        if ((settingsPage == null) && mExposedManager.isExposed() && !prefs.isMarked("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config")) {
                            settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                            prefs.mark("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config")
                        }
                    } catch (e: Throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                        }
                    }
                }
            }
        }
        // Nothing is written when no response was given or fetched, or when mStorage is null.
        if (settingsPage != null && mStorage != null) {
            val json = settingsPage.json
            // The string is stored only if the response JSON has this key. The cached model is
            // removed after the write, so the next getModel parses the new string rather than
            // returning the old model.
            if (json != null && json.has("melolo_coin_widget_adoption_v542")) {
                mStorage.putString("melolo_coin_widget_adoption_v542", json.optString("melolo_coin_widget_adoption_v542"))
                mCachedSettings.remove("melolo_coin_widget_adoption_v542")
            }
            // apply() and the version save still run when the JSON lacked this key.
            mStorage.apply()
            prefs.saveSettings("melolo_coin_widget_adoption_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloCoinWidgetAdoptionV542Config", settingsPage.version)
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * Compared with the int saved in prefs under this class's key; a mismatch sends a
         * null-page updateSettings call into the fetch branch.
         */
        private const val VERSION = -198549546
    }
}
