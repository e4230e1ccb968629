/*
 * Serves one settings value, MeloloVideoWidgetAddSearchWordV546Model, from a ConcurrentHashMap
 * cache in front of the constructor's string store, and parses the stored JSON text with Gson when
 * the cache misses. updateSettings is the write side. It takes a settings response, or fetches one
 * through DramaTracker when none is passed and the int kept in SettingsPrefs calls for it. It then
 * copies this key's raw JSON into the store, applies it and saves the response version as a
 * snapshot. Each write evicts the cached model, so the next getModel call parses the new text.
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

class `IMeloloVideoWidgetAddSearchWordV546Config$$Impl`(private val mStorage: VisibilityUtils?) :
    IMeloloVideoWidgetAddSearchWordV546Config {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Only non-null parse results are cached, so a missing or unparsable entry is read from the
     * store again on every getModel call.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }

    private val mExposedManager: ExposedManager = ExposedManager.of(AppHolder.context())
    private val iEnsure: IEnsure?

    init {
        iEnsure = ServiceLocator.get(IEnsure::class.java)
    }

    override fun getModel(): MeloloVideoWidgetAddSearchWordV546Model? {
        var value: MeloloVideoWidgetAddSearchWordV546Model? = null
        mExposedManager.markAccessed("melolo_video_widget_add_search_word_v546")
        if ((mCachedSettings.containsKey("melolo_video_widget_add_search_word_v546"))) {
            value =
                mCachedSettings["melolo_video_widget_add_search_word_v546"] as MeloloVideoWidgetAddSearchWordV546Model?
        } else {
            if (mStorage != null && mStorage.contains("melolo_video_widget_add_search_word_v546")) {
                val content: String? = mStorage.getString("melolo_video_widget_add_search_word_v546")
                try {
                    // Malformed text throws inside Gson; the trace is printed and value stays
                    // null, so callers get null instead of an exception.
                    value = GSON.fromJson<MeloloVideoWidgetAddSearchWordV546Model>(
                        content,
                        object : TypeToken<MeloloVideoWidgetAddSearchWordV546Model?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Example: a first call with the key stored parses and caches the model, and a second
            // call returns that same instance until updateSettings evicts it.
            if (value != null) {
                mCachedSettings["melolo_video_widget_add_search_word_v546"] =
                    value
            }
        }
        return value
    }

    override fun updateSettings(searchResult: ActorPageInfo?) {
        var settingSearchResult = searchResult
        val sp = SettingsPrefs.of(AppHolder.context())
        if (settingSearchResult == null) {
            // With no response passed, the SettingsPrefs int under the key-plus-interface-name
            // string picks one of three paths: a mismatch with VERSION, a matchesValue hit, or
            // neither.
            if (sp.getInt("melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config") != VERSION) {
                // Stored version differs from this class's version: fetch the settings again
                settingSearchResult = DramaTracker.of(AppHolder.context())
                    .fetch("")
                try {
                    // With exposure enabled, VERSION is saved only after a non-null fetch, so a
                    // failed fetch keeps the mismatch and the next null call fetches again.
                    if (mExposedManager.isEnabled) {
                        if (settingSearchResult != null) {
                            sp.saveInt(
                                "melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config",
                                VERSION
                            )
                        }
                    } else {
                        // With exposure disabled, VERSION is saved even if the fetch returned
                        // null.
                        sp.saveInt(
                            "melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    // If the check or the save throws, VERSION is still recorded when a response
                    // was obtained, and the error goes to iEnsure when it resolved.
                    if (settingSearchResult != null) {
                        sp.saveInt(
                            "melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (sp.matchesValue(
                    "melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config",
                    ""
                )
            ) {
                settingSearchResult =
                    DramaTracker.of(AppHolder.context()).fetch("")
            } else {
                try {
                    // settingSearchResult is always null here; a fetch happens only when exposure
                    // is enabled and SettingsPrefs lacks the key, and that key is then removed.
                    if (settingSearchResult == null && mExposedManager.isEnabled) {
                        if (!sp.contains(
                                "melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config"
                            )
                        ) {
                            settingSearchResult =
                                DramaTracker.of(AppHolder.context()).fetch("")
                            sp.remove(
                                "melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config"
                            )
                        }
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Passed and fetched responses both end here; without a store nothing is written and no
        // snapshot is saved.
        if (settingSearchResult != null && mStorage != null) {
            val json = settingSearchResult.json
            // The value goes in as its raw string and the cached model is dropped; a response
            // lacking the key leaves the old text and the cache in place.
            if (json != null && json.has("melolo_video_widget_add_search_word_v546")) {
                mStorage.putString(
                    "melolo_video_widget_add_search_word_v546",
                    json.optString("melolo_video_widget_add_search_word_v546")
                )
                mCachedSettings.remove("melolo_video_widget_add_search_word_v546")
            }
            // apply and the snapshot run even when the response lacks the key, so its version is
            // recorded either way.
            mStorage.apply()
            sp.saveSnapshot(
                "melolo_video_widget_add_search_word_v546_com.fenrivel.novel.ssconfig.settings.v546.IMeloloVideoWidgetAddSearchWordV546Config",
                settingSearchResult.version
            )
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * Any SettingsPrefs int under the key-plus-interface-name string other than this one makes
         * a null updateSettings call fetch again.
         */
        private const val VERSION: Int = -315126637
    }
}
