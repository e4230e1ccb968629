/*
 * Turns one remote setting into a Gson-parsed model and keeps its stored JSON current.
 * updateSettings accepts a response, or pulls one from DramaTracker when it is handed null and the
 * committed version or one-sp flags require it. It then stores the key's JSON string in mStorage
 * and evicts the cached model. getModel reads the string back, parses it and caches the model
 * until the next update evicts it. SettingsStore holds the committed version and the response id
 * under the storage key plus the interface name.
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

class `IPlayerSurfaceLifecycleOptV550Config$$Impl`(private var mStorage: VisibilityUtils?) : IPlayerSurfaceLifecycleOptV550Config {

    companion object {
        /**
         * Compared with the version committed in SettingsStore on null-info updates; a committed
         * value other than -1171044981 triggers a fetch.
         */
        private const val VERSION = -1171044981
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Cache of parsed models by storage key. Null results are never stored, so missing or bad JSON
     * is reread on each getModel call.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T: Any?> create(c: Class<T>?): T? {
            return null
        }

    }
    /**
     * Each getModel call marks the key exposed here, even on a cache hit, and updateSettings reads
     * the one-sp switch from it.
     */
    private val mExposedManager = ExposedManager.getInstance(SettingsEnv.getContext())
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java) as IEnsure?

    override fun getModel(): PlayerSurfaceLifecycleOptV550Model? {
        // Null is returned when storage is null, the key is absent, or Gson throws.
        var model: PlayerSurfaceLifecycleOptV550Model? = null
        val key = "player_surface_lifecycle_opt_v550"
        mExposedManager.markExposed(key)
        if (mCachedSettings.containsKey(key)) {
            model = (mCachedSettings[key] as PlayerSurfaceLifecycleOptV550Model?)
        } else {
            val storage = mStorage
            if (storage != null) {
                if (storage.contains(key)) {
                    val json = storage.getString(key)
                    try {
                        // On a parse exception the stack trace is printed, model stays null and
                        // the cache is left untouched.
                        model = GSON.fromJson(json, object : TypeToken<PlayerSurfaceLifecycleOptV550Model>() {}.type)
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
        // Only a null response can lead to a fetch; a supplied response skips to the write below.
        if (info == null) {
            // The key is the storage key and the interface name joined by an underscore, e.g.
            // player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config.
            val COMMITTED = STORE.getVersion("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config")
            val version = VERSION
            //版本不一致时重新获取配置
            if (version != COMMITTED) {
                // With one-sp on, an empty fetch leaves the version uncommitted so the next null
                // call retries; with it off, the version is committed whatever came back.
                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                try {
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        //当成功获取到配置时再更新
                        info?.let {
                            STORE.setVersion("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config", version)
                        }
                    } else {
                        STORE.setVersion("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config", version)
                    }
                } catch (exception: Throwable) {
                    //当成功获取到配置时再更新
                    info?.let {
                        STORE.setVersion("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config", version)
                    }
                    // The version is committed first if data arrived; the error is reported and
                    // not rethrown.
                    iEnsure?.ensureNotReachHere(exception, "isUseOneSpForAppSettings error")
                }
            } else {
                // The versions match. When one-sp is in use for this key, the data is reloaded on
                // every null-info call.
                if (STORE.isOneSpUsed("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config", "")) {
                    info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                } else {
                    try {
                        if (info == null) {
                            // Otherwise the data is fetched once: after markOneSpFetched, later
                            // calls with matching versions skip it.
                            if (mExposedManager.isUseOneSpForAppSettings() && !STORE.isOneSpFetched("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config")) {
                                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                                STORE.markOneSpFetched("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config")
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
            // After the write, the cached model is evicted; otherwise getModel would keep serving
            // the stale object.
            if ((jsonObject != null) && jsonObject.has("player_surface_lifecycle_opt_v550")) {
                storage.putString("player_surface_lifecycle_opt_v550", jsonObject.optString("player_surface_lifecycle_opt_v550"))
                // 清除缓存，重新从文件中读取
                mCachedSettings.remove("player_surface_lifecycle_opt_v550")
            }
            // These run even when the key is missing from the response, so the id is stored
            // regardless.
            storage.apply()
            STORE.setSettingsId("player_surface_lifecycle_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IPlayerSurfaceLifecycleOptV550Config", info.getId())
        }
    }
}
