/*
 * Holds the extend-book-end setting as JSON text in a SettingsStorage and parses it into an
 * ExtendBookEndV340Model on request. updateSettings writes the text taken from a SettingsResponse.
 * When it receives null, it may rebuild local data after a version change or reset, or migrate it
 * once from SettingsDataStore, and it keeps that state in SettingsMetaStore under the storage key
 * combined with the interface's full name. getModel caches each parsed model, and each write in
 * updateSettings clears the cached entry so new text is parsed on the next read.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.feature.settings.ExtendBookEndV340Model;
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

public class IExtendBookEndV340Config$$Impl implements IExtendBookEndV340Config {
    private static final Gson GSON = new Gson();
    /**
     * Recorded in the meta store after a rebuild; a null update whose stored version differs from
     * this value causes that rebuild.
     */
    private static final int VERSION = 1104229070;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches only successful parses; updateSettings clears the key whenever it stores new text.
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
     * Storage may be null; the exposure manager and the optional IEnsure service are looked up
     * once.
     */
    public IExtendBookEndV340Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedManager.getInstance(SettingsContext.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsMetaStore appSettingsSp = SettingsMetaStore.getInstance(SettingsContext.getContext());
        if (response == null) {
            // stored version differs from this class's VERSION
            if (VERSION != appSettingsSp.getVersion("extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config")) {
                response = OutlinedCalls.createSettingsData("");
                try {
                    // With this flag set, the version is recorded only if data was built; without
                    // it, the version is always recorded.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            appSettingsSp.setVersion("extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config", VERSION);
                        }
                    } else {
                        appSettingsSp.setVersion("extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config", VERSION);
                    }
                } catch (Throwable isUseSpError) {
                    // An exception from the flag check still records the version when data exists,
                    // and is reported instead of propagating.
                    if (response != null) {
                        appSettingsSp.setVersion("extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config", VERSION);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(isUseSpError, "isUseOneSpForAppSettings error");
                    }
                }
            }
            else {
                // A pending reset rebuilds the data even when the version matches.
                if (appSettingsSp.needsReset("extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config", "")) {
                    response = OutlinedCalls.createSettingsData("");
                }
                else {
                    try {
                        // The one-time migration applies only in one-SP mode and only while the
                        // key is not yet marked as migrated.
                        if (response == null && this.mExposedManager.useOneSpForAppSettings && !appSettingsSp.isMigrated("extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config")) {
                            response = SettingsDataStore.getInstance(SettingsContext.getContext()).getSettingsData("");
                            appSettingsSp.markMigrated("extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config");
                        }
                    } catch (Throwable isUseSpError2) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(isUseSpError2, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // If no response was given or built, storage and token stay as they were.
        if (response != null && this.mStorage != null) {
            JSONObject json = response.settingsJson;
            if (json != null && json.has("extend_book_end_v340")) {
                // Nested objects become JSON text via optString; getModel turns that text back
                // into the model.
                this.mStorage.putString("extend_book_end_v340", json.optString("extend_book_end_v340"));
                // Clears the stale model so the next getModel parses the stored text again.
                this.mCachedSettings.remove("extend_book_end_v340");
            }
            this.mStorage.apply();
            String getValueSafely = response.token;
            // The token is written even if this setting's key was not in the response.
            OutlinedCalls.putStringAndApply(appSettingsSp.preferences, "extend_book_end_v340_com.fenrivel.novel.ssconfig.settings.IExtendBookEndV340Config", getValueSafely);
        }
    }

    @Override
    public ExtendBookEndV340Model getModel() {
        // Exposure is recorded before any lookup, on every call.
        this.mExposedManager.markExposed("extend_book_end_v340");
        ExtendBookEndV340Model model = null;
        if (this.mCachedSettings.containsKey("extend_book_end_v340")) {
            ExtendBookEndV340Model model2 = (ExtendBookEndV340Model) this.mCachedSettings.get("extend_book_end_v340");
            return model2;
        }
        // With no storage or no stored key, the method returns null.
        if (this.mStorage != null && this.mStorage.contains("extend_book_end_v340")) {
            String json = this.mStorage.getString("extend_book_end_v340");
            try {
                model = (ExtendBookEndV340Model) GSON.fromJson(json, new TypeToken<ExtendBookEndV340Model>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is printed and the model stays null.
                e.printStackTrace();
            }
        }
        // Only non-null models are cached, so failures are retried on later calls.
        if (model != null) {
            this.mCachedSettings.put("extend_book_end_v340", model);
        }
        return model;
    }
}
