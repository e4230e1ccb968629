/*
 * Exposes the splash loading duration setting as a typed model and refreshes its stored JSON.
 * getModel reports an exposure, then either serves a model cached in mCachedSettings or decodes
 * the string held in SettingsStorage. updateSettings writes new JSON under the same key and evicts
 * the cached model, so the next read decodes the new text. On a null response, the version stored
 * in SettingsSpStore and a per-key sync flag choose a local source instead.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.config.model.SplashLoadingDurationModel;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISplashLoadingDurationV350Config$$Impl implements ISplashLoadingDurationV350Config {

    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * Compared with the version SettingsSpStore keeps for the composite key. On a mismatch, a
     * null-response update takes the local-parse branch, which stores this value so that branch is
     * skipped afterwards.
     */
    private final static int VERSION = -580673528;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds decoded models by storage key. Only non-null models go in, and updateSettings removes
     * the entry when it writes new JSON.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    @Override
    public SplashLoadingDurationModel getModel() {
        // Reported before the cache lookup, so cache hits count as exposures too.
        mExposedManager.expose("splash_loading_duration_v350");
        SplashLoadingDurationModel result = null;
        if (mCachedSettings.containsKey("splash_loading_duration_v350")) {
            result = (SplashLoadingDurationModel) mCachedSettings.get("splash_loading_duration_v350");
        } else {
            if (mStorage != null && mStorage.contains("splash_loading_duration_v350")) {
                String json = mStorage.getString("splash_loading_duration_v350");
                try {
                    // Malformed JSON makes Gson throw; the trace is printed and result stays null,
                    // which the caller then receives.
                    result = GSON.fromJson(json, new TypeToken<SplashLoadingDurationModel>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null is never cached, so a missing or undecodable value is read from storage again
            // on the next call.
            if (result != null) {
                mCachedSettings.put("splash_loading_duration_v350", result);
            }
        }
        return result;
    }

    /**
     * With a null storage, getModel always returns null and updateSettings skips its storage
     * writes.
     */
    public ISplashLoadingDurationV350Config$$Impl(SettingsStorage storage) {

        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    private IEnsure iEnsure;
    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        SettingsResponse settingsResponse = response;
        if (settingsResponse == null) {
            final int storedVersion = spStore.getVersion("splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config");
            if (VERSION != storedVersion) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // In one-sp mode VERSION is stored only after a non-null parse, so a failed
                    // parse is retried on the next call. Otherwise it is stored regardless.
                    if (mExposedManager.useOneSp) {
                        if (settingsResponse != null) {
                            spStore.putVersion("splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config", VERSION);
                        }
                    } else {
                        spStore.putVersion("splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // If reading useOneSp throws, VERSION is still stored when a response exists.
                    // The error goes to IEnsure if that service was found.
                    if (settingsResponse != null) {
                        spStore.putVersion("splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.hasKey("splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config", "")) {
                settingsResponse = SettingsJsonHelper.parse("");
            } else {
                try {
                    if (settingsResponse == null) {
                        if (mExposedManager.useOneSp &&
                                !spStore.isSynced("splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config")) {
                            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            // Marked only after fetch returns, so a throwing fetch leaves the flag
                            // unset for a retry. Once it is marked, later null-response calls
                            // apply nothing.
                            spStore.markSynced("splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (settingsResponse != null && mStorage != null) {
            JSONObject json = settingsResponse.json;
            if (json != null && json.has("splash_loading_duration_v350")) {
                // optString keeps the value as text, so a nested object is stored as its JSON
                // string for getModel to decode. Evicting the cache stops a stale model from being
                // served.
                mStorage.putString("splash_loading_duration_v350", json.optString("splash_loading_duration_v350"));
                mCachedSettings.remove("splash_loading_duration_v350");
            }
            mStorage.apply();

            String rawJson = settingsResponse.raw;
            // The raw response text is kept under the composite key that also indexes the version
            // and the sync flag.
            SettingsJsonHelper.putRaw(spStore.preferences, "splash_loading_duration_v350_com.fenrivel.novel.ssconfig.settings.ISplashLoadingDurationV350Config", rawJson);
        }
    }


    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
}
