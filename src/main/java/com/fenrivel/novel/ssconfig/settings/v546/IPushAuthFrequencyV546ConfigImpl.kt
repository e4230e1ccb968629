/*
 * Provides PushAuthFrequencyV546Model by reading the JSON text kept under push_auth_frequency_v546
 * in a string store, parsing it with Gson and caching the result in a ConcurrentHashMap.
 * updateSettings writes the store. With no response argument, it fetches through DramaTracker when
 * the int kept in SettingsPrefs differs from VERSION, when matchesValue holds, or when exposure is
 * on and SettingsPrefs lacks the key. It writes the key's raw JSON, applies the store, evicts the
 * cached model and saves the response version as a snapshot.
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
 * With a null store, getModel returns null every time and updateSettings writes nothing beyond the
 * SettingsPrefs bookkeeping.
 */
class `IPushAuthFrequencyV546Config$$Impl`(private val mStorage: VisibilityUtils?) :
    IPushAuthFrequencyV546Config {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Filled only by getModel with non-null models and cleared by updateSettings when a new value
     * is stored.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }

    /**
     * Its isEnabled flag decides whether VERSION is saved only after a successful fetch or
     * regardless of it.
     */
    private val mExposedManager: ExposedManager = ExposedManager.of(AppHolder.context())
    private val iEnsure: IEnsure?

    init {
        iEnsure = ServiceLocator.get(IEnsure::class.java)
    }

    /**
     * The cache is checked first; the store and Gson are used only on a miss, and only a non-null
     * result is kept.
     */
    override fun getModel(): PushAuthFrequencyV546Model? {
        var value: PushAuthFrequencyV546Model? = null
        mExposedManager.markAccessed("push_auth_frequency_v546")
        if ((mCachedSettings.containsKey("push_auth_frequency_v546"))) {
            value = mCachedSettings["push_auth_frequency_v546"] as PushAuthFrequencyV546Model?
        } else {
            if (mStorage != null && mStorage.contains("push_auth_frequency_v546")) {
                val content: String? = mStorage.getString("push_auth_frequency_v546")
                try {
                    // Null or malformed stored text yields a null model, and a failure is printed
                    // rather than thrown to the caller.
                    value = GSON.fromJson<PushAuthFrequencyV546Model>(
                        content,
                        object : TypeToken<PushAuthFrequencyV546Model?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Example: the stored text parses to a model on the first call, which is cached; later
            // calls return it until an update removes it.
            if (value != null) {
                mCachedSettings["push_auth_frequency_v546"] = value
            }
        }
        return value
    }

    override fun updateSettings(searchResult: ActorPageInfo?) {
        var settingSearchResult = searchResult
        val sp = SettingsPrefs.of(AppHolder.context())
        if (settingSearchResult == null) {
            // If the stored int is not VERSION, the method fetches; otherwise it tries
            // matchesValue and then the key-presence check.
            if (sp.getInt("push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config") != VERSION) {
                // Stored version differs from this class's version: fetch the settings again
                settingSearchResult = DramaTracker.of(AppHolder.context())
                    .fetch("")
                try {
                    // Exposure enabled and fetch null: VERSION stays unsaved, so the mismatch and
                    // the fetch repeat on the next null call.
                    if (mExposedManager.isEnabled) {
                        if (settingSearchResult != null) {
                            sp.saveInt(
                                "push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config",
                                VERSION
                            )
                        }
                    } else {
                        // Exposure disabled: VERSION is saved unconditionally.
                        sp.saveInt(
                            "push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    // A response already fetched still gets VERSION saved when the check throws,
                    // and iEnsure gets the error if present.
                    if (settingSearchResult != null) {
                        sp.saveInt(
                            "push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (sp.matchesValue(
                    "push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config",
                    ""
                )
            ) {
                // This path refetches while the stored int already matches VERSION.
                settingSearchResult =
                    DramaTracker.of(AppHolder.context()).fetch("")
            } else {
                try {
                    // This path fetches only with exposure enabled and no key in SettingsPrefs,
                    // and then removes the key.
                    if (settingSearchResult == null && mExposedManager.isEnabled) {
                        if (!sp.contains(
                                "push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config"
                            )
                        ) {
                            settingSearchResult =
                                DramaTracker.of(AppHolder.context()).fetch("")
                            sp.remove(
                                "push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config"
                            )
                        }
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        // A passed response skips all branches above and is written directly.
        if (settingSearchResult != null && mStorage != null) {
            val json = settingSearchResult.json
            // A response without this key leaves the stored text and the cached model unchanged.
            if (json != null && json.has("push_auth_frequency_v546")) {
                mStorage.putString(
                    "push_auth_frequency_v546",
                    json.optString("push_auth_frequency_v546")
                )
                mCachedSettings.remove("push_auth_frequency_v546")
            }
            // apply and the snapshot run even when the key was missing, so the version is saved
            // regardless.
            mStorage.apply()
            sp.saveSnapshot(
                "push_auth_frequency_v546_com.fenrivel.novel.ssconfig.settings.v546.IPushAuthFrequencyV546Config",
                settingSearchResult.version
            )
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * Compared with the SettingsPrefs int to decide whether a null updateSettings call must
         * fetch.
         */
        private const val VERSION: Int = -24652522
    }
}
