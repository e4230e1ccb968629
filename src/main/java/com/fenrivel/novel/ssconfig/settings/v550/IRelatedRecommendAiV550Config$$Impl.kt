/*
 * Provides one remote setting as a parsed model and keeps its persisted JSON current.
 * updateSettings takes a response, or fetches one from DramaTracker on a null call when the
 * version or one-sp state calls for it. It then writes the key's JSON string to mStorage and
 * invalidates the cache. getModel reads the string, parses it with Gson and caches the model until
 * invalidated. SettingsStore tracks the committed version and the response id under the storage
 * key plus the interface name.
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

class `IRelatedRecommendAiV550Config$$Impl`(private var mStorage: VisibilityUtils?) : IRelatedRecommendAiV550Config {

    companion object {
        /**
         * Matched against the committed version on null-info updates; any committed value other
         * than 1327735674 causes a fetch.
         */
        private const val VERSION = 1327735674
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed models by storage key. Only non-null values are stored, so a failed read is retried
     * on the next call.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T: Any?> create(c: Class<T>?): T? {
            return null
        }

    }
    /**
     * getModel marks the key exposed here on every call, cached or not, and updateSettings checks
     * the one-sp switch here.
     */
    private val mExposedManager = ExposedManager.getInstance(SettingsEnv.getContext())
    private val iEnsure: IEnsure? = ServiceLocator.getService(IEnsure::class.java) as IEnsure?

    override fun getModel(): RelatedRecommendAiV550Model? {
        // Remains null without storage, without the key, or when Gson fails.
        var model: RelatedRecommendAiV550Model? = null
        val key = "related_recommend_ai_v550"
        mExposedManager.markExposed(key)
        if (mCachedSettings.containsKey(key)) {
            model = (mCachedSettings[key] as RelatedRecommendAiV550Model?)
        } else {
            val storage = mStorage
            if (storage != null) {
                if (storage.contains(key)) {
                    val json = storage.getString(key)
                    try {
                        // A Gson exception is printed and swallowed, giving null and leaving the
                        // cache empty.
                        model = GSON.fromJson(json, object : TypeToken<RelatedRecommendAiV550Model>() {}.type)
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
        // A supplied response bypasses the fetch logic and goes straight to persisting.
        if (info == null) {
            // The key is built as storage key + "_" + interface name, e.g.
            // related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config.
            val COMMITTED = STORE.getVersion("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config")
            val version = VERSION
            //版本不一致时重新获取配置
            if (version != COMMITTED) {
                // In one-sp mode the version is committed only if data came back, so an empty
                // fetch retries next time; otherwise it is committed unconditionally.
                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                try {
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        //当成功获取到配置时再更新
                        info?.let {
                            STORE.setVersion("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config", version)
                        }
                    } else {
                        STORE.setVersion("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config", version)
                    }
                } catch (exception: Throwable) {
                    //当成功获取到配置时再更新
                    info?.let {
                        STORE.setVersion("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config", version)
                    }
                    // The exception is reported after the conditional commit and is not rethrown.
                    iEnsure?.ensureNotReachHere(exception, "isUseOneSpForAppSettings error")
                }
            } else {
                // The versions match. If one-sp is in use for this key, the data is reloaded on
                // every null-info call.
                if (STORE.isOneSpUsed("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config", "")) {
                    info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                } else {
                    try {
                        if (info == null) {
                            // Otherwise a single fetch: markOneSpFetched stops later
                            // matching-version calls from repeating it.
                            if (mExposedManager.isUseOneSpForAppSettings() && !STORE.isOneSpFetched("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config")) {
                                info = DramaTracker.getInstance(SettingsEnv.getContext()).getSettingsData("")
                                STORE.markOneSpFetched("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config")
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
            // The stale cached model is evicted after the write so that getModel parses the new
            // string.
            if ((jsonObject != null) && jsonObject.has("related_recommend_ai_v550")) {
                storage.putString("related_recommend_ai_v550", jsonObject.optString("related_recommend_ai_v550"))
                // 清除缓存，重新从文件中读取
                mCachedSettings.remove("related_recommend_ai_v550")
            }
            // These run even when the key is absent, so the response id is still saved.
            storage.apply()
            STORE.setSettingsId("related_recommend_ai_v550_com.fenrivel.novel.ssconfig.settings.v550.IRelatedRecommendAiV550Config", info.getId())
        }
    }
}
