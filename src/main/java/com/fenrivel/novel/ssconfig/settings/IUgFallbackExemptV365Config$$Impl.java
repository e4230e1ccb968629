/*
 * Serves the "ug_fallback_exempt_v365" setting as a UgFallbackExemptV365Model. getModel parses the
 * stored JSON string with Gson and caches the object per instance, while updateSettings refreshes
 * storage. When updateSettings receives a response, it writes the key's raw string, evicts the
 * cached object and saves the etag. When it receives null, a stored version number, a reload check
 * and a one-time migration flag decide whether it loads settings itself. Reads never write
 * storage, so getModel sees only what updateSettings stored.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.generated.outline.helper.SettingsJsonHelper;
import app.novel.base.settings.model.UgFallbackExemptV365Model;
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

public class IUgFallbackExemptV365Config$$Impl implements IUgFallbackExemptV365Config {

    /**
     * Checked against the number saved under this class's version key; when they differ,
     * updateSettings loads settings and then saves this value.
     */
    private static final int VERSION = 395290636;

    /**
     * Comes from ServiceLocator in the constructor and may be null, so each report through it is
     * guarded.
     */
    private IEnsure iEnsure;
    /**
     * Static Gson shared by every instance of this class and used only for parsing in getModel.
     */
    private final static Gson GSON = new Gson();
    /**
     * Source of the raw JSON string; if null, getModel returns null and updateSettings stores
     * neither the value nor the etag.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Caches the parsed model under the setting key until updateSettings stores a new string for
     * it. Null is never put here, so an absent or broken value is re-read and re-parsed on each
     * getModel call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    public IUgFallbackExemptV365Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public UgFallbackExemptV365Model getModel() {
        // Exposure is recorded first, so even a read that finds nothing is counted.
        mExposedManager.markExposed("ug_fallback_exempt_v365");
        UgFallbackExemptV365Model result = null;


        // A cached model is returned without touching storage or Gson.
        if (mCachedSettings.containsKey("ug_fallback_exempt_v365")) {
            result = ((UgFallbackExemptV365Model)mCachedSettings.get("ug_fallback_exempt_v365"));
        } else {

            String value = null;
            if (mStorage != null && mStorage.contains("ug_fallback_exempt_v365")) {
                value = mStorage.getString("ug_fallback_exempt_v365");
                try {
                    // The TypeToken supplies the model type. If the JSON is malformed, Gson
                    // throws, the trace is printed and result stays null rather than propagating.
                    result = (UgFallbackExemptV365Model) GSON.fromJson(value, new TypeToken<UgFallbackExemptV365Model>() {}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Caches only a successful parse, so failures are retried on the next call.
            if (result != null) {
                mCachedSettings.put("ug_fallback_exempt_v365", result);
            }

        }

        return result;
    }

    @Override
    public void updateSettings(SettingsResponse data) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // No response was passed in, so this method works out for itself whether settings must be
        // loaded.
        if (data == null) {
            int localVersion = spStore.getVersion("ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config");
            if (VERSION != localVersion) {
                // Stored version differs: reload the settings and record the current version
                data = SettingsJsonHelper.loadSettings("");

                try {
                    // In single-store mode the version is saved only when the load produced data,
                    // so an empty load repeats next time; in the other mode it is saved either
                    // way.
                    if(mExposedManager.useOneSpForAppSettings) {
                        if (data != null) {
                            spStore.setVersion("ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config", VERSION);
                        }
                    } else {
                        spStore.setVersion("ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config", VERSION);
                    }

                } catch (Throwable e) {

                    // When reading the mode flag fails, the version is still saved if data
                    // arrived, and the throwable is reported, not rethrown.
                    if (data != null) {
                        spStore.setVersion(
                                "ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config",
                                VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {

                // With a matching version, a load happens only when the store says this key needs
                // reloading.
                if (spStore.shouldReload("ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config", "")) {

                    data = SettingsJsonHelper.loadSettings("");
                } else {
                    try {
                        // In single-store mode the delegate is read once per key. markMigrated
                        // runs after the read even if it returned null; a throwing read skips the
                        // mark, so it is retried.
                        if (data == null && mExposedManager.useOneSpForAppSettings) {
                            if (!spStore.isMigrated("ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config")) {
                                // Read once from the settings delegate, then mark the key as done
                                data = SettingsDelegate.getInstance(AppContextHolder.getContext()).readSettings("");

                                spStore.markMigrated("ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config");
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

        // Either the caller's response or one loaded above; when null nothing is written.
        if (data != null) {
            if (mStorage != null) {
                JSONObject json = data.settings;
                // The stored string changes only if the response carries this key. optString
                // yields the value's string form, which is JSON text for an object, and removing
                // the cache entry makes the next getModel parse the new value.
                if (json != null && json.has("ug_fallback_exempt_v365")) {
                    mStorage.putString("ug_fallback_exempt_v365", json.optString("ug_fallback_exempt_v365"));
                    mCachedSettings.remove("ug_fallback_exempt_v365");
                }
                // Applies pending storage writes for every non-null response, whether or not this
                // key changed.
                mStorage.apply();

                // The etag is kept under the same composite key string as the version, even if
                // this setting was missing from the response.
                String etag = data.etag;
                SettingsJsonHelper.saveString(spStore.preferences, "ug_fallback_exempt_v365_com.fenrivel.novel.ssconfig.settings.IUgFallbackExemptV365Config", etag);
            }
        }
    }

}
