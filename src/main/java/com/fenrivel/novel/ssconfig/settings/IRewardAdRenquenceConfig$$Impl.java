/*
 * Serves the "reward_ad_frequence_v250" setting as a RewardAdFrequenceV250Model, using a string
 * SettingsStorage plus an in-memory cache. updateSettings writes this key's JSON text from a
 * SettingsResponse into storage and removes the cached object. getModel parses that text lazily
 * with Gson and caches it. When updateSettings receives null, it may build or fetch a response
 * itself, guarded by an int in SettingsSpStore. Since each write clears the cache entry, getModel
 * after an update returns the new value.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.reader.settings.model.RewardAdFrequenceV250Model;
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

public class IRewardAdRenquenceConfig$$Impl implements IRewardAdRenquenceConfig {
    /**
     * Checked against the int saved under this interface's SettingsSpStore key; a mismatch makes a
     * null-argument updateSettings reparse and then store this value, so the reparse is not
     * repeated.
     */
    private static final int VERSION = 634276154;

    /**
     * Shared by all getModel calls; a Gson instance is thread-safe, so concurrent parses need no
     * lock.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed model under the storage key so later getModel calls avoid reparsing.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }
    };

    /**
     * May be null, in which case getModel returns only cached values and updateSettings stores
     * nothing.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * The exposed manager and IEnsure are resolved once here; IEnsure is null-checked wherever it
     * is used.
     */
    public IRewardAdRenquenceConfig$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Logs the access, then returns the cached model or parses the stored string; returns null if
     * storage is null, the key is missing or parsing fails.
     */
    @Override
    public RewardAdFrequenceV250Model getModel() {
        this.mExposedManager.recordAccess("reward_ad_frequence_v250");
        RewardAdFrequenceV250Model result = null;
                    // containsKey followed by get is correct here since null values never enter
                    // the map.
                    if (mCachedSettings.containsKey("reward_ad_frequence_v250")) {
                        result = (RewardAdFrequenceV250Model) mCachedSettings.get("reward_ad_frequence_v250");
                    } else {
                        if (mStorage != null && mStorage.contains("reward_ad_frequence_v250")) {
                            String json = mStorage.getString("reward_ad_frequence_v250");
                            // Errors are only printed; result remains null, nothing is cached, and
                            // a later call retries the parse.
                            try {
                                result = GSON.fromJson(json, new TypeToken<RewardAdFrequenceV250Model>() {
                                }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Null values are rejected by ConcurrentHashMap, so only a successfully
                        // parsed model gets cached.
                        if (result != null) {
                            mCachedSettings.put("reward_ad_frequence_v250", result);
                        }
                    }

        return result;
    }

    /**
     * Stores this key from the given response, or from one built here when the argument is null,
     * and invalidates the cached model.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.get());

        // With no response supplied, the code tries to obtain one from saved state.
        if (settingsResponse == null) {
            // Example: if the saved int is missing or not equal to VERSION, the code parses and
            // saves VERSION; a second null call then matches and takes the else branch.
            if (VERSION != spStore.getInt("reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig")) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // With the exposed manager enabled, VERSION is saved only if a response was
                    // produced; with it disabled, VERSION is saved unconditionally.
                    if (mExposedManager.enabled) {
                        if (settingsResponse != null) {
                            spStore.putInt("reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig", VERSION);
                        }
                    } else {
                        spStore.putInt("reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // On an exception the version is still saved when a response exists, and the
                    // error goes to IEnsure if it is available.
                    if (settingsResponse != null) {
                        spStore.putInt("reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                boolean stickyStoredOnFirstLaunch = spStore.getString("reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig", "");
                if (stickyStoredOnFirstLaunch) {
                    settingsResponse = SettingsJsonHelper.parse("");
                } else {
                     try {
                         if ((settingsResponse == null) && mExposedManager.enabled) {
                             boolean tryFetch = !spStore.contains("reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig");

                             // A fetch happens only when SettingsSpStore has no entry for this
                             // interface's key.
                             if (tryFetch) {
                                 settingsResponse = SettingsDelegate.getInstance(AppContextHolder.get()).fetch("");
                                 spStore.remove("reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig");
                             }
                         }
                     } catch (Throwable throwable) {
                         // A throwing fetch leaves settingsResponse null, so the storage writes
                         // below are skipped.
                         if (iEnsure != null) {
                             iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                         }
                     }
                }
            }
        }

        // Missing response or storage means nothing is written.
        if (settingsResponse != null && mStorage != null) {
            JSONObject json = settingsResponse.json;
            if (json != null) {
                            // Only a response containing the key replaces the stored string;
                            // optString renders a nested object as JSON text for getModel to
                            // parse.
                            if (json.has("reward_ad_frequence_v250")) {
                                mStorage.putString("reward_ad_frequence_v250", json.optString("reward_ad_frequence_v250"));
                                // Clearing the cached object forces getModel to reparse the newly
                                // written string.
                                mCachedSettings.remove("reward_ad_frequence_v250");
                            }
                        }
            // Called for every response that reaches this block, even when this key was absent.
            mStorage.apply();

            // The full raw response text is kept in the preferences under this interface's key.
            String jsonString = settingsResponse.rawText;
            SettingsJsonHelper.save(spStore.prefs, "reward_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IRewardAdRenquenceConfig", jsonString);
        }
    }
}
