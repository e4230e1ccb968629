/*
 * Reads and refreshes the sug_match_time_ignore_v305 setting as a SugMatchTimeIgnoreModel. Reads
 * try mCachedSettings first and fall back to decoding the JSON string in SettingsStorage with
 * Gson. Updates write the JSON text found in a settings response and clear the cached model, so
 * the cache is the in-memory state the two methods share. A null response triggers a local lookup,
 * guarded by a stored version and a per-key sync flag.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.config.model.SugMatchTimeIgnoreModel;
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

public class ISugMatchTimeIgnoreV305Config$$Impl implements ISugMatchTimeIgnoreV305Config {

    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;

    /**
     * A null-response update whose stored version differs from this value parses local JSON and
     * then saves this value. From then on, equality selects one of the other two branches.
     */
    private final static int VERSION = 234908561;
    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Filled by getModel with non-null decoded models and cleared per key by updateSettings.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    @Override
    public SugMatchTimeIgnoreModel getModel() {
        mExposedManager.expose("sug_match_time_ignore_v305");
        SugMatchTimeIgnoreModel result = null;
        // A hit returns the same model instance on every call until updateSettings evicts it.
        if (mCachedSettings.containsKey("sug_match_time_ignore_v305")) {
            result = (SugMatchTimeIgnoreModel) mCachedSettings.get("sug_match_time_ignore_v305");
        } else {
            if (mStorage != null && mStorage.contains("sug_match_time_ignore_v305")) {
                String json = mStorage.getString("sug_match_time_ignore_v305");
                try {
                    // The anonymous TypeToken gives Gson the target type. Any decoding exception
                    // is printed and swallowed, leaving null.
                    result = GSON.fromJson(json, new TypeToken<SugMatchTimeIgnoreModel>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result != null) {
                mCachedSettings.put("sug_match_time_ignore_v305", result);
            }
        }
        return result;
    }

    /**
     * Both services are resolved once here. iEnsure may be null, and every report below checks for
     * that.
     */
    public ISugMatchTimeIgnoreV305Config$$Impl(SettingsStorage storage) {

        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    private IEnsure iEnsure;
    /**
     * There are three null-response cases. A version mismatch parses local JSON; a matching
     * version with the key present re-parses it; otherwise, one-sp mode fetches through
     * SettingsDelegate at most once per sync flag.
     */
    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        SettingsResponse settingsResponse = response;
        if (settingsResponse == null) {
            final int storedVersion = spStore.getVersion("sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config");
            if (VERSION != storedVersion) {
                settingsResponse = SettingsJsonHelper.parse("");
                try {
                    // Outside one-sp mode the version is saved even when parsing yielded null, so
                    // this branch does not run again.
                    if (mExposedManager.useOneSp) {
                        if (settingsResponse != null) {
                            spStore.putVersion("sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config", VERSION);
                        }
                    } else {
                        spStore.putVersion("sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config", VERSION);
                    }
                } catch (Throwable throwable) {
                    if (settingsResponse != null) {
                        // A failure here still saves the version when a parsed response exists,
                        // then reports the throwable.
                        spStore.putVersion("sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.hasKey("sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config", "")) {
                // The parse result may be null, in which case the write block below is skipped.
                settingsResponse = SettingsJsonHelper.parse("");
            } else {
                try {
                    if (settingsResponse == null) {
                        if (mExposedManager.useOneSp &&
                                !spStore.isSynced("sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config")) {
                            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            // The flag makes the fetch one-shot: once it is set, a null-response
                            // call leaves settingsResponse null and writes nothing.
                            spStore.markSynced("sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config");
                        }
                    }
                } catch (Throwable throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Nothing is written unless both a response and a storage exist.
        if (settingsResponse != null && mStorage != null) {
            JSONObject json = settingsResponse.json;
            if (json != null && json.has("sug_match_time_ignore_v305")) {
                // The value is stored as text even when the response holds a JSON object. Removing
                // the cached model forces getModel to decode this new text.
                mStorage.putString("sug_match_time_ignore_v305", json.optString("sug_match_time_ignore_v305"));
                mCachedSettings.remove("sug_match_time_ignore_v305");
            }
            // Called whether or not the key was in the response.
            mStorage.apply();

            String rawJson = settingsResponse.raw;
            // The raw text is saved in SettingsSpStore preferences under the class-specific
            // composite key.
            SettingsJsonHelper.putRaw(spStore.preferences, "sug_match_time_ignore_v305_com.fenrivel.novel.ssconfig.settings.ISugMatchTimeIgnoreV305Config", rawJson);
        }
    }


    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
}
