/*
 * Serves the single-feed bottom-bar setting as a SingleFeedBottomBarV546Model parsed with Gson
 * from a JSON string in the injected storage. Reading model marks exposure, then returns the
 * in-memory parsed object or parses the stored string and caches it. updateSettings either takes a
 * supplied response or uses a stored version, a sameness check and the exposure state to decide on
 * fetching one. It then moves the key's value into storage, invalidates the cached object and
 * saves the response text in the store.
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

class `ISingleFeedBottomBarV546Config$$Impl`(private var mStorage: SettingsStorage?) : ISingleFeedBottomBarV546Config {

    companion object {
        private val GSON = Gson()
        /**
         * When the version stored for settingsId is not equal to this, updateSettings fetches and
         * afterwards records this value.
         */
        private const val VERSION = 123989111
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Caches parsed models only; when the key is missing or the JSON fails to parse, nothing is
     * cached and storage is consulted each read.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any?>()
    private val mInstanceCreator = object : InstanceCreator {
        override fun <T> create(c: Class<T>): T? {
            return null
        }
    }
    private val mExposedManager = ExposedManager.get(AppContextHolder.get())
    private val iEnsure = ServiceLocator.get(IEnsure::class.java)

    override val model: SingleFeedBottomBarV546Model?
        get() {
            // Runs before the cache check, so every read counts as exposure for the isExposed
            // tests in updateSettings.
            mExposedManager.markExposed("single_feed_bottom_bar_v546")
            if (mCachedSettings.containsKey("single_feed_bottom_bar_v546")) {
                return mCachedSettings["single_feed_bottom_bar_v546"] as SingleFeedBottomBarV546Model?
            }
            // Null when storage is null or the key is absent; a Gson failure is printed and
            // returns null.
            val value = mStorage?.takeIf { it.contains("single_feed_bottom_bar_v546") }?.let {
                val json = it.getString("single_feed_bottom_bar_v546")
                try {
                    GSON.fromJson<SingleFeedBottomBarV546Model>(
                        json,
                        object : TypeToken<SingleFeedBottomBarV546Model>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            if (value != null) {
                mCachedSettings["single_feed_bottom_bar_v546"] = value
            }
            return value
        }

    /**
     * A supplied info bypasses the fetch logic entirely and is written through.
     */
    override fun updateSettings(info: ActorPageInfo?) {
        val context = AppContextHolder.get()
        val store = SettingsStore.get(context)
        var settingsInfo = info
        // Storage key joined with the interface name; it is the store key for version, recorded
        // flag and saved text.
        val settingsId = "single_feed_bottom_bar_v546_com.fenrivel.novel.ssconfig.settings.v546.ISingleFeedBottomBarV546Config"
        if (settingsInfo == null) {
            // For a differing version, the fetched response decides the write: if exposed, VERSION
            // is stored only when the response is non-null; if not exposed, it is stored either
            // way.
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
                    // A failure while recording still stores the version when a response was
                    // fetched, then reports the throwable.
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
                        // After exposure, fetches once per settingsId; markRecorded prevents
                        // repeats.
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
        // No write and no text record occur without both a response and storage.
        if (settingsInfo != null && storage != null) {
            val json = settingsInfo.json()
            // Without the key in the response, storage and the cached model stay as they were, but
            // apply and setSettingsText still run.
            if (json != null && json.has("single_feed_bottom_bar_v546")) {
                storage.putString("single_feed_bottom_bar_v546", json.optString("single_feed_bottom_bar_v546"))
                // Forces the next model read to parse the updated string.
                mCachedSettings.remove("single_feed_bottom_bar_v546")
            }
            storage.apply()
            store.setSettingsText(settingsId, settingsInfo.text())
        }
    }

}
