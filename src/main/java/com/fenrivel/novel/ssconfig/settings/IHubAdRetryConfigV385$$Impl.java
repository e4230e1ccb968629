/*
 * Serves a HubAdRetryModel decoded from settings storage under "hub_ad_retry_config_v385" and
 * updates that stored string from settings responses. getModel records an exposure, returns any
 * cached model, and otherwise parses the stored JSON with Gson, caching the result only when it is
 * non-null. updateSettings works from the response it receives; on null, it chooses one through a
 * version check, a value held in SpManager, or a one-time fetch. It then stores this key's raw
 * JSON and clears the cached model, so the next getModel call decodes the fresh value.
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
import lib.novel.base.config.model.HubAdRetryModel;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IHubAdRetryConfigV385$$Impl implements IHubAdRetryConfigV385 {
    /**
     * Checked against the version saved in SpManager; a difference routes updateSettings through
     * the re-parse branch, which then records this value.
     */
    private static final int VERSION;
    /**
     * A single Gson shared by all instances, used here only to decode the stored JSON string.
     */
    private static final Gson GSON;
    /**
     * Storage given to the constructor; each method skips storage work when it is null.
     */
    private SettingsStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Caches the decoded model under the storage key; getModel adds it, and updateSettings removes
     * it after writing a new raw value.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

    private ExposedManager mExposedManager;
    /**
     * Error reporter fetched at construction; every use checks it for null first.
     */
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    @Override
    public HubAdRetryModel getModel() {
        // An exposure is recorded on each call, before and regardless of the cache lookup.
        mExposedManager.expose("hub_ad_retry_config_v385");
        if (mCachedSettings.containsKey("hub_ad_retry_config_v385")) {
            return (HubAdRetryModel)mCachedSettings.get("hub_ad_retry_config_v385");
        }
        HubAdRetryModel value = null;
        // Missing storage or a missing key returns null without caching anything.
        if (mStorage != null && mStorage.contains("hub_ad_retry_config_v385")) {
            String rawValue = mStorage.getString("hub_ad_retry_config_v385");
            try {
                // Invalid JSON is caught, its stack trace printed, and value stays null.
                value = GSON.fromJson(rawValue,(new TypeToken<HubAdRetryModel>() {}.getType()));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap forbids null values, so only a parsed model is cached; a missing or
        // bad value is fetched and parsed again on each call.
        if (value != null) {
            mCachedSettings.put("hub_ad_retry_config_v385", value);
        }
        return value;
    }

    public IHubAdRetryConfigV385$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedManager.get(AppContext.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public void updateSettings(SettingsResponse result) {
        SpManager spManager = SpManager.get(AppContext.get());
        // version-gated fallback when no result is passed in
        if (result == null) {
            // Storage key plus interface name forms the SpManager key, so version and fetched
            // state are tracked for this setting alone.
            int version = spManager.getVersion("hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385");
            // When the saved version is not VERSION, the response is parsed here and VERSION is
            // saved so later null calls skip this step.
            if (VERSION != version) {
                result = FieldUtils.parseSettings("");
                try {
                    // With exposure enabled, the version is saved only after a non-null parse;
                    // when disabled, it is saved regardless.
                    if (mExposedManager.enabled) {
                        if (result != null) {
                            spManager.setVersion("hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385", VERSION);
                        }
                    } else {
                        spManager.setVersion("hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385", VERSION);
                    }
                } catch (Throwable e) {
                    // Even after a throw the version is saved if a response was produced, and the
                    // error goes to the reporter.
                    if (result != null) {
                        spManager.setVersion("hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                    }
                }
            } else if (spManager.hasValue("hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385","")) {
                // With equal versions and a value present in SpManager, FieldUtils.parseSettings
                // supplies the response instead of a fetch.
                result = FieldUtils.parseSettings("");
            } else {
                try {
                    // While exposure is enabled, the fetch happens once per key because
                    // markFetched follows it and isFetched stops repeats; if fetch throws, the
                    // flag is not set, so a later call retries.
                    if (result == null && mExposedManager.enabled) {
                        if (!spManager.isFetched("hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385")) {
                            result = SettingsFetcher.get(AppContext.get()).fetch("");
                            spManager.markFetched("hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385");
                        }
                    }
                } catch (Throwable ex) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex,"isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Applies to both passed-in and fallback responses; a null response or null storage means
        // no write.
        if (result != null && mStorage != null) {
            JSONObject json = result.json;
            // Without this key in the response, the old stored string and cached model remain.
            if (json != null && json.has("hub_ad_retry_config_v385")) {
                mStorage.putString("hub_ad_retry_config_v385", json.optString("hub_ad_retry_config_v385"));
                // Clearing the cache entry forces the next getModel to parse the new string.
                mCachedSettings.remove("hub_ad_retry_config_v385");
            }
            // apply is called whether or not the key was present.
            mStorage.apply();
            // The response content is recorded in SpManager prefs under the combined key.
            FieldUtils.recordSettings(spManager.prefs, "hub_ad_retry_config_v385_com.fenrivel.novel.ssconfig.settings.IHubAdRetryConfigV385",result.content);
        }
    }

    static {
        VERSION = 1351356910;
        GSON = new Gson();
    }
}
