/*
 * Keeps the exit-retain setting as JSON text in a SettingsStorage and parses it into an
 * ExitRetainV355Model when it is read. updateSettings takes the text from a SettingsResponse. When
 * called with null, it rebuilds local data on a version mismatch or pending reset, or migrates it
 * once from SettingsDataStore, and records progress in SettingsMetaStore under the storage key
 * plus the interface's full name. getModel caches each parsed model, and updateSettings evicts the
 * cached entry whenever it writes new text.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.feature.settings.ExitRetainV355Model;
import shared.helper.outline.calls.OutlinedCalls;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.config.core.settings.internal.SettingsContext;
import shared.platform.config.core.settings.internal.SettingsDataStore;
import shared.platform.config.core.settings.internal.SettingsMetaStore;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IExitRetainV355Config$$Impl implements IExitRetainV355Config {
    private static final Gson GSON = new Gson();
    /**
     * A stored version differing from this constant makes a null update rebuild the data and then
     * record this value.
     */
    private static final int VERSION = 1566795574;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only non-null parsed models are kept here, keyed by storage key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    private SettingsStorage mStorage;
    private ExposedManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * A null storage is allowed; the exposure manager and the IEnsure reporter, which may be
     * absent, are resolved once here.
     */
    public IExitRetainV355Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedManager.getInstance(SettingsContext.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsMetaStore appSettingsSp = SettingsMetaStore.getInstance(SettingsContext.getContext());
        if (response == null) {
            // stored version differs from this class's VERSION
            if (VERSION != appSettingsSp.getVersion("exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config")) {
                response = OutlinedCalls.createSettingsData("");
                try {
                    // In one-SP mode a version is recorded only after data was actually built, so
                    // a null result is retried; in the other mode it is always recorded.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            appSettingsSp.setVersion("exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config", VERSION);
                        }
                    } else {
                        appSettingsSp.setVersion("exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config", VERSION);
                    }
                } catch (Throwable isUseSpError) {
                    // Failures while reading the flag are reported, not thrown, and the version is
                    // still recorded when data exists.
                    if (response != null) {
                        appSettingsSp.setVersion("exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config", VERSION);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(isUseSpError, "isUseOneSpForAppSettings error");
                    }
                }
            }
            else {
                // With the version unchanged, a pending reset is the only case that rebuilds the
                // data.
                if (appSettingsSp.needsReset("exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config", "")) {
                    response = OutlinedCalls.createSettingsData("");
                }
                else {
                    try {
                        if (response == null && this.mExposedManager.useOneSpForAppSettings && !appSettingsSp.isMigrated("exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config")) {
                            response = SettingsDataStore.getInstance(SettingsContext.getContext()).getSettingsData("");
                            // Marking follows the load, so a failed load leaves the migration to
                            // be tried again.
                            appSettingsSp.markMigrated("exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config");
                        }
                    } catch (Throwable isUseSpError2) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(isUseSpError2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // No response means nothing is written here.
        if (response != null && this.mStorage != null) {
            JSONObject json = response.settingsJson;
            if (json != null && json.has("exit_retain_v355")) {
                // optString stores nested JSON objects as their text, ready for Gson in getModel.
                this.mStorage.putString("exit_retain_v355", json.optString("exit_retain_v355"));
                // Eviction makes the next getModel parse the new text.
                this.mCachedSettings.remove("exit_retain_v355");
            }
            this.mStorage.apply();
            String getValueSafely = response.token;
            // The response token is stored under the meta key even when this setting's key was
            // missing.
            OutlinedCalls.putStringAndApply(appSettingsSp.preferences, "exit_retain_v355_com.fenrivel.novel.ssconfig.settings.IExitRetainV355Config", getValueSafely);
        }
    }

    @Override
    public ExitRetainV355Model getModel() {
        // Counted as exposed on every call, including cache hits.
        this.mExposedManager.markExposed("exit_retain_v355");
        ExitRetainV355Model model = null;
        if (this.mCachedSettings.containsKey("exit_retain_v355")) {
            ExitRetainV355Model model2 = (ExitRetainV355Model) this.mCachedSettings.get("exit_retain_v355");
            return model2;
        }
        if (this.mStorage != null && this.mStorage.contains("exit_retain_v355")) {
            String json = this.mStorage.getString("exit_retain_v355");
            try {
                model = (ExitRetainV355Model) GSON.fromJson(json, new TypeToken<ExitRetainV355Model>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is logged and null is returned.
                e.printStackTrace();
            }
        }
        // Null is not cached, so later calls try parsing again.
        if (model != null) {
            this.mCachedSettings.put("exit_retain_v355", model);
        }
        return model;
    }
}
