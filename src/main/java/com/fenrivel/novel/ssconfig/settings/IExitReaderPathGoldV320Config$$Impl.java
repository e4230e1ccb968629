/*
 * Keeps one remotely delivered setting as raw JSON text in a SettingsStorage and turns it into an
 * ExitReaderPathGoldV320Model when asked. updateSettings writes new text from a SettingsResponse.
 * When it is given null, it rebuilds or migrates the data locally, using SettingsMetaStore entries
 * keyed by the storage key plus the interface's full name. getModel parses the stored text with
 * Gson and caches the result in mCachedSettings. Each write by updateSettings evicts that cached
 * entry, so the next read parses the new text.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.feature.settings.ExitReaderPathGoldV320Model;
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

public class IExitReaderPathGoldV320Config$$Impl implements IExitReaderPathGoldV320Config {
    private static final Gson GSON = new Gson();
    /**
     * Compared with the version recorded in SettingsMetaStore; a mismatch during a null update
     * forces the data to be rebuilt and this value to be recorded.
     */
    private static final int VERSION = 1891588347;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds parsed models by storage key; only non-null parse results are put here.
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
     * The storage comes from the caller and may be null, and both methods allow for that; if no
     * IEnsure service is found, errors are simply not reported.
     */
    public IExitReaderPathGoldV320Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedManager.getInstance(SettingsContext.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsMetaStore appSettingsSp = SettingsMetaStore.getInstance(SettingsContext.getContext());
        if (response == null) {
            // stored version differs from this class's VERSION
            if (VERSION != appSettingsSp.getVersion("exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config")) {
                response = OutlinedCalls.createSettingsData("");
                try {
                    // In one-SP mode the version is recorded only when data was built, so a failed
                    // build is retried on the next null update; otherwise it is recorded in any
                    // case.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            appSettingsSp.setVersion("exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config", VERSION);
                        }
                    } else {
                        appSettingsSp.setVersion("exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config", VERSION);
                    }
                } catch (Throwable isUseSpError) {
                    // If reading the mode flag throws, the version is still recorded when data
                    // exists, and the error is reported rather than rethrown, so the write below
                    // still runs.
                    if (response != null) {
                        appSettingsSp.setVersion("exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config", VERSION);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(isUseSpError, "isUseOneSpForAppSettings error");
                    }
                }
            }
            else {
                // With a matching version, the data is rebuilt only when the meta store says a
                // reset is due; otherwise a one-time migration may load it from SettingsDataStore.
                if (appSettingsSp.needsReset("exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config", "")) {
                    response = OutlinedCalls.createSettingsData("");
                }
                else {
                    try {
                        if (response == null && this.mExposedManager.useOneSpForAppSettings && !appSettingsSp.isMigrated("exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config")) {
                            response = SettingsDataStore.getInstance(SettingsContext.getContext()).getSettingsData("");
                            // Marked only after the load, so if getSettingsData throws, the key
                            // stays unmigrated and the next null update tries again.
                            appSettingsSp.markMigrated("exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config");
                        }
                    } catch (Throwable isUseSpError2) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(isUseSpError2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        if (response != null && this.mStorage != null) {
            JSONObject json = response.settingsJson;
            if (json != null && json.has("exit_reader_path_gold_v320")) {
                // optString keeps a string as it is and gives a nested object as its JSON text;
                // for example {"exit_reader_path_gold_v320":{...}} stores the inner object's text
                // for getModel to parse.
                this.mStorage.putString("exit_reader_path_gold_v320", json.optString("exit_reader_path_gold_v320"));
                this.mCachedSettings.remove("exit_reader_path_gold_v320");
            }
            // Applied even when the key is absent, and the response token is then saved under the
            // meta key either way.
            this.mStorage.apply();
            String getValueSafely = response.token;
            OutlinedCalls.putStringAndApply(appSettingsSp.preferences, "exit_reader_path_gold_v320_com.fenrivel.novel.ssconfig.settings.IExitReaderPathGoldV320Config", getValueSafely);
        }
    }

    @Override
    public ExitReaderPathGoldV320Model getModel() {
        // Exposure is marked on every call, cache hits included.
        this.mExposedManager.markExposed("exit_reader_path_gold_v320");
        ExitReaderPathGoldV320Model model = null;
        if (this.mCachedSettings.containsKey("exit_reader_path_gold_v320")) {
            ExitReaderPathGoldV320Model model2 = (ExitReaderPathGoldV320Model) this.mCachedSettings.get("exit_reader_path_gold_v320");
            return model2;
        }
        if (this.mStorage != null && this.mStorage.contains("exit_reader_path_gold_v320")) {
            String json = this.mStorage.getString("exit_reader_path_gold_v320");
            try {
                model = (ExitReaderPathGoldV320Model) GSON.fromJson(json, new TypeToken<ExitReaderPathGoldV320Model>() {
                }.getType());
            } catch (Exception e) {
                // Malformed text is only logged, so model stays null.
                e.printStackTrace();
            }
        }
        // Null results are not cached, so an absent or unparsable value is looked up again on
        // every call.
        if (model != null) {
            this.mCachedSettings.put("exit_reader_path_gold_v320", model);
        }
        return model;
    }
}
