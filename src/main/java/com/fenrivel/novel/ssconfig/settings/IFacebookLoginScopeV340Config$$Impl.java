/*
 * Serves the setting stored under fb_login_collect_info_v340 as a FacebookLoginScopeModel.
 * updateSettings writes that key's JSON string from a SettingsResponse into SettingsStorage and
 * drops the parsed copy. getModel parses the stored string with Gson and caches the object until
 * the next update. A null response makes updateSettings consult the version and initialization
 * state in SettingsSpStore first.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.core.settings.model.FacebookLoginScopeModel;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IFacebookLoginScopeV340Config$$Impl implements IFacebookLoginScopeV340Config {
    /**
     * Compared with the version SettingsSpStore holds for spKey; any difference takes the first
     * null-response branch of updateSettings.
     */
    private static final int VERSION = -1902659588;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed model per storage key, filled by getModel and cleared by updateSettings whenever a
     * new string is written for the key.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };

    private IEnsure iEnsure;
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * The storage may be null; both methods check it, so getModel then returns null and
     * updateSettings persists nothing.
     */
    public IFacebookLoginScopeV340Config$$Impl(SettingsStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Records an exposure on every call, cache hits included. Without a cached object it returns
     * null when storage is null, the key is absent, or Gson throws; the exception is printed, not
     * rethrown.
     */
    @Override
    public FacebookLoginScopeModel getModel() {

        // first record if this config has exposure event
        mExposedManager.recordExposure("fb_login_collect_info_v340");

        Object cacheResult = mCachedSettings.get("fb_login_collect_info_v340");
        FacebookLoginScopeModel result = null;
        if (cacheResult != null) {
            result = (FacebookLoginScopeModel) cacheResult;
        } else {
            if (mStorage != null && mStorage.contains("fb_login_collect_info_v340")) {
                String jsonModel = mStorage.getString("fb_login_collect_info_v340");
                try {
                    result = GSON.fromJson(jsonModel, new TypeToken<FacebookLoginScopeModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // If the result cannot be parsed normally, the cache will not be cached.
            if (result != null) {
                // Because null is never stored, later calls keep re-reading storage until a
                // parsable value exists.
                mCachedSettings.put("fb_login_collect_info_v340", result);
            }
        }

        return result;
    }

    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.get());
        String spKey = "fb_login_collect_info_v340_" + "com.fenrivel.novel.ssconfig.settings.IFacebookLoginScopeV340Config";
        String spVersionValue = "";
        if (settingsResponse == null) {
            // With exposure enabled the version is recorded only if a response was built, so a
            // failed build is retried on the next null call; with exposure disabled it is recorded
            // regardless.
            if (VERSION != spStore.getVersion(spKey)) {
                settingsResponse = SettingsJsonHelper.parse(spVersionValue);
                try {
                    if (mExposedManager.enabled) {
                        if (settingsResponse != null) {
                            spStore.putVersion(spKey, VERSION);
                        }
                    } else {
                        spStore.putVersion(spKey, VERSION);
                    }
                } catch (final Throwable t) {
                    if (settingsResponse != null) {
                        spStore.putVersion(spKey, VERSION);
                    }
                    if (null != iEnsure) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.isEmptyValue(spKey, spVersionValue)) {
                settingsResponse = SettingsJsonHelper.parse(spVersionValue);
            } else {
                try {
                    // Reads through SettingsDelegate only when exposure is enabled and spKey is
                    // not yet marked; marking it afterwards makes later null calls skip this read.
                    if (settingsResponse == null && mExposedManager.enabled) {
                        if (!spStore.isInitialized(spKey)) {
                            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.get()).read(spVersionValue);
                            spStore.markInitialized(spKey);
                        }
                    }
                } catch (final Throwable t) {
                    if (null != iEnsure) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (settingsResponse != null && mStorage != null) {

            JSONObject settingResponseData = settingsResponse.json;
            // A response without this key keeps the stored string and cache unchanged, but still
            // reaches apply and the raw save below.
            if (settingResponseData != null && settingResponseData.has("fb_login_collect_info_v340")) {
                mStorage.putString("fb_login_collect_info_v340", settingResponseData.optString("fb_login_collect_info_v340"));
                // Dropping the cached object after the write makes the next getModel parse the new
                // string rather than return the old model.
                mCachedSettings.remove("fb_login_collect_info_v340");
            }

            mStorage.apply();

            // save current settings in sp.
            String settingsJson = settingsResponse.raw;
            SettingsJsonHelper.saveRaw(spStore.prefs, spKey, settingsJson);

        }
    }

}
