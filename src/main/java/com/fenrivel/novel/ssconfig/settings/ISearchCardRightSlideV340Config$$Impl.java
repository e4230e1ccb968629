/*
 * Supplies the "search_card_right_slide_v340" setting as a SearchCardRightSlideV340Model, backed
 * by a string SettingsStorage and an in-memory cache. updateSettings copies this key's JSON text
 * from a SettingsResponse into storage and removes any cached model. getModel parses the stored
 * text with Gson on first use and caches it. A null argument to updateSettings makes it build or
 * fetch a response itself, guided by an int stored in SettingsSpStore. Writes always clear the
 * cache entry, so getModel reflects the latest stored string.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.reader.settings.experiment.SearchCardRightSlideV340Model;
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

public class ISearchCardRightSlideV340Config$$Impl implements ISearchCardRightSlideV340Config {
    /**
     * Matched against the int under this interface's SettingsSpStore key; when they differ, a
     * null-argument updateSettings reparses and records this value, so the next null call skips
     * that branch.
     */
    private static final int VERSION = -483059838;

    /**
     * A single Gson instance is reused for every parse; Gson is thread-safe, so sharing it across
     * threads is fine.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Caches the parsed model under the storage key so getModel does not parse on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }
    };

    /**
     * If null, getModel can return only cached values and updateSettings performs no writes.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * The exposed manager and IEnsure are fetched once here; each use of IEnsure checks it for
     * null first.
     */
    public ISearchCardRightSlideV340Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Records the access, then serves the cached model or parses the stored string; gives null
     * when storage is null, the key is absent or parsing throws.
     */
    @Override
    public SearchCardRightSlideV340Model getModel() {
        this.mExposedManager.recordAccess("search_card_right_slide_v340");
        SearchCardRightSlideV340Model result = null;
                    // Using containsKey before get is safe from ambiguity because null is never
                    // stored as a value.
                    if (mCachedSettings.containsKey("search_card_right_slide_v340")) {
                        result = (SearchCardRightSlideV340Model) mCachedSettings.get("search_card_right_slide_v340");
                    } else {
                        if (mStorage != null && mStorage.contains("search_card_right_slide_v340")) {
                            String json = mStorage.getString("search_card_right_slide_v340");
                            // A failed parse is printed and swallowed; result stays null, so
                            // nothing is cached and the next call parses again.
                            try {
                                result = GSON.fromJson(json, new TypeToken<SearchCardRightSlideV340Model>() {
                                }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // ConcurrentHashMap does not accept null values, so only a successfully
                        // parsed model is cached.
                        if (result != null) {
                            mCachedSettings.put("search_card_right_slide_v340", result);
                        }
                    }

        return result;
    }

    /**
     * Saves this key from the response, or from one built here when none is given, and clears the
     * cached model.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.get());

        // No response was supplied, so the code tries to produce one from saved state.
        if (settingsResponse == null) {
            // Example: if the saved int is absent or unequal to VERSION, the code parses and saves
            // VERSION; on the next null call the values match and the else branch runs.
            if (VERSION != spStore.getInt("search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config")) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // If the exposed manager is enabled, VERSION is saved only when a response
                    // exists; if it is disabled, VERSION is saved in any case.
                    if (mExposedManager.enabled) {
                        if (settingsResponse != null) {
                            spStore.putInt("search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config", VERSION);
                        }
                    } else {
                        spStore.putInt("search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // When something throws, the version is still saved if a response exists, and
                    // the error is passed to IEnsure when present.
                    if (settingsResponse != null) {
                        spStore.putInt("search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                boolean stickyStoredOnFirstLaunch = spStore.getString("search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config", "");
                if (stickyStoredOnFirstLaunch) {
                    settingsResponse = SettingsJsonHelper.parse("");
                } else {
                     try {
                         if ((settingsResponse == null) && mExposedManager.enabled) {
                             boolean tryFetch = !spStore.contains("search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config");

                             // A fetch is tried only if SettingsSpStore has no entry under this
                             // interface's key.
                             if (tryFetch) {
                                 settingsResponse = SettingsDelegate.getInstance(AppContextHolder.get()).fetch("");
                                 spStore.remove("search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config");
                             }
                         }
                     } catch (Throwable throwable) {
                         // If fetching fails, settingsResponse remains null and the write block is
                         // skipped.
                         if (iEnsure != null) {
                             iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                         }
                     }
                }
            }
        }

        // The write only proceeds with both a response and a storage.
        if (settingsResponse != null && mStorage != null) {
            JSONObject json = settingsResponse.json;
            if (json != null) {
                            // The stored string changes only when the response has this key;
                            // optString converts a nested object into JSON text for getModel to
                            // parse.
                            if (json.has("search_card_right_slide_v340")) {
                                mStorage.putString("search_card_right_slide_v340", json.optString("search_card_right_slide_v340"));
                                // Removing the cache entry makes the next getModel parse the fresh
                                // string.
                                mCachedSettings.remove("search_card_right_slide_v340");
                            }
                        }
            // Runs for every response reaching this block, whether or not this key was present.
            mStorage.apply();

            // The entire raw response text is saved in the preferences under this interface's key.
            String jsonString = settingsResponse.rawText;
            SettingsJsonHelper.save(spStore.prefs, "search_card_right_slide_v340_com.fenrivel.novel.ssconfig.settings.ISearchCardRightSlideV340Config", jsonString);
        }
    }
}
