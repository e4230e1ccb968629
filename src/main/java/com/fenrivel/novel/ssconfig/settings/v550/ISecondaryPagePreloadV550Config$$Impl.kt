/*
 * Exposes one remote setting as a Gson-parsed model and keeps its stored JSON up to date.
 * updateSettings takes a response, or fetches one from DramaTracker on a null call if the version
 * or one-sp flags demand it. It then saves the key's JSON string in mStorage and clears the cached
 * model. getModel reads the string back, parses it and caches the result until the next clear.
 * SettingsStore keeps the committed version and the response id under the storage key joined to
 * the interface name.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import settingsexposure.ExposedManager
import fu.ActorPageResult
import fu.DramaTracker
import settingscore.SettingsEnv
import settingscore.SettingsStore
import java.util.concurrent.ConcurrentHashMap
import services.ServiceLocator

class `ISecondaryPagePreloadV550Config$$Impl`(private var mStorage: VisibilityUtils?) : ISecondaryPagePreloadV550Config {

    companion object {
        /**
         * Checked against the committed version when updateSettings receives null; a committed
         * value other than 1193043829 starts a fetch.
         */
        private const val VERSION = 1193043829
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed models by storage key. Null results are not stored, so bad or missing JSON is reread
     * next time.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T: Any?> create(c: Class<T>?): T? {
            return null
        }

    }
    /**
     * getModel marks the key exposed here on each call, including cache hits, and updateSettings
     * reads the one-sp switch from it.
     */
    private val mExposedManager = ExposedManager.getInstance(SettingsEnv.getContext())
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java) as IEnsure?

    override fun getModel(): SecondaryPagePreloadV550Model? {
        // Null when storage is null, the key is absent, or the JSON fails to parse.
        var model: SecondaryPagePreloadV550Model? = null
        val key = "secondary_page_preload_v550"
        mExposedManager.markExposed(key)
        if (mCachedSettings.containsKey(key)) {
            model = (mCachedSettings[key] as SecondaryPagePreloadV550Model?)
        } else {
            val storage = mStorage
            if (storage != null) {
                if (storage.contains(key)) {
                    val json = storage.getString(key)
                    try {
                        // A parse failure is printed and swallowed, returning null with nothing
                        // cached.
                        model = GSON.fromJson(json, object : TypeToken<SecondaryPagePreloadV550Model>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (model != null) {
                mCachedSettings[key] = model
            }
        }
        return model
    }

    override fun updateSettings(info: ActorPageInfo?) {
        var info = info
        val STORE = SettingsStore.getInstance(SettingsEnv.getContext())
        // A non-null response skips the fetch logic entirely.
        if (info == null) {
            // The key is the storage key, an underscore, then the interface name, e.g.
            // secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config.
            val COMMITTED = STORE.getVersion("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config")
            val version = VERSION
            //版本不一致时重新获取配置
            if (version != COMMITTED) {
                // With one-sp on, an empty fetch leaves the version uncommitted and the next null
                // call retries; with it off, the version is committed regardless.
                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                try {
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        //当成功获取到配置时再更新
                        info?.let {
                            STORE.setVersion("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config", version)
                        }
                    } else {
                        STORE.setVersion("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config", version)
                    }
                } catch (exception: Throwable) {
                    //当成功获取到配置时再更新
                    info?.let {
                        STORE.setVersion("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config", version)
                    }
                    // The error is reported after the conditional commit and is not rethrown.
                    iEnsure?.ensureNotReachHere(exception, "isUseOneSpForAppSettings error")
                }
            } else {
                // The versions match. When one-sp is in use for this key, the data is reloaded on
                // each null-info call.
                if (STORE.isOneSpUsed("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config", "")) {
                    info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                } else {
                    try {
                        if (info == null) {
                            // Otherwise the data is fetched once, and markOneSpFetched stops later
                            // matching-version calls from repeating the fetch.
                            if (mExposedManager.isUseOneSpForAppSettings() && !STORE.isOneSpFetched("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config")) {
                                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                                STORE.markOneSpFetched("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config")
                            }
                        }
                    } catch (exception: Throwable) {
                        iEnsure?.ensureNotReachHere(exception, "isUseOneSpForAppSettings error")
                    }
                }
            }

        }
        val storage: VisibilityUtils? = mStorage
        if (info != null && storage != null) {
            val jsonObject = info.getSettingsJson()
            // After the write the stale cached model is dropped, so getModel parses the new
            // string.
            if ((jsonObject != null) && jsonObject.has("secondary_page_preload_v550")) {
                storage.putString("secondary_page_preload_v550", jsonObject.optString("secondary_page_preload_v550"))
                // 清除缓存，重新从文件中读取
                mCachedSettings.remove("secondary_page_preload_v550")
            }
            // Both run even without the key in the response, so the id is recorded anyway.
            storage.apply()
            STORE.setSettingsId("secondary_page_preload_v550_com.fenrivel.novel.ssconfig.settings.v550.ISecondaryPagePreloadV550Config", info.getId())
        }
    }
}
