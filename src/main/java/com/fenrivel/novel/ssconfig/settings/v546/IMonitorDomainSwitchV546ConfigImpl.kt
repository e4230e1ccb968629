/*
 * Caches MonitorDomainSwitchV546Model in memory over a string store and parses the stored JSON
 * with Gson the first time getModel finds no cached entry. updateSettings refreshes the store from
 * a response it is given. When it is given none, it compares the int kept in SettingsPrefs with
 * VERSION and may fetch a response through DramaTracker. After writing the key's JSON it drops the
 * cached model and saves the response version as a snapshot, so the next getModel reparses.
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
 * A null store makes getModel always return null and skips every write, though the version checks
 * and fetches in updateSettings still run.
 */
class `IMonitorDomainSwitchV546Config$$Impl`(private val mStorage: VisibilityUtils?) :
    IMonitorDomainSwitchV546Config {
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Only non-null models are put in this map, so it never holds a null entry for the key.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }

    /**
     * Created once per instance; getModel marks the key accessed on it, and isEnabled changes when
     * updateSettings saves VERSION.
     */
    private val mExposedManager: ExposedManager = ExposedManager.of(AppHolder.context())
    /**
     * May be null, and then errors caught in updateSettings go unreported.
     */
    private val iEnsure: IEnsure?

    init {
        iEnsure = ServiceLocator.get(IEnsure::class.java)
    }

    override fun getModel(): MonitorDomainSwitchV546Model? {
        var value: MonitorDomainSwitchV546Model? = null
        // The key is marked accessed before the lookup, on cache hits as well as misses.
        mExposedManager.markAccessed("monitor_domain_switch_v546")
        if ((mCachedSettings.containsKey("monitor_domain_switch_v546"))) {
            value = mCachedSettings["monitor_domain_switch_v546"] as MonitorDomainSwitchV546Model?
        } else {
            if (mStorage != null && mStorage.contains("monitor_domain_switch_v546")) {
                val content: String? = mStorage.getString("monitor_domain_switch_v546")
                try {
                    // A parse exception is printed and leaves value null, so nothing is cached and
                    // the store is read again next call.
                    value = GSON.fromJson<MonitorDomainSwitchV546Model>(
                        content,
                        object : TypeToken<MonitorDomainSwitchV546Model?>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (value != null) {
                mCachedSettings["monitor_domain_switch_v546"] = value
            }
        }
        return value
    }

    override fun updateSettings(searchResult: ActorPageInfo?) {
        var settingSearchResult = searchResult
        val sp = SettingsPrefs.of(AppHolder.context())
        if (settingSearchResult == null) {
            // A stored int different from VERSION triggers a fetch and, depending on exposure,
            // records VERSION so later null calls take the other paths.
            if (sp.getInt("monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config") != VERSION) {
                // Stored version differs from this class's version: fetch the settings again
                settingSearchResult = DramaTracker.of(AppHolder.context())
                    .fetch("")
                try {
                    // When exposure is enabled, a null fetch leaves the stored int unchanged, so
                    // the next null call fetches again.
                    if (mExposedManager.isEnabled) {
                        if (settingSearchResult != null) {
                            sp.saveInt(
                                "monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config",
                                VERSION
                            )
                        }
                    } else {
                        // When exposure is disabled, VERSION is written whether or not the fetch
                        // succeeded.
                        sp.saveInt(
                            "monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    // Even on a thrown error, a response in hand still gets VERSION saved before
                    // the error is reported.
                    if (settingSearchResult != null) {
                        sp.saveInt(
                            "monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config",
                            VERSION
                        )
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (sp.matchesValue(
                    "monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config",
                    ""
                )
            ) {
                // Reached when the int equals VERSION and matchesValue holds for the key; the
                // stored int stays untouched.
                settingSearchResult =
                    DramaTracker.of(AppHolder.context()).fetch("")
            } else {
                try {
                    // Nothing has been fetched on this path, so the first condition is always
                    // true; the key is removed from SettingsPrefs right after fetching.
                    if (settingSearchResult == null && mExposedManager.isEnabled) {
                        if (!sp.contains(
                                "monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config"
                            )
                        ) {
                            settingSearchResult =
                                DramaTracker.of(AppHolder.context()).fetch("")
                            sp.remove(
                                "monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config"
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
            // Only this one key of the response JSON is copied, as a string, and the cached model
            // is evicted to force a reparse.
            if (json != null && json.has("monitor_domain_switch_v546")) {
                mStorage.putString(
                    "monitor_domain_switch_v546",
                    json.optString("monitor_domain_switch_v546")
                )
                mCachedSettings.remove("monitor_domain_switch_v546")
            }
            // apply and saveSnapshot run whether or not the key was present.
            mStorage.apply()
            sp.saveSnapshot(
                "monitor_domain_switch_v546_com.fenrivel.novel.ssconfig.settings.v546.IMonitorDomainSwitchV546Config",
                settingSearchResult.version
            )
        }
    }

    companion object {
        private val GSON: Gson = Gson()

        /**
         * SettingsPrefs holds this value once updateSettings has recorded it, which sends later
         * null calls past the first branch.
         */
        private const val VERSION: Int = 145934198
    }
}
