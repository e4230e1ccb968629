/*
 * Serves the backflow_info_opt_v420 setting as a BackflowInfoOptV420Model and keeps it refreshed.
 * getModel reads the JSON string from the SettingsStorage passed to the constructor, parses it
 * with Gson and caches the object in mCachedSettings. updateSettings stores a new string taken
 * from a settings response and removes the cached object, so the next getModel call parses the new
 * value. For a null response, updateSettings builds or fetches one, deciding by a version int kept
 * in SettingsSpStore under the setting key joined with the interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.reader.config.model.BackflowInfoOptV420Model;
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

public class IBackflowInfoOptV420Config$$Impl implements IBackflowInfoOptV420Config {

    /**
     * Checked against the int stored under backflow_info_opt_v420_ plus the interface name; when
     * they differ, updateSettings builds a response and saves this value.
     */
    private final static int VERSION = -294173809;

    private final static Gson GSON = new Gson();


    /**
     * Storage for the raw setting string; when null, getModel returns null and updateSettings
     * writes nothing.
     */
    private SettingsStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Maps the storage key to the parsed model; only non-null values are put, since
     * ConcurrentHashMap refuses null.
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
     * From ServiceLocator; null-checked before each report, so caught errors are dropped silently
     * when absent.
     */
    private IEnsure iEnsure;

    public IBackflowInfoOptV420Config$$Impl(SettingsStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }


    @Override
    public BackflowInfoOptV420Model getModel() {
        // The access is recorded first, so reads served from the cache are counted as well.
        mExposedManager.recordAccess("backflow_info_opt_v420");
        BackflowInfoOptV420Model model = null;
        if (mCachedSettings.containsKey("backflow_info_opt_v420")) {
            model = (BackflowInfoOptV420Model) mCachedSettings.get("backflow_info_opt_v420");
        } else {
            // Nothing cached: parse the stored string; a parse exception is printed and model
            // stays null.
            if (mStorage != null && mStorage.contains("backflow_info_opt_v420")) {
                String content = mStorage.getString("backflow_info_opt_v420");
                try {
                    Type type = new TypeToken<BackflowInfoOptV420Model>() {
                    }.getType();
                    model = GSON.fromJson(content, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null model is left out of the cache, so each call retries storage.
            if (model != null) {
                mCachedSettings.put("backflow_info_opt_v420", model);
            }
        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // A caller-supplied response skips straight to the write step at the end.
        if (response == null) {
            //compare the version kept in the sp store with VERSION
            if (VERSION == spStore.getInt("backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config")) {
                // Versions match and the composite key's store is empty: build the response with
                // SettingsJsonHelper.parse.
                if (spStore.isEmpty("backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config", "")) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Store not empty: in one-store mode with the key unmarked, fetch from
                        // SettingsDelegate, marking the key only after fetch returns; a throwing
                        // fetch leaves it unmarked, keeps response null and is reported.
                        if (response == null && mExposedManager.useOneSpForAppSettings && !spStore.wasChecked("backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            spStore.markChecked("backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config");
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }

                }
            } else {
                // Versions differ: build the response through the helper and save VERSION so the
                // next null-response call reaches the matching branch.
                response = SettingsJsonHelper.parse("");
                try {
                    // VERSION is saved only with a response in one-store mode, and always when
                    // that mode is off.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            spStore.putInt("backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config", VERSION);
                        }
                    } else {
                        spStore.putInt("backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config", VERSION);
                    }

                } catch (Throwable throwable) {
                    // If anything above threw, VERSION is saved when a response exists, then the
                    // throwable is reported.
                    if (response != null) {
                        spStore.putInt("backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Skips every write when the response or storage is null.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            // Only a json that has this key replaces the stored string; dropping the cache entry
            // makes getModel re-parse it.
            if (json != null && json.has("backflow_info_opt_v420")) {
                mStorage.putString("backflow_info_opt_v420", json.optString("backflow_info_opt_v420"));
                mCachedSettings.remove("backflow_info_opt_v420");
            }
            // Runs even when this key was not in the json.
            mStorage.apply();
            String rawJson = response.rawJson;
            // Saves the entire raw response in the sp store's shared preferences, keyed by the
            // same composite key as the version.
            SettingsJsonHelper.saveRaw(spStore.sharedPreferences, "backflow_info_opt_v420" + "_com.fenrivel.novel.ssconfig.settings.IBackflowInfoOptV420Config", rawJson);
        }
    }
}
