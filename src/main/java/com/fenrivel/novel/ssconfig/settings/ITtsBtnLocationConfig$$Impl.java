/*
 * Turns the setting stored under tts_btn_location_v210 into a TtsBtnLocationModel and refreshes
 * it. getConfigModel reports exposure, then serves a cached model or decodes the stored JSON
 * string and caches it when decoding succeeds. updateSettings copies the key's value from a
 * response into SettingsStorage and drops the cached model so readers see it. A null response
 * first consults SettingsSpStore, where a stored version and a sync flag decide between local
 * parsing and a one-time fetch.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.config.tts.TtsBtnLocationModel;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ITtsBtnLocationConfig$$Impl implements ITtsBtnLocationConfig {

    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * Compared against the per-class version in SettingsSpStore. A difference makes a
     * null-response update parse local JSON and then record this value.
     */
    private final static int VERSION = 435174390;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Decoded models are kept here per storage key. updateSettings removes an entry whenever it
     * stores new text for that key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    /**
     * The storage key is tts_btn_location_v210 even though the method and class names carry no
     * version.
     */
    @Override
    public TtsBtnLocationModel getConfigModel() {
        mExposedManager.expose("tts_btn_location_v210");
        TtsBtnLocationModel result = null;
        // Cache hits skip storage and Gson and return the same instance until eviction.
        if (mCachedSettings.containsKey("tts_btn_location_v210")) {
            result = (TtsBtnLocationModel) mCachedSettings.get("tts_btn_location_v210");
        } else {
            if (mStorage != null && mStorage.contains("tts_btn_location_v210")) {
                String json = mStorage.getString("tts_btn_location_v210");
                try {
                    // A Gson exception is printed and swallowed; the method then returns null.
                    result = GSON.fromJson(json, new TypeToken<TtsBtnLocationModel>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only successful decodes are cached, so missing or bad data is read from storage on
            // every call.
            if (result != null) {
                mCachedSettings.put("tts_btn_location_v210", result);
            }
        }
        return result;
    }

    /**
     * iEnsure is looked up once and may be null; each report below checks it first.
     */
    public ITtsBtnLocationConfig$$Impl(SettingsStorage storage) {

        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    private IEnsure iEnsure;
    /**
     * Example: with a null response and a stored version that differs from VERSION, local JSON is
     * parsed and VERSION saved. The next null-response call then goes to the key-present or one-sp
     * fetch branch.
     */
    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        SettingsResponse settingsResponse = response;
        if (settingsResponse == null) {
            final int storedVersion = spStore.getVersion("tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig");
            if (VERSION != storedVersion) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // In one-sp mode, a null parse leaves the version unsaved so parsing is
                    // retried. Otherwise the version is saved either way.
                    if (mExposedManager.useOneSp) {
                        if (settingsResponse != null) {
                            spStore.putVersion("tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", VERSION);
                        }
                    } else {
                        spStore.putVersion("tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If reading the flag throws, the version is saved when a response was parsed
                    // and the throwable is reported.
                    if (settingsResponse != null) {
                        spStore.putVersion("tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.hasKey("tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", "")) {
                // With the version current and the key present, local JSON is parsed again. A null
                // result skips the write block.
                settingsResponse = SettingsJsonHelper.parse("");
            } else {
                try {
                    if (settingsResponse == null) {
                        if (mExposedManager.useOneSp &&
                                !spStore.isSynced("tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig")) {
                            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            // Marked after the fetch returns. If fetch throws, the flag stays
                            // unset and a later call retries.
                            spStore.markSynced("tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Requires both a response and a storage; otherwise the update ends without writing.
        if (settingsResponse != null && mStorage != null) {
            JSONObject json = settingsResponse.json;
            // Only a response that contains the key replaces the stored string.
            if (json != null && json.has("tts_btn_location_v210")) {
                mStorage.putString("tts_btn_location_v210", json.optString("tts_btn_location_v210"));
                // Dropping the cached model stops getConfigModel from serving the old one.
                mCachedSettings.remove("tts_btn_location_v210");
            }
            mStorage.apply();

            String rawJson = settingsResponse.raw;
            // Raw response text is stored in SettingsSpStore preferences under the same composite
            // key used for the version and sync flag.
            SettingsJsonHelper.putRaw(spStore.preferences, "tts_btn_location_v210_com.fenrivel.novel.ssconfig.settings.ITtsBtnLocationConfig", rawJson);
        }
    }


    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
}
