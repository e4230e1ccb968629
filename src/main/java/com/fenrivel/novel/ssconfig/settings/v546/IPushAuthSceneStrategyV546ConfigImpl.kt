/*
 * Reads PushAuthSceneStrategyV546Model from a string store under push_auth_scene_strategy_v546,
 * parses it with Gson and keeps it in a ConcurrentHashMap so repeated getModel calls skip parsing.
 * updateSettings is how new text reaches the store. It takes a response, or with null consults the
 * int kept in SettingsPrefs against VERSION and may fetch one through DramaTracker. The key's JSON
 * string is then put into the store and applied, and the cached model is removed. Last, the
 * response version is saved as a snapshot in SettingsPrefs.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import settingsexposure.ExposedManager
import fu.ActorPageResult
import fu.AppHolder
import fu.DramaTracker
import fu.SettingsPrefs
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

/**
 * A null store leaves getModel returning null on every call and turns the write step of
 * updateSettings into a no-op.
 */
class `IPushAuthSceneStrategyV546Config$$Impl`(private val mStorage: VisibilityUtils?) :
    IPushAuthSceneStrategyV546Config {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * The parsed model lives here until updateSettings stores new text; null parses are never
     * cached, so they are retried.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }

    /**
     * isEnabled here controls when VERSION is saved after a version-mismatch fetch.
     */
    private val mExposedManager: ExposedManager = ExposedManager.of(AppHolder.context())
    /**
     * Nullable; caught errors in updateSettings are only reported when this resolved.
     */
    private val iEnsure: IEnsure?

    init {
        iEnsure = ServiceLocator.get(IEnsure::class.java)
    }

    /**
     * Returns the cached model if present, else parses the stored text, caching a non-null result.
     */
    override fun getModel(): PushAuthSceneStrategyV546Model? {
        var value: PushAuthSceneStrategyV546Model? = null
        mExposedManager.markAccessed("push_auth_scene_strategy_v546")
        if ((mCachedSettings.containsKey("push_auth_scene_strategy_v546"))) {
            value = mCachedSettings["push_auth_scene_strategy_v546"] as PushAuthSceneStrategyV546Model?
        } else {
            if (mStorage != null && mStorage.contains("push_auth_scene_strategy_v546")) {
                val content: String? = mStorage.getString("push_auth_scene_strategy_v546")
                try {
                    // A malformed stored string is printed and yields null, so getModel never
                    // throws a parse error.
                    value = GSON.fromJson<PushAuthSceneStrategyV546Model>(
                        content,
                        object : TypeToken<PushAuthSceneStrategyV546Model?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Caching happens only here, after a successful parse on a cache miss.
            if (value != null) {
                mCachedSettings["push_auth_scene_strategy_v546"] = value
            }
        }
        return value
    }

    override fun updateSettings(searchResult: ActorPageInfo?) {
        var settingSearchResult = searchResult
        val sp = SettingsPrefs.of(AppHolder.context())
        if (settingSearchResult == null) {
            // A stored int other than VERSION means the method fetches and then decides whether to
            // record VERSION.
            if (sp.getInt("push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config") != VERSION) {
                // Stored version differs from this class's version: fetch the settings again
                settingSearchResult = DramaTracker.of(AppHolder.context())
                    .fetch("")
                try {
                    // Exposure on: VERSION is recorded only if the fetch produced a response, so a
                    // null fetch repeats next time.
                    if (mExposedManager.isEnabled) {
                        if (settingSearchResult != null) {
                            sp.saveInt(
                                "push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config",
                                VERSION
                            )
                        }
                    } else {
                        // Exposure off: VERSION is recorded even when the fetch returned null.
                        sp.saveInt(
                            "push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    // On an error, a fetched response still gets VERSION recorded, and the error
                    // is sent to iEnsure.
                    if (settingSearchResult != null) {
                        sp.saveInt(
                            "push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (sp.matchesValue(
                    "push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config",
                    ""
                )
            ) {
                // The stored int matches VERSION and matchesValue holds, so the settings are
                // fetched again without changing the int.
                settingSearchResult =
                    DramaTracker.of(AppHolder.context()).fetch("")
            } else {
                try {
                    // No fetch has happened yet on this path; with exposure on and the key absent
                    // from SettingsPrefs, the method fetches and removes the key.
                    if (settingSearchResult == null && mExposedManager.isEnabled) {
                        if (!sp.contains(
                                "push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config"
                            )
                        ) {
                            settingSearchResult =
                                DramaTracker.of(AppHolder.context()).fetch("")
                            sp.remove(
                                "push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config"
                            )
                        }
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        if (settingSearchResult != null && mStorage != null) {
            val json = settingSearchResult.json
            // The raw string for this key replaces the stored text, and eviction makes the next
            // getModel parse it.
            if (json != null && json.has("push_auth_scene_strategy_v546")) {
                mStorage.putString(
                    "push_auth_scene_strategy_v546",
                    json.optString("push_auth_scene_strategy_v546")
                )
                mCachedSettings.remove("push_auth_scene_strategy_v546")
            }
            // apply and the snapshot are not conditional on the key being present in the response.
            mStorage.apply()
            sp.saveSnapshot(
                "push_auth_scene_strategy_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthSceneStrategyV546Config",
                settingSearchResult.version
            )
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * Saved to SettingsPrefs after a mismatch fetch; equality with it sends null calls to the
         * other two paths.
         */
        private const val VERSION: Int = 1344010376
    }
}
