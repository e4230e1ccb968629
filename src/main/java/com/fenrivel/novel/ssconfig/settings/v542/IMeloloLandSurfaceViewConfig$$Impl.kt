/*
 * Backs the settings entry stored under melolo_land_surface_view_config_v542 as a
 * MeloloLandSurfaceViewConfigModel. getModel parses the string held in mStorage and remembers the
 * result in mCachedSettings. updateSettings replaces that string from a settings response and
 * removes the cached model, so the next read reflects the update. If no response is passed,
 * updateSettings uses SettingsPrefs state, VERSION and ExposedManager to decide whether to fetch
 * one from DramaTracker.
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
 * mStorage is optional: when null, getModel returns null unless a model is already cached, and
 * updateSettings stores nothing.
 */
class `IMeloloLandSurfaceViewConfig$$Impl`(private val mStorage: VisibilityUtils?) : IMeloloLandSurfaceViewConfig {
    private val mStickySettings: ConcurrentHashMap<String, Any>
    private val mTransientSettings: ConcurrentHashMap<String, Any>
    /**
     * Caches the single parsed model for this key. Null is never stored, since ConcurrentHashMap
     * throws on null values.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any>
    private val mInstanceCreator: ActorPageResult
    private val mExposedManager: ExposedManager
    /**
     * Resolved once via ServiceLocator; null is possible, so uses are guarded.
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
     * Returns the previously parsed model if cached. Otherwise it parses mStorage's string,
     * returning null when storage is null, the key is missing, or parsing fails.
     */
    override fun getModel(): MeloloLandSurfaceViewConfigModel? {
        mExposedManager.recordAccess("melolo_land_surface_view_config_v542")
        var model: MeloloLandSurfaceViewConfigModel? = null
        if (mCachedSettings.containsKey("melolo_land_surface_view_config_v542")) {
            model = mCachedSettings.get("melolo_land_surface_view_config_v542") as MeloloLandSurfaceViewConfigModel?
        } else {
            if (mStorage != null && mStorage.contains("melolo_land_surface_view_config_v542")) {
                val value: String? = mStorage.getString("melolo_land_surface_view_config_v542")
                try {
                    // Gson builds the nullable model type described by the TypeToken.
                    model = GSON.fromJson<MeloloLandSurfaceViewConfigModel?>(
                        value,
                        object : TypeToken<MeloloLandSurfaceViewConfigModel?>() {
                        }.getType()
                    )
                } catch (e: Exception) {
                    // Parse errors are printed and swallowed, leaving model null.
                    e.printStackTrace()
                }
            }
            // Only successful results are cached, so a missing or bad entry is re-read from
            // mStorage on every call.
            if (model != null) {
                mCachedSettings.put("melolo_land_surface_view_config_v542", model)
            }
        }

        return model
    }

    /**
     * Saves this key from the given response, fetching one first if it is null and prefs calls for
     * it. It finishes by recording the response version.
     */
    override fun updateSettings(settingsPage: ActorPageInfo?) {
        var settingsPage = settingsPage
        val prefs = SettingsPrefs.getInstance(SettingsContext.context())
        if (settingsPage == null) {
            // Example: any prefs value other than -980304379 for this key leads to a fetch here.
            // Recording VERSION then routes later null-page calls to the else branch.
            if (VERSION != prefs.getInt("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig")) {
                settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                try {
                    // An exposed instance records VERSION only after a non-null fetch, so empty
                    // fetches are retried. An unexposed one records it unconditionally.
                    if (mExposedManager.isExposed()) {
                        if (settingsPage != null) {
                            prefs.putInt("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig", VERSION)
                        }
                    } else {
                        prefs.putInt("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig", VERSION)
                    }
                } catch (e: Throwable) {
                    // If the exposure check throws, a non-null fetch still gets VERSION recorded,
                    // and the error is reported through iEnsure.
                    if (settingsPage != null) {
                        prefs.putInt("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig", VERSION)
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // VERSION already matches; prefs.needsUpdate decides whether a fetch is due.
                if (prefs.needsUpdate("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig", "")) {
                    settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                } else {
                    try {
                        // Else, an exposed, unmarked instance fetches once. The mark is set
                        // whatever the fetch returns, so this path is skipped afterwards while
                        // marked.
                        if ((settingsPage == null) && mExposedManager.isExposed() && !prefs.isMarked("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig")) {
                            settingsPage = DramaTracker.getInstance(SettingsContext.context()).fetch("")
                            prefs.mark("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig")
                        }
                    } catch (e: Throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                        }
                    }
                }
            }
        }
        // Without both a response and mStorage, no write happens.
        if (settingsPage != null && mStorage != null) {
            val json = settingsPage.json
            // The stored string is updated only when the response JSON has this key. The cache is
            // cleared after the write so getModel parses the new string.
            if (json != null && json.has("melolo_land_surface_view_config_v542")) {
                mStorage.putString("melolo_land_surface_view_config_v542", json.optString("melolo_land_surface_view_config_v542"))
                mCachedSettings.remove("melolo_land_surface_view_config_v542")
            }
            // Apply and the version save still run when the JSON had no entry for this key.
            mStorage.apply()
            prefs.saveSettings("melolo_land_surface_view_config_v542_com.fenrivel.novel.ssconfig.settings.v542.IMeloloLandSurfaceViewConfig", settingsPage.version)
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * Compared with the int prefs holds under this class's key; a mismatch sends a null-page
         * updateSettings call into the fetch branch.
         */
        private const val VERSION = -980304379
    }
}
