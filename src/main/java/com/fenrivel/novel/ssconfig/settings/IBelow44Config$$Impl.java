/*
 * Serves the below_44_config setting as a Below44Model through getConfig and keeps its stored copy
 * updated. getConfig parses the JSON string held in the constructor's SettingsStorage with Gson
 * and caches the object in mCachedSettings. updateSettings writes a new string from a settings
 * response into storage and removes the cached object, so the next getConfig call re-parses. Given
 * a null response, updateSettings builds or fetches one, guided by a version int in
 * SettingsSpStore kept under the setting key joined with the interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.reader.config.compat.Below44Model;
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

public class IBelow44Config$$Impl implements IBelow44Config {

    /**
     * Compared with the int stored under below_44_config_ plus the interface name; a mismatch
     * makes updateSettings build a response and store this value.
     */
    private final static int VERSION = -575674541;

    private final static Gson GSON = new Gson();


    /**
     * May be null, in which case getConfig returns null and updateSettings writes nothing.
     */
    private SettingsStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed config keyed by storage key; null is never stored, as ConcurrentHashMap rejects null
     * values.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> tClass) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;
    /**
     * Taken from ServiceLocator and null-checked before use; without it caught errors pass
     * unreported.
     */
    private IEnsure iEnsure;

    public IBelow44Config$$Impl(SettingsStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }


    @Override
    public Below44Model getConfig() {
        // Recorded before the cache lookup, so cached reads count as accesses too.
        mExposedManager.recordAccess("below_44_config");
        Below44Model config = null;
        if (mCachedSettings.containsKey("below_44_config")) {
            config = (Below44Model) mCachedSettings.get("below_44_config");
        } else {
            // Cache miss: parse the stored string; a parse failure is printed and config stays
            // null.
            if (mStorage != null && mStorage.contains("below_44_config")) {
                String content = mStorage.getString("below_44_config");
                try {
                    Type type = new TypeToken<Below44Model>() {
                    }.getType();
                    config = GSON.fromJson(content, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only a non-null config is cached, so a null result makes later calls read storage
            // again.
            if (config != null) {
                mCachedSettings.put("below_44_config", config);
            }
        }
        return config;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // A non-null response from the caller skips the version handling.
        if (response == null) {
            //compare the version kept in the sp store with VERSION
            if (VERSION == spStore.getInt("below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config")) {
                // Versions match and the store is empty for the composite key: build the response
                // with SettingsJsonHelper.parse.
                if (spStore.isEmpty("below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config", "")) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Otherwise, in one-store mode with the key unmarked, fetch from
                        // SettingsDelegate and then mark the key; if fetch throws, the key stays
                        // unmarked, response stays null and the error is reported.
                        if (response == null && mExposedManager.useOneSpForAppSettings && !spStore.wasChecked("below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            spStore.markChecked("below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config");
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }

                }
            } else {
                // Versions differ: build the response with the helper and save VERSION so the next
                // null-response call matches.
                response = SettingsJsonHelper.parse("");
                try {
                    // In one-store mode VERSION is saved only if a response exists; otherwise it
                    // is always saved.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            spStore.putInt("below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config", VERSION);
                        }
                    } else {
                        spStore.putInt("below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config", VERSION);
                    }

                } catch (Throwable throwable) {
                    // After a throw, VERSION is still saved when a response exists, and the
                    // throwable is reported.
                    if (response != null) {
                        spStore.putInt("below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Writes need both a response and storage.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            // The stored string is replaced only when the json has this key; clearing the cache
            // entry makes getConfig re-parse it.
            if (json != null && json.has("below_44_config")) {
                mStorage.putString("below_44_config", json.optString("below_44_config"));
                mCachedSettings.remove("below_44_config");
            }
            // Called even when this key was absent from the json.
            mStorage.apply();
            String rawJson = response.rawJson;
            // Keeps the raw response in the sp store's shared preferences under the composite key
            // also used for the version.
            SettingsJsonHelper.saveRaw(spStore.sharedPreferences, "below_44_config" + "_com.fenrivel.novel.ssconfig.settings.IBelow44Config", rawJson);
        }
    }
}
