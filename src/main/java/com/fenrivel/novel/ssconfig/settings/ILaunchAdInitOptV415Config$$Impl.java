/*
 * Reads and writes one settings entry, stored under the key launch_ad_init_opt_v415, as a
 * LaunchAdInitOptModel. getModel looks first in an in-memory cache, then parses the JSON string
 * held in the RewardAd storage with Gson, and caches any non-null result. updateSettings writes a
 * new string for that key into the same storage and drops the cached model, so the next getModel
 * call parses the new string. When updateSettings gets a null response, it first derives one from
 * a version marker kept in OneSpStore. The two methods share the cache map, the storage and the
 * exposure manager.
 */
package com.fenrivel.novel.ssconfig.settings;

import lib.platform.config.core.settings.data.RewardAd;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import settingsruntime.OneSpStore;
import lib.platform.framework.core.settings.runtime.SettingsDefaults;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import lib.novel.app.service.ServiceManager;
import lib.app.base.config.model.LaunchAdInitOptModel;
import lib.support.helper.common.SettingsUtils;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILaunchAdInitOptV415Config$$Impl implements ILaunchAdInitOptV415Config {

    /**
     * Compared with the integer saved in OneSpStore under the composite key; a mismatch sends
     * updateSettings down the branch that parses an empty string and records this value.
     */
    private static final int VERSION = 718294381;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds parsed models by storage key; getModel fills it and updateSettings removes the entry
     * whenever it writes a new string, so a model parsed from an old string is not served after an
     * update.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /** @noinspection unused*/
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> T create(Class<T> type) {
            
            return null;
        }
    };

    private RewardAd mStorage;
    private IEnsure iEnsure;
    private ExposedManager mExposedManager;

    /**
     * Storage may be null: both methods then skip reading and writing it, and getModel returns
     * null because the cache is only ever filled from storage.
     */
    public ILaunchAdInitOptV415Config$$Impl(RewardAd storage) {
        this.mStorage = storage;
        mExposedManager = ExposedManager.get(AppContextHolder.getContext());
        iEnsure = ServiceManager.getService(IEnsure.class);
    }

    @Override
    public LaunchAdInitOptModel getModel(){
        // The exposure call runs on every read, cache hits included, before the lookup.
        mExposedManager.expose("launch_ad_init_opt_v415");
        LaunchAdInitOptModel value;
        if (mCachedSettings.containsKey("launch_ad_init_opt_v415")) {
            value = (LaunchAdInitOptModel) mCachedSettings.get("launch_ad_init_opt_v415");
        } else {
            if (mStorage != null && mStorage.contains("launch_ad_init_opt_v415")) {
                String json = mStorage.getString("launch_ad_init_opt_v415");
                try {
                    value = GSON.fromJson(json, new TypeToken<LaunchAdInitOptModel>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    value = null;
                }
            } else {
                value =  null ;
            }
            // Only non-null results are cached, so a missing key or a string Gson cannot parse is
            // looked up and parsed again on each later call.
            if (value != null) {
                mCachedSettings.put("launch_ad_init_opt_v415", value);
            }
        }
        return value;
    }

    // updateSettings: 将设置更新写入存储
    //
    // 行为：
    // - response 为空时，按已记录的版本号和迁移状态获取设置
    // - 有新值时写入存储并清除对应的缓存条目
    @Override
    public void updateSettings(SettingsResponse response) {
        OneSpStore oneSpStore = OneSpStore.get(AppContextHolder.getContext());
        {
            // With no response given, the stored version marker picks the source: if it equals
            // VERSION, an empty-string entry leads to parsing an empty string; otherwise, when
            // exposure is enabled and the key is absent, defaults are loaded and the key marked
            // migrated; in any other case the response stays null and nothing is written below.
            if (response == null) {
                if (VERSION == oneSpStore.getInt("launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config")) {
                    if (oneSpStore.isEqual("launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config", "")) {
                        response = SettingsUtils.parse("");
                    } else {
                        try {
                            if (response == null && mExposedManager.enabled
                                    && !oneSpStore.contains("launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config")) {
                                response = SettingsDefaults.get(AppContextHolder.getContext()).load("");
                                oneSpStore.markMigrated("launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config");
                            }
                        } catch (Throwable e) {
                            if (iEnsure != null) {
                                iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                            }
                        }
                    }
                } else {
                    // On a version mismatch an empty string is parsed and VERSION recorded; with
                    // exposure enabled the record needs a non-null parse result, with exposure
                    // disabled it is written regardless.
                    response = SettingsUtils.parse("");
                    try {
                        boolean isExposed = mExposedManager.enabled;
                        if (isExposed) {
                            if (response != null) {
                                oneSpStore.putInt("launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config", VERSION);
                            }
                        } else {
                            oneSpStore.putInt("launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config", VERSION);
                        }

                    } catch(Throwable e){
                        // If reading the flag or writing the marker throws, the version is still
                        // recorded when a response exists, and the error goes to IEnsure only if
                        // that service was found.
                        if (response != null) {
                            oneSpStore.putInt("launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config", VERSION);
                        }
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }

                }
            }
            // Nothing is written while the response is null or storage is absent; apply runs and
            // the raw JSON is saved under the composite key even when the JSON lacks the entry's
            // key.
            if (response != null && mStorage != null) {
                JSONObject json = response.json;
                if (json != null && json.has("launch_ad_init_opt_v415")) {
                    mStorage.putString("launch_ad_init_opt_v415", json.optString("launch_ad_init_opt_v415"));
                    // Removing the cached model right after storing the new string makes the next
                    // getModel parse the updated value.
                    mCachedSettings.remove("launch_ad_init_opt_v415");
                }
                mStorage.apply();
                String rawJson = response.rawJson;
                SettingsUtils.save(oneSpStore.prefs, "launch_ad_init_opt_v415_com.fenrivel.novel.ssconfig.settings.ILaunchAdInitOptV415Config", rawJson);
            }
        }
    }
}
