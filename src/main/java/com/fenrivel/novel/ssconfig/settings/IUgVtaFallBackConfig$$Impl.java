/*
 * Serves the "ug_vta_fallback_v240" setting as a UgVtaFallBackModel. The getter parses the JSON
 * string held in SettingsStorage with Gson and keeps the result in a per-instance cache.
 * updateSettings puts new data in place: with a response, it stores this key's raw string, clears
 * the cached object and saves the etag. With null, a stored version number, a reload check and a
 * once-only migration flag choose whether it loads settings first. The getter never writes
 * storage, so new values arrive only through updateSettings.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.generated.outline.helper.SettingsJsonHelper;
import app.novel.base.settings.fallback.UgVtaFallBackModel;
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

public class IUgVtaFallBackConfig$$Impl implements IUgVtaFallBackConfig {

    /**
     * updateSettings compares this with the number stored under the class's version key; on
     * mismatch it loads settings and stores this number.
     */
    private static final int VERSION = -233988372;

    /**
     * Obtained from ServiceLocator at construction; since it may be null, both report calls check
     * it.
     */
    private IEnsure iEnsure;
    /**
     * Single Gson shared across instances and used only when parsing in the getter.
     */
    private final static Gson GSON = new Gson();
    /**
     * Store for the raw JSON string; null makes the getter return null and makes updateSettings
     * skip the value and the etag.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Parsed model kept under the setting key until a new string is stored. Because null is never
     * cached, a missing or unparsable value is fetched and parsed again on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    public IUgVtaFallBackConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public UgVtaFallBackModel getUgVtaFallBackConfigModel() {
        // Recorded before the lookup, so a read is marked as exposed even if the value is absent.
        mExposedManager.markExposed("ug_vta_fallback_v240");
        UgVtaFallBackModel result = null;


        // Returns the cached object without reading storage or parsing.
        if (mCachedSettings.containsKey("ug_vta_fallback_v240")) {
            result = ((UgVtaFallBackModel)mCachedSettings.get("ug_vta_fallback_v240"));
        } else {

            String value = null;
            if (mStorage != null && mStorage.contains("ug_vta_fallback_v240")) {
                value = mStorage.getString("ug_vta_fallback_v240");
                try {
                    // The TypeToken tells Gson the model type. Bad JSON throws, gets printed, and
                    // leaves result null, so the caller sees null rather than an exception.
                    result = (UgVtaFallBackModel) GSON.fromJson(value, new TypeToken<UgVtaFallBackModel>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only successful parses are cached; everything else is retried next call.
            if (result != null) {
                mCachedSettings.put("ug_vta_fallback_v240", result);
            }

        }

        return result;
    }

    @Override
    public void updateSettings(SettingsResponse data) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // With no response supplied, the code below decides whether to load settings on its own.
        if (data == null) {
            int localVersion = spStore.getVersion("ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig");
            if (VERSION != localVersion) {
                // Stored version differs: reload the settings and record the current version
                data = SettingsJsonHelper.loadSettings("");

                try {
                    // In single-store mode the version is written only when the load returned
                    // data, so an empty load is tried again later; in the other mode it is written
                    // regardless.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if (data != null) {
                            spStore.setVersion("ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig", VERSION);
                        }
                    } else {
                        spStore.setVersion("ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig", VERSION);
                    }

                } catch (Throwable e) {

                    // A failure reading the mode flag still saves the version if data was loaded,
                    // and the throwable goes to the reporter instead of the caller.
                    if (data != null) {
                        spStore.setVersion(
                                "ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig",
                                VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {

                // When the version matches, settings are loaded only if the store reports this key
                // needs a reload.
                if (spStore.shouldReload("ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig", "")) {

                    data = SettingsJsonHelper.loadSettings("");
                } else {
                    try {
                        // Single-store mode reads the delegate once per key. markMigrated comes
                        // after the read, so a null result is not read again, while a throwing
                        // read leaves the key unmarked for a retry.
                        if (data == null && mExposedManager.useOneSpForAppSettings) {
                            if (!spStore.isMigrated("ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig")) {
                                // Read once from the settings delegate, then mark the key as done
                                data = SettingsDelegate.getInstance(AppContextHolder.getContext()).readSettings("");

                                spStore.markMigrated("ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig");
                            }
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Holds either the caller's response or the one loaded above; null means nothing is
        // written.
        if (data != null) {
            if (mStorage != null) {
                JSONObject json = data.settings;
                // Only a response with this key replaces the stored string. optString gives the
                // value's string form, JSON text for an object, and evicting the cache entry
                // forces the next get to parse it.
                if (json != null && json.has("ug_vta_fallback_v240")) {
                    mStorage.putString("ug_vta_fallback_v240", json.optString("ug_vta_fallback_v240"));
                    mCachedSettings.remove("ug_vta_fallback_v240");
                }
                // Called for any non-null response, even if this key was not written.
                mStorage.apply();

                String etag = data.etag;
                // Saves the etag under the same composite key string as the version, whether or
                // not this setting was in the response.
                SettingsJsonHelper.saveString(spStore.preferences, "ug_vta_fallback_v240_com.fenrivel.novel.ssconfig.settings.IUgVtaFallBackConfig", etag);
            }
        }
    }

}
