/*
 * Reads and persists the remote setting under "ug_book_detail_path_v330" as a
 * UgBookDetailPathV330Model. getModel records every read with the exposed-settings manager. It
 * then answers from an in-memory cache, or deserializes the stored JSON string with Gson and
 * caches a non-null result. updateSettings places a new value for the key into storage, removes
 * the cached model so a later getModel re-parses it, and records the raw response text in a shared
 * preference store. If the response is null, it first tries to produce one before writing
 * anything.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.app.reader.config.model.UgBookDetailPathV330Model;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IUgBookDetailPathV330Config$$Impl implements IUgBookDetailPathV330Config {
    /**
     * Key-value storage from the constructor; a null storage makes getModel return null and
     * updateSettings exit before writing.
     */
    private SettingsStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Keeps the deserialized model under its storage key; ConcurrentHashMap cannot hold null
     * values, so only non-null results are put here.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    private ExposedSettingsManager mExposedManager;
    private static final Gson GSON = new Gson();
    /**
     * Checked against the int stored under the per-class key; on a mismatch a null-response update
     * rebuilds the response and stores this value.
     */
    private static final int VERSION = 1253088175;
    private IEnsure iEnsure;

    public IUgBookDetailPathV330Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public UgBookDetailPathV330Model getModel() {
        // Counted before the cache is consulted, so reads served from the cache are recorded too.
        mExposedManager.recordAccess("ug_book_detail_path_v330");
        if (mCachedSettings.containsKey("ug_book_detail_path_v330")) {
            return (UgBookDetailPathV330Model) mCachedSettings.get("ug_book_detail_path_v330");
        }
        UgBookDetailPathV330Model result = null;
        if (mStorage != null && mStorage.contains("ug_book_detail_path_v330")) {
            String json = mStorage.getString("ug_book_detail_path_v330");
            try {
                TypeToken<UgBookDetailPathV330Model> typeToken = new TypeToken<UgBookDetailPathV330Model>() {};
                Type type = typeToken.getType();
                result = GSON.fromJson(json, type);
            } catch (Exception e) {
                // Invalid JSON is printed and not rethrown, so result remains null; since null is
                // not cached, each later call parses the same string again.
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("ug_book_detail_path_v330", result);
        }

        return result;
    }

    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        // Shared preference store where the version int and the raw response text both live under
        // "ug_book_detail_path_v330_" plus the interface name.
        SettingsSpStore oneSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (settingsResponse == null) {
            // Stored version differs from this build's VERSION
            if (VERSION != oneSpStore.getInt("ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config")) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // If oneSp is enabled, VERSION is stored only when a response was parsed,
                    // letting a failed parse be retried on the next null update; if disabled, it
                    // is stored regardless.
                    if (mExposedManager.oneSpEnabled) {
                        if (settingsResponse != null) {
                            oneSpStore.putInt("ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config", VERSION);
                        }
                    } else {
                        oneSpStore.putInt("ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config", VERSION);
                    }

                } catch (Throwable e) {
                    if (settingsResponse != null) {
                        oneSpStore.putInt("ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config", VERSION);
                    }
                    if(iEnsure != null){
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                if (oneSpStore.getString("ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config", "")) {
                    settingsResponse = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Fetching through SettingsDelegate happens only when oneSp is enabled and
                        // no value exists under the per-class key.
                        if (settingsResponse == null && mExposedManager.oneSpEnabled && !oneSpStore.contains("ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config")) {
                            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            oneSpStore.remove("ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config");
                        }
                    } catch (Throwable e) {
                        if(iEnsure != null){
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // Lacking a response or storage, the stored value, cached model and raw text all stay as
        // they were.
        if (settingsResponse == null || mStorage == null) {
            return;
        }

        JSONObject json = settingsResponse.json;
        // Only a response that contains this key alters it, and evicting the cached model forces
        // the next getModel to parse the new text instead of returning the old one.
        if (json != null && json.has("ug_book_detail_path_v330")) {
            String itemSettings = json.optString("ug_book_detail_path_v330");
            mStorage.putString("ug_book_detail_path_v330", itemSettings);
            mCachedSettings.remove("ug_book_detail_path_v330");
        }

        mStorage.apply();

        String rawText = settingsResponse.rawText;
        // Writes the raw text under the per-class key that the version comparison also reads.
        SettingsJsonHelper.write(oneSpStore.preferences, "ug_book_detail_path_v330_com.fenrivel.novel.ssconfig.settings.IUgBookDetailPathV330Config", rawText);

    }
}
