/*
 * Provides the "region_adjust_v325" setting as a RegionAdjustV325Model, backed by a string
 * SettingsStorage and an in-memory cache. updateSettings copies this key's JSON text from a
 * SettingsResponse into the storage and drops the cached object. getModel lazily parses that text
 * with Gson and caches the result. When updateSettings is given null, it first tries to build or
 * fetch a response itself, using an int kept in SettingsSpStore to decide whether to reparse.
 * Because updateSettings clears the cache entry on every write, the next getModel sees the new
 * value.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.reader.settings.experiment.RegionAdjustV325Model;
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

public class IRegionAdjustV325Config$$Impl implements IRegionAdjustV325Config {
    /**
     * Compared with the int stored under this interface's SettingsSpStore key: on a mismatch, a
     * null-argument updateSettings reparses and then records this value, so later null calls take
     * the other branch.
     */
    private static final int VERSION = -2089483419;

    /**
     * One Gson instance serves every getModel call; Gson instances are thread-safe, so no locking
     * is needed around it.
     */
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Deserialized model kept under the storage key so repeated getModel calls skip parsing.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clz) {
            return null;
        }
    };

    /**
     * May be null; then getModel can only return a cached value and updateSettings writes nothing.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * The exposed manager and IEnsure are looked up once here and reused; every use of IEnsure is
     * null-checked.
     */
    public IRegionAdjustV325Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Records the access, then returns the cached model or parses the stored string; it yields
     * null when storage is null, the key is absent or parsing throws.
     */
    @Override
    public RegionAdjustV325Model getModel() {
        this.mExposedManager.recordAccess("region_adjust_v325");
        RegionAdjustV325Model result = null;
                    // Checking containsKey before get is sound because a null value is never put
                    // into the map.
                    if (mCachedSettings.containsKey("region_adjust_v325")) {
                        result = (RegionAdjustV325Model) mCachedSettings.get("region_adjust_v325");
                    } else {
                        if (mStorage != null && mStorage.contains("region_adjust_v325")) {
                            String json = mStorage.getString("region_adjust_v325");
                            // A parse failure is only printed, so result stays null, nothing is
                            // cached and the next call tries the parse again.
                            try {
                                result = GSON.fromJson(json, new TypeToken<RegionAdjustV325Model>() {
                                }.getType());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // ConcurrentHashMap rejects null values, so a cache entry exists only
                        // after a successful parse.
                        if (result != null) {
                            mCachedSettings.put("region_adjust_v325", result);
                        }
                    }

        return result;
    }

    /**
     * Persists this key from the response, or from a self-built one when the argument is null, and
     * invalidates the cached model.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.get());

        // A null argument means no fresh response was passed, so the code tries to build or fetch
        // one from saved state.
        if (settingsResponse == null) {
            // Example: the stored int is absent or differs from VERSION, so the code parses and
            // records VERSION; the next null call then finds them equal and goes to the else
            // branch.
            if (VERSION != spStore.getInt("region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config")) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // When the exposed manager is enabled, the version is recorded only if parsing
                    // produced a response; when it is disabled, the version is recorded
                    // regardless.
                    if (mExposedManager.enabled) {
                        if (settingsResponse != null) {
                            spStore.putInt("region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config", VERSION);
                        }
                    } else {
                        spStore.putInt("region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // On an error the version is still recorded if a response exists, and the
                    // throwable is reported through IEnsure when it is available.
                    if (settingsResponse != null) {
                        spStore.putInt("region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                boolean stickyStoredOnFirstLaunch = spStore.getString("region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config", "");
                if (stickyStoredOnFirstLaunch) {
                    settingsResponse = SettingsJsonHelper.parse("");
                } else {
                     try {
                         if ((settingsResponse == null) && mExposedManager.enabled) {
                             boolean tryFetch = !spStore.contains("region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config");

                             // A fetch is attempted only when SettingsSpStore holds no entry under
                             // this interface's key.
                             if (tryFetch) {
                                 settingsResponse = SettingsDelegate.getInstance(AppContextHolder.get()).fetch("");
                                 spStore.remove("region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config");
                             }
                         }
                     } catch (Throwable throwable) {
                         // If the fetch throws, settingsResponse stays null and the write block
                         // below is skipped.
                         if (iEnsure != null) {
                             iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                         }
                     }
                }
            }
        }

        // Without both a response and a storage, the call ends here with no effect.
        if (settingsResponse != null && mStorage != null) {
            JSONObject json = settingsResponse.json;
            if (json != null) {
                            // A response lacking the key leaves the stored string and cache
                            // untouched; optString stores a nested object as its JSON text, which
                            // getModel later parses.
                            if (json.has("region_adjust_v325")) {
                                mStorage.putString("region_adjust_v325", json.optString("region_adjust_v325"));
                                // Dropping the cache entry after the write makes the next getModel
                                // parse the new string.
                                mCachedSettings.remove("region_adjust_v325");
                            }
                        }
            // Runs on every update that reaches this block, whether or not this key was written.
            mStorage.apply();

            // The whole raw response text, not just this key, is saved to the preferences under
            // this interface's key.
            String jsonString = settingsResponse.rawText;
            SettingsJsonHelper.save(spStore.prefs, "region_adjust_v325_com.fenrivel.novel.ssconfig.settings.IRegionAdjustV325Config", jsonString);
        }
    }
}
