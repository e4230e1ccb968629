/*
 * Serves one remote setting as a parsed model and keeps its stored JSON up to date. updateSettings
 * takes a settings response, or pulls one from DramaTracker when it is given null and the version
 * or one-sp state calls for it. It then writes this key's JSON string into mStorage and drops the
 * cached model. getModel reads that string back, parses it with Gson and caches the model until
 * the next update. SettingsStore keeps the committed version and the response id under the storage
 * key joined with the interface name.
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

class `IMeloloTikTokRedirectUrlOptV550Config$$Impl`(private var mStorage: VisibilityUtils?) : IMeloloTikTokRedirectUrlOptV550Config {

    companion object {
        /**
         * Checked against the version committed in SettingsStore when updateSettings gets null;
         * any committed value other than 1491056373 starts a fetch.
         */
        private const val VERSION = 1491056373
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds parsed models by storage key. Only non-null models are stored, so a missing or
     * unparsable value is read from storage again on the next call.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T: Any?> create(c: Class<T>?): T? {
            return null
        }

    }
    /**
     * markExposed is called on every getModel call, including cache hits, and updateSettings asks
     * it whether one-sp mode is on.
     */
    private val mExposedManager = ExposedManager.getInstance(SettingsEnv.getContext())
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java) as IEnsure?

    override fun getModel(): MeloloTikTokRedirectUrlOptV550Model? {
        // Stays null when storage is absent, lacks the key, or holds JSON that Gson rejects.
        var model: MeloloTikTokRedirectUrlOptV550Model? = null
        val key = "melolo_tiktok_redirect_url_opt_v550"
        mExposedManager.markExposed(key)
        if (mCachedSettings.containsKey(key)) {
            model = (mCachedSettings[key] as MeloloTikTokRedirectUrlOptV550Model?)
        } else {
            val storage = mStorage
            if (storage != null) {
                if (storage.contains(key)) {
                    val json = storage.getString(key)
                    try {
                        // A parse error is printed and swallowed, so the caller gets null and
                        // nothing is cached.
                        model = GSON.fromJson(json, object : TypeToken<MeloloTikTokRedirectUrlOptV550Model>() {}.type)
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
        // A non-null response goes straight to the persist step below; only a null one can lead to
        // a fetch.
        if (info == null) {
            // The version key is the storage key, an underscore and the interface's full name,
            // e.g.
            // melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config.
            val COMMITTED = STORE.getVersion("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config")
            val version = VERSION
            //版本不一致时重新获取配置
            if (version != COMMITTED) {
                // In one-sp mode an empty fetch leaves the old version in place, so the next null
                // call fetches again; outside one-sp mode the version is committed even when info
                // is null.
                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                try {
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        //当成功获取到配置时再更新
                        info?.let {
                            STORE.setVersion("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config", version)
                        }
                    } else {
                        STORE.setVersion("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config", version)
                    }
                } catch (exception: Throwable) {
                    //当成功获取到配置时再更新
                    info?.let {
                        STORE.setVersion("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config", version)
                    }
                    // The version may already be committed above when info is non-null; the
                    // exception is only reported, not rethrown.
                    iEnsure?.ensureNotReachHere(exception, "isUseOneSpForAppSettings error")
                }
            } else {
                // The versions match. If the store reports one-sp in use for this key, the data is
                // reloaded on each such call.
                if (STORE.isOneSpUsed("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config", "")) {
                    info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                } else {
                    try {
                        if (info == null) {
                            // Otherwise the data is fetched at most once: markOneSpFetched makes
                            // later matching-version calls skip this branch.
                            if (mExposedManager.isUseOneSpForAppSettings() && !STORE.isOneSpFetched("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config")) {
                                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                                STORE.markOneSpFetched("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config")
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
            // The old cached model is removed after the write, or getModel would keep returning
            // the stale parse.
            if ((jsonObject != null) && jsonObject.has("melolo_tiktok_redirect_url_opt_v550")) {
                storage.putString("melolo_tiktok_redirect_url_opt_v550", jsonObject.optString("melolo_tiktok_redirect_url_opt_v550"))
                // 清除缓存，重新从文件中读取
                mCachedSettings.remove("melolo_tiktok_redirect_url_opt_v550")
            }
            // apply and setSettingsId run even when the response lacks this key, so the response
            // id is recorded anyway.
            storage.apply()
            STORE.setSettingsId("melolo_tiktok_redirect_url_opt_v550_com.fenrivel.novel.ssconfig.settings.v550.IMeloloTikTokRedirectUrlOptV550Config", info.getId())
        }
    }
}
