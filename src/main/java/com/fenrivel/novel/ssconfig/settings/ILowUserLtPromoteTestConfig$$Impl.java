/*
 * Serves a LowUserLtPromoteTestModel decoded from settings storage under
 * "low_user_lt_promote_test" and refreshes that stored string from settings responses. On every
 * getModel call an exposure is recorded first. The method then returns the cached model or parses
 * the stored JSON with Gson, caching only non-null results. updateSettings takes a passed-in
 * response; given null, it selects one through a version check, a value already held in SpManager,
 * or a single fetch. It writes the raw JSON for this key to storage and removes the cached model.
 * The shared cache and storage mean a value written by updateSettings is decoded again on the next
 * getModel call.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import settingsexposure.ExposedManager;
import settingscore.AppContext;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import settingscore.SettingsFetcher;
import lib.platform.settings.sdk.core.runtime.SpManager;
import services.ServiceLocator;
import common.tools.code.helper.FieldUtils;
import lib.novel.base.config.model.LowUserLtPromoteTestModel;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILowUserLtPromoteTestConfig$$Impl implements ILowUserLtPromoteTestConfig {
    /**
     * Compared with the SpManager-saved version; a mismatch sends updateSettings into the re-parse
     * branch, which then saves this value.
     */
    private static final int VERSION;
    /**
     * A single Gson shared by all instances, used here only to decode the stored JSON in getModel.
     */
    private static final Gson GSON;
    /**
     * Storage handed to the constructor; null skips all reads and writes in both methods.
     */
    private SettingsStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Holds the decoded model under the storage key; getModel populates it, and updateSettings
     * evicts it whenever a new raw value is stored.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

    private ExposedManager mExposedManager;
    /**
     * Error reporter from the service locator; it may be null, hence the guards around each call.
     */
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    @Override
    public LowUserLtPromoteTestModel getModel() {
        // The exposure is logged on every call, including cache hits, before the lookup.
        mExposedManager.expose("low_user_lt_promote_test");
        if (mCachedSettings.containsKey("low_user_lt_promote_test")) {
            return (LowUserLtPromoteTestModel)mCachedSettings.get("low_user_lt_promote_test");
        }
        LowUserLtPromoteTestModel value = null;
        // With no storage or no stored key, the method returns null and caches nothing.
        if (mStorage != null && mStorage.contains("low_user_lt_promote_test")) {
            String rawValue = mStorage.getString("low_user_lt_promote_test");
            try {
                // Unparsable JSON is caught, the stack trace printed, and null returned.
                value = GSON.fromJson(rawValue,(new TypeToken<LowUserLtPromoteTestModel>() {}.getType()));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap does not accept null values, so only a decoded model is cached; absent
        // or broken values are re-read on every call.
        if (value != null) {
            mCachedSettings.put("low_user_lt_promote_test", value);
        }
        return value;
    }

    public ILowUserLtPromoteTestConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedManager.get(AppContext.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public void updateSettings(SettingsResponse result) {
        SpManager spManager = SpManager.get(AppContext.get());
        // version-gated fallback when no result is passed in
        if (result == null) {
            // The SpManager key is the storage key joined to the interface name, giving this
            // setting its own version and fetched flag.
            int version = spManager.getVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig");
            // A saved version other than VERSION leads to a re-parse here, after which VERSION is
            // saved so later null calls go elsewhere.
            if (VERSION != version) {
                result = FieldUtils.parseSettings("");
                try {
                    // Exposure enabled: the version is saved only when parsing returned a
                    // response; exposure disabled: it is saved unconditionally.
                    if (mExposedManager.enabled) {
                        if (result != null) {
                            spManager.setVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", VERSION);
                        }
                    } else {
                        spManager.setVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If something throws, the version is still saved when a response exists, and
                    // the throwable is reported.
                    if (result != null) {
                        spManager.setVersion("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                    }
                }
            } else if (spManager.hasValue("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig","")) {
                // Versions match and SpManager holds a value for this key, so
                // FieldUtils.parseSettings provides the response rather than a fetch.
                result = FieldUtils.parseSettings("");
            } else {
                try {
                    // The fetch occurs at most once per key while exposure is enabled, since
                    // markFetched follows it and isFetched prevents repeats; a throwing fetch
                    // leaves the flag unset, so a later call retries.
                    if (result == null && mExposedManager.enabled) {
                        if (!spManager.isFetched("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig")) {
                            result = SettingsFetcher.get(AppContext.get()).fetch("");
                            spManager.markFetched("low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig");
                        }
                    }
                } catch (Throwable ex) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex,"isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Common to passed-in and fallback responses; with a null response or null storage,
        // nothing is written.
        if (result != null && mStorage != null) {
            JSONObject json = result.json;
            // If the response lacks this key, the previous stored string and cached model stay as
            // they are.
            if (json != null && json.has("low_user_lt_promote_test")) {
                mStorage.putString("low_user_lt_promote_test", json.optString("low_user_lt_promote_test"));
                // Evicting the cached model makes the next getModel parse the newly stored string.
                mCachedSettings.remove("low_user_lt_promote_test");
            }
            // apply runs even if this response carried no value for the key.
            mStorage.apply();
            // The response content is recorded in SpManager prefs under the combined key.
            FieldUtils.recordSettings(spManager.prefs, "low_user_lt_promote_test_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfig",result.content);
        }
    }

    static {
        VERSION = 1357282975;
        GSON = new Gson();
    }
}
