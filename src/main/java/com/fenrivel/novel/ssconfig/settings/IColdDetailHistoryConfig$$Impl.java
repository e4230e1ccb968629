/*
 * Serves the setting stored under cold_detail_history_v305 as a ColdDetailHistoryModel, parsing
 * its JSON text with Gson on first read and caching it. updateSettings writes fresh text for that
 * key from a SettingsResponse and evicts the cached model, so getModel and updateSettings meet
 * only through SettingsStorage and mCachedSettings. A null response is replaced, when a per-key
 * version or fetch check in SettingsSpStore calls for it, by one built through SettingsJsonHelper
 * or fetched through SettingsDelegate.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import vendor.app.core.config.model.ColdDetailHistoryModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IColdDetailHistoryConfig$$Impl implements IColdDetailHistoryConfig {
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Holds the parsed model keyed by its storage key. Nulls are never stored, and the entry is
     * removed whenever updateSettings writes new text for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager = null;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IColdDetailHistoryConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Returns the cached model if present, otherwise parses storage. A missing key or bad JSON
     * yields null with nothing cached, so the next call reads storage again. Example: after
     * updateSettings writes new text, the next call reparses instead of returning the old object.
     */
    @Override
    public ColdDetailHistoryModel getModel() {
        // Exposure is recorded before the cache check, so every read counts.
        mExposedManager.markExposed("cold_detail_history_v305");
        ColdDetailHistoryModel defaultValue = null;
        Object cache;
        if (mCachedSettings.containsKey("cold_detail_history_v305")) {
            cache = mCachedSettings.get("cold_detail_history_v305");
            return (ColdDetailHistoryModel) cache;
        }
        if (mStorage != null && mStorage.contains("cold_detail_history_v305")) {
            String json = mStorage.getString("cold_detail_history_v305");
            try {
                TypeToken<ColdDetailHistoryModel> typeToken = new TypeToken<ColdDetailHistoryModel>() {};
                Type type = typeToken.getType();
                defaultValue = GSON.fromJson(json, type);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if (defaultValue != null) {
            final ColdDetailHistoryModel modelRef = defaultValue;
            mCachedSettings.put("cold_detail_history_v305", modelRef);
        }
        return defaultValue;
    }

    /**
     * Matched against the int kept in SettingsSpStore; any difference triggers the
     * rebuild-and-record path when the response is null.
     */
    private static final int VERSION = 1558903136;
    private IEnsure iEnsure;

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            int version = settingsSp.getInt("cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig");
            // A mismatch rebuilds the response through SettingsJsonHelper.parse. With exposure off
            // the version is recorded unconditionally. With exposure on it is recorded only if
            // parse produced a response, so a null result repeats this branch next time.
            if (VERSION != version) {
                // version mismatch
                response = SettingsJsonHelper.parse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig", VERSION);
                        }
                    } else {
                        settingsSp.putInt("cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig", VERSION);
                    }
                } catch (Throwable e) {
                    if (response != null) {
                        settingsSp.putInt("cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // version matched
                boolean isEmpty = settingsSp.isEmpty("cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig", "");
                // When the version matches but the stored entry is empty, parse rebuilds the
                // response instead of fetching.
                if (isEmpty) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Fetches once per key while exposure is on. markFetched runs only after
                        // fetch returns normally, so a throwing fetch is tried again later.
                        if (response == null &&
                                mExposedManager.enabled &&
                                !settingsSp.isFetched("cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.get())
                                    .fetch("");
                            settingsSp.markFetched("cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Nothing is written when either the response or the storage is null.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            if (json != null && json.has("cold_detail_history_v305")) {
                // optString yields the value as text, including a nested object's JSON, which
                // getModel later reads with Gson.
                mStorage.putString("cold_detail_history_v305",json.optString("cold_detail_history_v305"));
                // Evicting here forces the next getModel to parse the newly written text.
                mCachedSettings.remove("cold_detail_history_v305");
            }
            mStorage.apply();

            String bodyString = response.rawBody;
            // Stores the full raw body under the composite key that also holds the version and
            // fetch flag.
            SettingsJsonHelper.save(settingsSp.prefs, "cold_detail_history_v305_com.fenrivel.novel.ssconfig.settings.IColdDetailHistoryConfig", bodyString);
        }
    }

}
