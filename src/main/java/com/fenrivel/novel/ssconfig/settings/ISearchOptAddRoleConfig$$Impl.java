/*
 * Delivers the "search_opt_add_role_v230" setting as a SearchOptAddRoleV230Model from isOptimize,
 * backed by a string SettingsStorage and an in-memory cache. updateSettings copies this key's JSON
 * text from a SettingsResponse into storage and drops the cached object. isOptimize parses that
 * text lazily with Gson and caches the result. When updateSettings gets null, it may build or
 * fetch a response itself, steered by an int stored in SettingsSpStore. Because each write clears
 * the cache entry, isOptimize returns the new value after an update.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.reader.settings.model.SearchOptAddRoleV230Model;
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

public class ISearchOptAddRoleConfig$$Impl implements ISearchOptAddRoleConfig {
    /**
     * Compared with the int kept under this interface's SettingsSpStore key; a mismatch triggers a
     * reparse in a null-argument updateSettings, after which this value is recorded.
     */
    private static final int VERSION = -1713842559;

    /**
     * Reused by every isOptimize call; Gson is thread-safe, so the shared instance needs no
     * synchronization.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Stores the parsed model under the storage key so isOptimize avoids parsing again.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }
    };

    /**
     * When null, isOptimize only returns cached values and updateSettings writes nothing.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * The exposed manager and IEnsure are looked up once here; IEnsure is null-checked at each
     * use.
     */
    public ISearchOptAddRoleConfig$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Records the access, then returns the cached model or parses the stored string; null results
     * when storage is null, the key is absent or parsing fails.
     */
    @Override
    public SearchOptAddRoleV230Model isOptimize() {
        this.mExposedManager.recordAccess("search_opt_add_role_v230");
        SearchOptAddRoleV230Model result = null;
                    // containsKey then get is reliable because no null value is ever put into the
                    // map.
                    if (mCachedSettings.containsKey("search_opt_add_role_v230")) {
                        result = (SearchOptAddRoleV230Model) mCachedSettings.get("search_opt_add_role_v230");
                    } else {
                        if (mStorage != null && mStorage.contains("search_opt_add_role_v230")) {
                            String json = mStorage.getString("search_opt_add_role_v230");
                            // Exceptions are only printed; result stays null, nothing is cached,
                            // and the parse is retried on the next call.
                            try {
                                result = GSON.fromJson(json, new TypeToken<SearchOptAddRoleV230Model>() {
                                }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // ConcurrentHashMap rejects nulls, so the cache only ever gains
                        // successfully parsed models.
                        if (result != null) {
                            mCachedSettings.put("search_opt_add_role_v230", result);
                        }
                    }

        return result;
    }

    /**
     * Writes this key from the response, or from a self-built one when the argument is null, and
     * invalidates the cached model.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.get());

        // A null argument means the code must try to derive a response from saved state.
        if (settingsResponse == null) {
            // Example: a missing or different saved int leads to a parse and a save of VERSION;
            // the following null call then matches VERSION and takes the else branch.
            if (VERSION != spStore.getInt("search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig")) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // With the exposed manager enabled, VERSION is saved only if parsing returned
                    // a response; otherwise it is saved unconditionally.
                    if (mExposedManager.enabled) {
                        if (settingsResponse != null) {
                            spStore.putInt("search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig", VERSION);
                        }
                    } else {
                        spStore.putInt("search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig", VERSION);
                    }
                } catch (Throwable throwable) {
                    // After an exception the version is still saved when a response exists, and
                    // the throwable is reported via IEnsure if present.
                    if (settingsResponse != null) {
                        spStore.putInt("search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                boolean stickyStoredOnFirstLaunch = spStore.getString("search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig", "");
                if (stickyStoredOnFirstLaunch) {
                    settingsResponse = SettingsJsonHelper.parse("");
                } else {
                     try {
                         if ((settingsResponse == null) && mExposedManager.enabled) {
                             boolean tryFetch = !spStore.contains("search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig");

                             // A fetch is made only when SettingsSpStore lacks an entry under this
                             // interface's key.
                             if (tryFetch) {
                                 settingsResponse = SettingsDelegate.getInstance(AppContextHolder.get()).fetch("");
                                 spStore.remove("search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig");
                             }
                         }
                     } catch (Throwable throwable) {
                         // A failed fetch keeps settingsResponse null, so nothing below is
                         // written.
                         if (iEnsure != null) {
                             iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                         }
                     }
                }
            }
        }

        // Both a response and a storage are needed for any write to happen.
        if (settingsResponse != null && mStorage != null) {
            JSONObject json = settingsResponse.json;
            if (json != null) {
                            // Only a response with this key overwrites the stored string;
                            // optString turns a nested object into JSON text that isOptimize later
                            // parses.
                            if (json.has("search_opt_add_role_v230")) {
                                mStorage.putString("search_opt_add_role_v230", json.optString("search_opt_add_role_v230"));
                                // Clearing the cached model makes isOptimize parse the updated
                                // string next time.
                                mCachedSettings.remove("search_opt_add_role_v230");
                            }
                        }
            // Invoked for every response reaching this point, even one without this key.
            mStorage.apply();

            // The complete raw response text is stored in the preferences under this interface's
            // key.
            String jsonString = settingsResponse.rawText;
            SettingsJsonHelper.save(spStore.prefs, "search_opt_add_role_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptAddRoleConfig", jsonString);
        }
    }
}
