/*
 * Provides one stored JSON setting as a typed model and refreshes it from settings responses.
 * getModel returns the memo in mCachedSettings when present, otherwise parses the string from
 * mStorage with Gson and memoizes a non-null result. updateSettings writes this key's string from
 * a response into mStorage, possibly fetching the response from DramaTracker when given null, and
 * clears the memo. SettingsSpManager bookkeeping uses one composite key: the storage key, an
 * underscore and the interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import exposure.ExposureManager

import fu.ActorPageResult
import shared.platform.settings.core.runtime.util.AppContextHolder
import fu.DramaTracker
import fu.SettingsSpManager

import services.ServiceLocator

import java.util.concurrent.ConcurrentHashMap

/**
 * mStorage may be null; getModel then returns null and updateSettings only updates the
 * SettingsSpManager markers.
 */
class `IShortPlayerV550SubtitleTTNetConfig$$Impl`(private var mStorage: VisibilityUtils?) : IShortPlayerV550SubtitleTTNetConfig {

    companion object {

        /**
         * Checked against the int stored under the composite key to decide whether a null-argument
         * update must fetch a response.
         */
        private const val VERSION = -110634752
        private val GSON = Gson()
    }

    private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    /**
     * Holds only non-null parse results; with no entry, getModel falls back to reading mStorage.
     */
    private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T : Any?> create(type: Class<T?>?): T? {
            return null
        }

    }

    private val mExposedManager: ExposureManager = ExposureManager.getInstance(AppContextHolder.get())
    /**
     * May be null, so caught errors are reported through a safe call.
     */
    private val iEnsure =  ServiceLocator.get(IEnsure::class.java)

    /**
     * Records the access ahead of the lookup, so cache hits are recorded too.
     */
    override fun getModel(): ShortPlayerV550SubtitleTTNetModel? {
        mExposedManager.recordAccess("short_player_v550_subtitle_ttnet")
        if (mCachedSettings.containsKey("short_player_v550_subtitle_ttnet")) {
            return mCachedSettings.get("short_player_v550_subtitle_ttnet") as ShortPlayerV550SubtitleTTNetModel?
        } else {
            var result: ShortPlayerV550SubtitleTTNetModel? = null
            val storage = mStorage
            // If storage is null or lacks the key, result stays null and is not cached, so each
            // later call checks storage again.
            if (storage != null && storage.contains("short_player_v550_subtitle_ttnet")) {
                val cachedData = storage.getString("short_player_v550_subtitle_ttnet")
                try {
                    result = GSON.fromJson<ShortPlayerV550SubtitleTTNetModel>(cachedData, object :
                        TypeToken<ShortPlayerV550SubtitleTTNetModel>() {
                    }.getType())
                } catch (e: Exception) {
                    // A malformed string leaves result null; the exception is only printed and the
                    // caller receives null.
                    e.printStackTrace()
                }
            }
            if(result != null) {
                mCachedSettings.put("short_player_v550_subtitle_ttnet", result)
            }
            return result
        }
    }

    /**
     * A non-null tab skips all fetch and marker logic and is written directly.
     */
    override fun updateSettings(tab: ActorPageInfo?) {
        val spManager = SettingsSpManager.getInstance(AppContextHolder.get())
        var realTab = tab
        if (tab == null) {

            // Example: when the stored int is missing or differs from VERSION, a response is
            // fetched; VERSION is saved if the fetch is non-null or if mExposedManager is
            // disabled, so with it enabled a null fetch is retried on the next null-argument call.
            if(VERSION != spManager.getInt("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig")) {
                realTab = DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                try {
                    if (mExposedManager.isEnabled()) {
                        if (realTab != null) {
                            spManager.putInt("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig",VERSION)
                        }
                    } else {
                        spManager.putInt("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig",VERSION)
                    }
                } catch (err: Throwable) {
                    // If the checks throw, VERSION is still saved when a response was fetched, and
                    // the error is reported via iEnsure.
                    if (realTab != null) {
                        spManager.putInt("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig",VERSION)
                    }
                    iEnsure?.ensureNotReachHere(err, "isUseOneSpForAppSettings error")
                }
            } else {
                // VERSION already matches; an empty value under the composite key triggers a fetch
                // with no flag bookkeeping.
                if(spManager.isEmptyValue("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig", "")) {
                    realTab= DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                } else {
                    try {
                        if (realTab == null && mExposedManager.isEnabled()) {
                            // With mExposedManager enabled, this fetch happens only while
                            // isFlagSet is false and is followed by markDone on the same key.
                            if(!spManager.isFlagSet("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig") ) {
                                realTab= DramaTracker.getInstance(AppContextHolder.get()).fetch("")
                                spManager.markDone("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig")
                            }
                        }
                    } catch (err: Throwable) {
                        iEnsure?.ensureNotReachHere(err, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Returns before writing when there is no storage; marker changes made above remain.
        val storage: VisibilityUtils = mStorage ?: return
        if (realTab != null) {
            val json = realTab.getJson()
            // A response missing this key leaves the stored JSON and the memo unchanged, but apply
            // and the version write still run.
            if (json != null && json.has("short_player_v550_subtitle_ttnet")) {
                val content = json.optString("short_player_v550_subtitle_ttnet")
                storage.putString("short_player_v550_subtitle_ttnet", content)
                // Clearing the memo makes the next getModel parse the newly written string.
                mCachedSettings.remove("short_player_v550_subtitle_ttnet")
            }
            storage.apply()
            // Saves the response's getVersion string under the same composite key that holds the
            // VERSION int.
            spManager.putString("short_player_v550_subtitle_ttnet_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetConfig", realTab.getVersion())
        }
    }
}
