/*
 * Serves a ContinueReadingModel parsed by Gson from the JSON string stored in SettingsStorage
 * under book_end_optimization_v210, keeping each parsed object in mCachedSettings. updateSettings
 * writes a newer string from a supplied or fetched SettingsResponse and drops the kept object, so
 * the next getter call parses it again. Its bookkeeping in SettingsCache uses a different prefix,
 * continue_reading_optimize_v220 plus the interface name, for the version int, the marker and the
 * raw response.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import services.ServiceLocator;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import fu.AppHolder;
import com.framework.common.core.settings.internal.EventParams;
import com.framework.common.core.settings.internal.SettingsCache;
import settingscore.SettingsFetcher;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reader.base.config.model.ContinueReadingModel;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IOptContinueReadingConfig$$Impl implements IOptContinueReadingConfig {

    /**
     * Source of the model JSON; when it is null, reads return null and updates store nothing.
     */
    public SettingsStorage mStorage;
    /**
     * The stored SettingsCache int must equal this for a null updateSettings call to skip the
     * unconditional fetch.
     */
    public static final int VERSION = -1133841933;
    public static final Gson GSON = new Gson();
    public ExposedManager mExposedManager;
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only non-null parse results are kept here; an update evicts them.
     */
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    /**
     * Errors are reported only when this lookup found a service.
     */
    public IEnsure iEnsure;
    public final EventParams mInstanceCreator = new EventParams() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IOptContinueReadingConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        this.mExposedManager = ExposedManager.create(AppHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }


    @Override
    public ContinueReadingModel getOptContinueReadingModel() {
        // Every call marks the key accessed, including those answered from the cache.
        mExposedManager.markAccessed("book_end_optimization_v210");
        ContinueReadingModel value = null;
        if (mCachedSettings.containsKey("book_end_optimization_v210")) {
            return (ContinueReadingModel) mCachedSettings.get("book_end_optimization_v210");
        }
        // An absent key or unparsable JSON returns null without caching, so later calls read and
        // parse storage again.
        if (mStorage != null && mStorage.contains("book_end_optimization_v210")) {
            String json = mStorage.getString("book_end_optimization_v210");
            try {
                value = GSON.fromJson(json, new TypeToken<ContinueReadingModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (value != null) {
            mCachedSettings.put("book_end_optimization_v210", value);
        }
        return value;
    }
    

    @Override
    public void updateSettings(SettingsResponse settingsData) {
        SettingsCache settingsCache = SettingsCache.get(AppHolder.getContext());
        if (settingsData == null) {
            // Example: if the cache holds 5, then 5 differs from -1133841933, so the response is
            // fetched.
            if (VERSION != settingsCache.getInt("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig")) {
                settingsData = SettingsFetcher.getInstance(AppHolder.getContext()).fetch("");
                try {
                    // If exposure is on, the version is recorded only for a non-null fetch, so a
                    // failed fetch is retried later. If exposure is off, the version is always
                    // recorded.
                    if (mExposedManager.isEnabled()) {
                        if (settingsData != null) {
                            settingsCache.putInt("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig", VERSION);
                        }
                    } else {
                        settingsCache.putInt("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // Even after a throw, the version is recorded once data exists, and the
                    // throwable goes to iEnsure.
                    if (settingsData != null) {
                        settingsCache.putInt("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // With the version current, a true containsString forces a fetch; otherwise one
                // fetch is allowed while exposure is on and no marker exists.
                if (settingsCache.containsString("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig", "")) {
                    settingsData = SettingsFetcher.getInstance(AppHolder.getContext()).fetch("");
                } else {
                    try {
                        if (settingsData == null && mExposedManager.isEnabled() && !settingsCache.hasMarker("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig")) {
                            settingsData = SettingsFetcher.getInstance(AppHolder.getContext()).fetch("");
                            // The marker is written whether the fetch returned data or not,
                            // limiting this path to one fetch.
                            settingsCache.setMarker("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        if (settingsData != null && mStorage != null) {
            JSONObject json = settingsData.getJsonObject();

            // Only a response that carries the storage key replaces the string. Evicting the
            // cached model afterwards prevents the getter from returning the old object.
            if (json != null && json.has("book_end_optimization_v210")) {
                String data = json.optString("book_end_optimization_v210");
                mStorage.putString("book_end_optimization_v210", data);
                mCachedSettings.remove("book_end_optimization_v210");
            }
            // Storage is applied even if nothing was put.
            mStorage.apply();

            // The raw response is recorded under the continue_reading_optimize_v220 composite key,
            // not the storage key.
            settingsCache.putString("continue_reading_optimize_v220_com.fenrivel.novel.ssconfig.settings.IOptContinueReadingConfig", settingsData.getRawValue());
        }
    }
}
