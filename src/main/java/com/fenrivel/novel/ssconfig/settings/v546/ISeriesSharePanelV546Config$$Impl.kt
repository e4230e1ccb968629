/*
 * Provides the series share-panel setting as a SeriesSharePanelV546Config parsed with Gson from a
 * JSON string in the injected storage. Each read of config records exposure first. It then returns
 * a cached parsed object or parses the stored string. updateSettings works with a given response,
 * or picks whether to fetch one using a stored version, a sameness check and the exposure flag. It
 * writes the key's value into storage, clears the cached object and saves the response text in the
 * store.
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

class `ISeriesSharePanelV546Config$$Impl`(private var mStorage: SettingsStorage?) : ISeriesSharePanelV546Config {

    companion object {
        private val GSON = Gson()
        /**
         * updateSettings compares this with the version kept for settingsId; when they differ it
         * fetches, then writes this value back.
         */
        private const val VERSION = -1648969788
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Only non-null parse results are stored here, so an absent key or an unparseable string
     * reaches storage on every read.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any?>()
    private val mInstanceCreator = object : InstanceCreator {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }
    private val mExposedManager = ExposedManager.get(AppContextHolder.get())
    private val iEnsure = ServiceLocator.get(IEnsure::class.java)

    override val config: SeriesSharePanelV546Config?
        get() {
            // Exposure is recorded even when the cache answers; updateSettings later reads
            // isExposed to decide on fetching.
            mExposedManager.markExposed("series_share_panel_v546")
            if (mCachedSettings.containsKey("series_share_panel_v546")) {
                return mCachedSettings["series_share_panel_v546"] as SeriesSharePanelV546Config?
            }
            // Null if storage is null or has no entry for the key; a parse exception is printed
            // and likewise yields null.
            val value = mStorage?.takeIf { it.contains("series_share_panel_v546") }?.let {
                val json = it.getString("series_share_panel_v546")
                try {
                    GSON.fromJson<SeriesSharePanelV546Config>(
                        json,
                        object : TypeToken<SeriesSharePanelV546Config>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (value != null) {
                mCachedSettings["series_share_panel_v546"] = value
            }
            return value
        }

    /**
     * When info is non-null, no fetch decision is made and the response is written directly.
     */
    override fun updateSettings(info: ActorPageInfo?) {
        val context = AppContextHolder.get()
        val store = SettingsStore.get(context)
        var settingsInfo = info
        // Built from the storage key plus the interface name; it keys the version, the recorded
        // flag and the saved text in the store.
        val settingsId = "series_share_panel_v546_com.fenrivel.novel.ssconfig.settings.v546.ISeriesSharePanelV546Config"
        if (settingsInfo == null) {
            // Version mismatch, for example on first run: after fetching, an exposed config stores
            // VERSION only for a non-null response, while an unexposed one stores it
            // unconditionally.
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
                    // If recording throws, the version is still stored when a response exists, and
                    // the error is passed to the reporter.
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
                        // A single fetch after exposure; markRecorded stops later calls from
                        // fetching here again.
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
        // Skips all writing when there is no response or no storage.
        if (settingsInfo != null && storage != null) {
            val json = settingsInfo.json()
            // If the response lacks the key, the stored string and the cached object stay as they
            // were, while apply and setSettingsText still run.
            if (json != null && json.has("series_share_panel_v546")) {
                storage.putString("series_share_panel_v546", json.optString("series_share_panel_v546"))
                // Removing the cached object makes the next config read parse the fresh string.
                mCachedSettings.remove("series_share_panel_v546")
            }
            storage.apply()
            store.setSettingsText(settingsId, settingsInfo.text())
        }
    }

}
