/*
 * Reads and refreshes one stored JSON setting for the series land more-panel, parsing it with Gson
 * into a SeriesLandMorePanelV546Config. Every read of model first marks the key as exposed. It
 * then returns a parsed object cached in memory, or parses the string kept in the injected
 * storage. updateSettings uses the response it is given, or decides whether to fetch one from a
 * stored version, a sameness check and the exposure state. It then copies the key's value into
 * storage, drops the cached object so the next read parses again, and saves the response text in
 * the store.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import shared.platform.settings.core.runtime.data.SettingsStorage
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import settingsexposure.ExposedManager
import shared.platform.settings.core.runtime.util.AppContextHolder
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingscore.SettingsFetcher
import settingscore.SettingsStore
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

class `ISeriesLandMorePanelV546Config$$Impl`(private var mStorage: SettingsStorage?) : ISeriesLandMorePanelV546Config {

    companion object {
        private val GSON = Gson()
        /**
         * Compared with the version stored under settingsId in updateSettings; any mismatch makes
         * that call fetch a response and then store this value.
         */
        private const val VERSION = 704175961
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds only successfully parsed objects, so a missing key or a string Gson cannot parse is
     * looked up in storage again on every read.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any?>()
    private val mInstanceCreator = object : InstanceCreator {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }
    private val mExposedManager = ExposedManager.get(AppContextHolder.get())
    private val iEnsure = ServiceLocator.get(IEnsure::class.java)

    override val model: SeriesLandMorePanelV546Config?
        get() {
            // Marked on every read, including cache hits; the isExposed checks in updateSettings
            // depend on this having happened.
            mExposedManager.markExposed("melolo_series_land_more_panel_v546")
            if (mCachedSettings.containsKey("melolo_series_land_more_panel_v546")) {
                return mCachedSettings["melolo_series_land_more_panel_v546"] as SeriesLandMorePanelV546Config?
            }
            // Stays null when storage is null or lacks the key; a Gson exception is printed and
            // also gives null.
            val value = mStorage?.takeIf { it.contains("melolo_series_land_more_panel_v546") }?.let {
                val json = it.getString("melolo_series_land_more_panel_v546")
                try {
                    GSON.fromJson<SeriesLandMorePanelV546Config>(
                        json,
                        object : TypeToken<SeriesLandMorePanelV546Config>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (value != null) {
                mCachedSettings["melolo_series_land_more_panel_v546"] = value
            }
            return value
        }

    /**
     * A non-null info skips every fetch decision below and goes straight to the write step.
     */
    override fun updateSettings(info: ActorPageInfo?) {
        val context = AppContextHolder.get()
        val store = SettingsStore.get(context)
        var settingsInfo = info
        // Joins the storage key and the interface name; the store keeps the version, the recorded
        // flag and the response text under this id.
        val settingsId = "melolo_series_land_more_panel_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesLandMorePanelV546Config"
        if (settingsInfo == null) {
            // Covers a first run or a changed VERSION. When exposed, the version is stored only if
            // the fetch returned something. When not exposed, it is stored regardless, so later
            // calls stop refetching even after a null fetch.
            if (VERSION != store.getVersion(settingsId)) {
                settingsInfo = SettingsFetcher.get(context).fetch("")
                try {
                    if (mExposedManager.isExposed) {
                        if (settingsInfo != null) {
                            store.setVersion(settingsId, VERSION)
                        }
                    } else {
                        store.setVersion(settingsId, VERSION)
                    }
                } catch (t: Throwable) {
                    // Even when recording fails, the version is stored again if a response was
                    // obtained, and the error is then reported.
                    settingsInfo?.also {
                        store.setVersion(settingsId, VERSION)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else if (store.isSame(settingsId, "")) {
                settingsInfo = SettingsFetcher.get(context).fetch("")
            } else {
                try {
                    if (settingsInfo == null) {
                        // Fetches at most once after the config has been read; markRecorded makes
                        // later calls skip this branch.
                        if (mExposedManager.isExposed && !store.hasRecorded(settingsId)) {
                            settingsInfo = SettingsFetcher.get(context).fetch("")
                            store.markRecorded(settingsId)
                        }
                    }
                } catch (t: Throwable) {
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            }
        }
        val storage = mStorage
        // Nothing is written or recorded when no response was obtained or storage is null.
        if (settingsInfo != null && storage != null) {
            val json = settingsInfo.json()
            // A response without the key leaves both the stored string and the cached object
            // unchanged, though apply and setSettingsText still run.
            if (json != null && json.has("melolo_series_land_more_panel_v546")) {
                storage.putString("melolo_series_land_more_panel_v546", json.optString("melolo_series_land_more_panel_v546"))
                // Dropping the cached object makes the next model read parse the string just
                // stored.
                mCachedSettings.remove("melolo_series_land_more_panel_v546")
            }
            storage.apply()
            store.setSettingsText(settingsId, settingsInfo.text())
        }
    }

}
