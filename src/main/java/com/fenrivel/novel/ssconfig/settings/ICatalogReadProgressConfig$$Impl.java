/*
 * Serves the catalog_read_progress_v280 setting as a CatalogReadProgressModel. updateSettings
 * stores that key's JSON text from a response in SettingsStorage and drops the cached model.
 * getConfigModel parses the stored text with Gson on the next read and keeps the result. A null
 * response makes updateSettings build a substitute from version state in SettingsSpStore, kept
 * under the setting name joined with this interface's full name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.base.settings.model.CatalogReadProgressModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICatalogReadProgressConfig$$Impl implements ICatalogReadProgressConfig {
    /**
     * Checked against the int saved under this interface's SettingsSpStore key. Inequality takes
     * the reload branch of updateSettings, which records this value.
     */
    private static final int VERSION = -1010813885;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Models parsed from storage, by key. getConfigModel adds to it after a good parse, and
     * updateSettings removes the entry once new JSON is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public ICatalogReadProgressConfig$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Cache hit first, then storage. Returns null if storage is null, has no entry for the key, or
     * Gson throws on the stored text.
     */
    @Override
    public CatalogReadProgressModel getConfigModel() {
        CatalogReadProgressModel localSettings = null;
        // Runs on every call, cache hit or not, before the lookup.
        this.mExposedManager.markExposed("catalog_read_progress_v280");
        if (this.mCachedSettings.containsKey("catalog_read_progress_v280")) {
            localSettings = (CatalogReadProgressModel) this.mCachedSettings.get("catalog_read_progress_v280");
        } else {
            if (this.mStorage != null && this.mStorage.contains("catalog_read_progress_v280")) {
                String json = this.mStorage.getString("catalog_read_progress_v280");
                try {
                    localSettings = (CatalogReadProgressModel) GSON.fromJson(json, new TypeToken<CatalogReadProgressModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only non-null models are cached, since ConcurrentHashMap holds no nulls, so a failed
            // read is retried from storage on the next call.
            if (localSettings != null) {
                this.mCachedSettings.put("catalog_read_progress_v280", localSettings);
            }
        }
        return localSettings;
    }

    /**
     * A non-null response goes straight to the write step. For null, the stored version decides
     * among three ways to obtain one first.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (settingsResponse == null) {
            // A changed settings version reloads the local data and records the new version
            if (VERSION != settingsSpStore.getInt("catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig")) {
                SettingsResponse requestSettings = SettingsJsonHelper.parse("");
                try {
                    // When exposure is enabled, the version is saved only if a response was
                    // parsed; when disabled, it is saved without that check.
                    if (this.mExposedManager.enabled) {
                        if (requestSettings != null) {
                            settingsSpStore.putInt("catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig", VERSION);
                        }
                    } else {
                        settingsSpStore.putInt("catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig", VERSION);
                    }
                } catch (Throwable th) {
                    // The version is saved on this path too when a response exists, and the
                    // throwable is passed to the reporter, not rethrown.
                    if (requestSettings != null) {
                        settingsSpStore.putInt("catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig", VERSION);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
                // A null parse result leaves the response null, which skips the storage write
                // below.
                settingsResponse = requestSettings;
            } else if (settingsSpStore.matches("catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig", "")) {
                // Taken when the saved version already equals VERSION and the store's matches
                // check on this key passes; no version is written.
                settingsResponse = SettingsJsonHelper.parse("");
            } else {
                // Only with exposure enabled and no entry for this key in the store: fetch through
                // SettingsDelegate, then remove the key. Throwables are reported and swallowed.
                try {
                    if (settingsResponse == null && this.mExposedManager.enabled
                            && !settingsSpStore.contains("catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig")) {
                        settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSpStore.remove("catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig");
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settingsResponse != null && this.mStorage != null) {
            JSONObject localJson = settingsResponse.localJson;
            if (localJson != null && localJson.has("catalog_read_progress_v280")) {
                // optString yields the text of the nested JSON value, which getConfigModel will
                // parse with Gson.
                this.mStorage.putString("catalog_read_progress_v280", localJson.optString("catalog_read_progress_v280"));
                // Removed after the write, so the following getConfigModel reads the new text
                // rather than the stale model.
                this.mCachedSettings.remove("catalog_read_progress_v280");
            }
            // Runs for each non-null response, whether or not this key was present in localJson.
            this.mStorage.apply();
            // Saves the response etag under the per-interface key also used for the version int.
            SettingsJsonHelper.putString(settingsSpStore.preferences,
                    "catalog_read_progress_v280_com.fenrivel.novel.ssconfig.settings.ICatalogReadProgressConfig", settingsResponse.etag);
        }
    }
}
