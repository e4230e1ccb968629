/*
 * Serves the horizon_card_drag_action_opt_v315 setting as a HorizonCardDragActionOptV315Model and
 * refreshes it from settings responses. getModel reports an exposure first. It then returns the
 * model from an in-memory cache, or else deserializes the JSON string in SettingsStorage with Gson
 * and caches any non-null result. updateSettings writes the key's string from a response into that
 * storage and drops the cached model, so the next getModel re-parses. It then applies the storage
 * and saves the response's raw text under a class-qualified key. A model read before an update
 * stays cached until that update removes it.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import deps.app.feature.config.model.HorizonCardDragActionOptV315Model;
import lib.generated.outline.helper.SettingsJsonHelper;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IHorizonCardDragActionOptV315Config$$Impl implements IHorizonCardDragActionOptV315Config{
    /**
     * Shared by all instances; used only to turn the stored string into the model type.
     */
    private static final Gson GSON = new Gson();
    /**
     * May be null; getModel then returns null, and updateSettings returns before writing anything.
     */
    private SettingsStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds the parsed model under the setting key; only non-null models go in, and updateSettings
     * removes the entry when it stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> tClass) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    /**
     * The storage comes from the caller, while the exposure manager and the IEnsure reporter are
     * looked up here; every use of the reporter checks it for null.
     */
    public IHorizonCardDragActionOptV315Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Compared with, and written to, the int stored under the class-qualified key to choose the
     * fallback branch in updateSettings.
     */
    private static final int VERSION = -378567050;

    @Override
    public HorizonCardDragActionOptV315Model getModel(){
        // Reported on every call, including cache hits.
        mExposedManager.expose("horizon_card_drag_action_opt_v315");
        HorizonCardDragActionOptV315Model model;
        // A hit skips storage and parsing entirely.
        if (mCachedSettings.containsKey("horizon_card_drag_action_opt_v315")) {
            model = (HorizonCardDragActionOptV315Model) mCachedSettings.get("horizon_card_drag_action_opt_v315");
        } else {
            if (mStorage != null && mStorage.contains("horizon_card_drag_action_opt_v315")) {
                String stringValue = mStorage.getString("horizon_card_drag_action_opt_v315");
                model = null;
                try {
                    model = GSON.fromJson(stringValue, new TypeToken<HorizonCardDragActionOptV315Model>() {}.getType());
                } catch (Exception e) {
                    // A parse failure is only printed, so model stays null: null is returned,
                    // nothing is cached, and the next call parses the stored string again.
                    e.printStackTrace();
                }
            } else {
                model = null;
            }
            // Caching only successful parses means a missing key or a bad string is retried on
            // each call.
            if (model != null) {
                mCachedSettings.put("horizon_card_drag_action_opt_v315", model);
            }
        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // No settings passed in: fall back to locally stored ones, keyed by this class's VERSION.
        if (response == null) {
            // The matching-version branch is taken only after an earlier call has recorded VERSION
            // under this key.
            if (VERSION == spStore.getInt("horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config")) {
                if (spStore.equalsString("horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config", "")) {
                    response = SettingsJsonHelper.parseSettings("");
                } else {
                    try {
                        // The fetch happens at most once per marker: it needs exposure enabled and
                        // no marker yet, and the marker is set right after.
                        if (response == null && mExposedManager.enabled && !spStore.hasMarker("horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            spStore.setMarker("horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config");
                        }
                    } catch (Throwable throwable) {
                        // If the fetch throws, response stays null and the method returns at the
                        // null check below; if only the marker write throws, the fetched response
                        // is still applied.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            } else {
                // Example: with no stored int, or one that differs from VERSION, the response is
                // parsed here and VERSION is recorded, so the next null-response call takes the
                // matching branch.
                response = SettingsJsonHelper.parseSettings("");
                try {
                    // With exposure enabled the version is recorded only for a non-null parse
                    // result; with it disabled it is recorded regardless.
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            spStore.putInt("horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config", VERSION);
                        }
                    } else {
                        spStore.putInt("horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    // Even after an error, a non-null response still gets VERSION recorded before
                    // the error is reported.
                    if (response != null) {
                        spStore.putInt("horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written unless there is both a response and a storage.
        if (response == null || mStorage == null) {
            return;
        }
        JSONObject settingsJson = response.json;
        // Only a response carrying the key replaces the stored string; removing the cached model
        // stops getModel from returning the old value.
        if (settingsJson != null && settingsJson.has("horizon_card_drag_action_opt_v315")) {
            mStorage.putString("horizon_card_drag_action_opt_v315", settingsJson.optString("horizon_card_drag_action_opt_v315"));
            mCachedSettings.remove("horizon_card_drag_action_opt_v315");
        }
        // Runs even when the response lacks the key.
        mStorage.apply();
        String rawJson = response.rawText;
        // The raw text is saved whether or not the key was present.
        SettingsJsonHelper.saveRaw(spStore.prefs, "horizon_card_drag_action_opt_v315_com.fenrivel.novel.ssconfig.settings.IHorizonCardDragActionOptV315Config", rawJson);
    }

}
