/*
 * Provides the reader_catalog_opt_v355 setting. getModel uses Gson to parse the JSON string held
 * in the injected SettingsStorage into a ReaderCatalogOptV355Model and caches the result.
 * updateSettings writes a response's value for that key into the same storage, then evicts the
 * cached model. When updateSettings receives null, a stored int compared with VERSION decides how
 * it tries to obtain a response.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import base.app.reader.config.model.ReaderCatalogOptV355Model;
import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IReaderCatalogOptV355Config$$Impl implements IReaderCatalogOptV355Config {

    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    /**
     * Compared with the int stored under the combined key. A mismatch makes updateSettings
     * re-parse and record this value.
     */
    private static final int VERSION = 297521483;

    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds only models that parsed. ConcurrentHashMap accepts no null values, so an absent or
     * malformed entry is read from storage again on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    public IReaderCatalogOptV355Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    @Override
    public ReaderCatalogOptV355Model getModel() {
        String key = "reader_catalog_opt_v355";
        // Tracking runs before the cache check, so cache hits are recorded too.
        mExposedManager.track(key);
        ReaderCatalogOptV355Model obj = null;

        if (mCachedSettings.containsKey(key)) {
            return (ReaderCatalogOptV355Model) mCachedSettings.get(key);
        } else {
            if (mStorage != null && mStorage.contains(key)) {
                String json = mStorage.getString(key);
                try {
                    // Gson throws a runtime exception on malformed JSON. It is caught here and
                    // leaves obj null.
                    obj = GSON.fromJson(json, new com.google.gson.reflect.TypeToken<ReaderCatalogOptV355Model>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (obj != null) {
                mCachedSettings.put(key, obj);
            }
            return obj;
        }
    }

    @Override
    public void updateSettings(SettingsResponse settings) {
        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.getContext());

        // The storage key joined with the interface's full name. It holds the version int and, at
        // the end, the raw response text.
        String key = "reader_catalog_opt_v355_com.fenrivel.novel.ssconfig.settings.IReaderCatalogOptV355Config";
        if (settings == null) {
            int version = settingsSp.getInt(key);

            // Stored version is outdated: reload and record the current version
            if (version != VERSION) {
                // Under useOneSp the version is written only if parsing gave a response. Otherwise
                // it is written regardless.
                settings = SettingsJsonHelper.parse("");
                try {
                    if (mExposedManager.useOneSp) {
                        if (settings != null) {
                            settingsSp.putInt(key, VERSION);
                        }
                    } else {
                        settingsSp.putInt(key, VERSION);
                    }
                } catch (Throwable e) {
                    // A Throwable here is reported through iEnsure, when present, and is not
                    // rethrown.
                    if (settings != null) {
                        settingsSp.putInt(key, VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else if (settingsSp.hasString(key, "")) {
                settings = SettingsJsonHelper.parse("");
            } else {
                // Example: null input, a matching version, no stored string and useOneSp false
                // leave settings null, so nothing below is written.
                try {
                    if (settings == null && mExposedManager.useOneSp) {
                        if (!settingsSp.isSet(key)) {
                            // isSet gates this delegate load, and remember marks the key right
                            // after it.
                            settings = SettingsDelegate.getInstance(AppContextHolder.getContext()).load("");
                            settingsSp.remember(key);
                        }
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (settings != null) {
            if (mStorage != null) {
                JSONObject json = settings.json;
                // optString gives the text of a nested JSON object, which getModel later hands to
                // Gson. A response without the key leaves the stored value and the cache
                // unchanged.
                if (json != null && json.has("reader_catalog_opt_v355")) {
                    mStorage.putString("reader_catalog_opt_v355", json.optString("reader_catalog_opt_v355"));
                    // Evicting after the write makes the next getModel miss the cache and parse
                    // the new string rather than return the old model.
                    mCachedSettings.remove("reader_catalog_opt_v355");
                }
                mStorage.apply();
                String rawText = settings.rawText;
                SettingsJsonHelper.saveValue(settingsSp.prefs, key, rawText);
            }
        }
    }
}
