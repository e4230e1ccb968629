/*
 * Serves the setting stored under bookmall_preload_v250 as a BookMallPreloadConfigModel. The
 * getter parses the JSON text held in SettingsStorage under that key with Gson and caches the
 * model in mCachedSettings. updateSettings writes new text to the same key and evicts the cache
 * entry, so the two methods share storage and cache. Given a null response, updateSettings first
 * checks a version integer in SettingsSpStore to choose how to obtain one.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import com.app.core.config.bookmall.BookMallPreloadConfigModel;
import com.google.gson.reflect.TypeToken;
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

public class IBookMallPreloadConfig$$Impl implements IBookMallPreloadConfig {

    private final static Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

    /**
     * Gets an entry only after a non-null parse; updateSettings removes it when storing new text,
     * so the next read parses that text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    /**
     * May be null; both methods check it, and without it the getter returns null.
     */
    private SettingsStorage mStorage;

    /**
     * The getter marks its key here on every call, cache hits included; the enabled flag steers
     * the version bookkeeping in updateSettings.
     */
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure;

    public IBookMallPreloadConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public BookMallPreloadConfigModel getBookMallPreloadConfigModel() {
        mExposedManager.markExposed("bookmall_preload_v250");
        BookMallPreloadConfigModel defaultValue = null;

        // A hit skips storage and Gson; only non-null models are ever put here.
        if (mCachedSettings.containsKey("bookmall_preload_v250")) {
            return (BookMallPreloadConfigModel) mCachedSettings.get("bookmall_preload_v250");
        }

        if (mStorage != null && mStorage.contains("bookmall_preload_v250")) {
            String jsonString = "";
            jsonString = mStorage.getString("bookmall_preload_v250");
            try {
                // Malformed text makes Gson throw; the trace is printed and the method returns
                // null. A JSON null literal also yields null.
                defaultValue = GSON.fromJson(jsonString, new TypeToken<BookMallPreloadConfigModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Failed or absent values are not cached, so each later call retries storage.
        if (defaultValue != null) {
            mCachedSettings.put("bookmall_preload_v250", defaultValue);
        }
        return defaultValue;
    }

    @Override
    public void updateSettings(SettingsResponse response) {

        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.getContext());

        if (response == null) {
            // The stored version differs from this class's VERSION
            if (VERSION != settingsSp.getInt("bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig")) {
                // Version mismatch: a response is parsed locally and VERSION is saved so later
                // null calls skip this branch. With exposure tracking on, VERSION is saved only if
                // a response came back.
                response = SettingsJsonHelper.parseResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig", VERSION);
                        }
                    } else {
                        settingsSp.putInt("bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // On failure VERSION is still saved when a response exists, that response is
                    // still applied below, and the throwable goes to iEnsure if present.
                    if (response != null) {
                        settingsSp.putInt("bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig", VERSION);
                    }

                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSp.matchesValue("bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // Fetches through SettingsDelegate only when exposure tracking is on and the
                    // composite key is absent; if the fetch throws, response stays null and
                    // nothing is stored.
                    if (response == null && mExposedManager.enabled && !settingsSp.contains("bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSp.remove("bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig");
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (response != null && mStorage != null) {
            JSONObject jsonObject = response.jsonObject;
            // Example: jsonObject {"bookmall_preload_v250": {...}} has the key, so optString
            // stores the nested object's text and the cached model is dropped; a response without
            // the key leaves both unchanged.
            if (jsonObject != null && jsonObject.has("bookmall_preload_v250")) {
                mStorage.putString("bookmall_preload_v250", jsonObject.optString("bookmall_preload_v250"));
                mCachedSettings.remove("bookmall_preload_v250");
            }
            mStorage.apply();

            String rawJson = response.rawJson;

            SettingsJsonHelper.saveRaw(settingsSp.sp, "bookmall_preload_v250_com.fenrivel.novel.ssconfig.settings.IBookMallPreloadConfig", rawJson);

        }
    }

    /**
     * Compared with the integer stored under the composite name; on a null-response update a
     * mismatch picks the local-parse branch, which saves this value.
     */
    private static final int VERSION = 2085275407;
}
