/*
 * Provides the book-end optimization TTS config model and refreshes it from settings responses.
 * getTtsConfigModel parses the JSON text stored under book_end_optimization_v210 with Gson and
 * keeps non-null results in mCachedSettings. updateSettings copies that key from a response's json
 * into storage and then drops the cached model, so the next read reparses. For a null response, a
 * per-class number, a stored value and a one-time flag in SettingsSpStore decide whether a
 * response is built, fetched or skipped. The storage passed to the constructor is shared by both
 * methods, and both methods handle it being null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.novel.base.settings.bookend.BookendOptimizationTtsConfigModel;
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

public class IBookendOptimizationConfig$$Impl implements IBookendOptimizationConfig {
    /**
     * Equals the number that updateSettings writes and checks under the per-class SettingsSpStore
     * key; that method uses the literal, so the two must be kept equal by hand.
     */
    private static final int VERSION = -1133841933;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Parsed models by storage key. ConcurrentHashMap permits concurrent access without locks but
     * refuses null values, so the getter stores only non-null models.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * Fetched once at construction; every call site checks it for null first.
     */
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;
    /**
     * Source of the stored JSON text; a null storage makes the getter return null and stops
     * updateSettings from writing.
     */
    private SettingsStorage mStorage;

    /**
     * Stores the given storage and looks up shared collaborators once; no setting is read until
     * the getter runs.
     */
    public IBookendOptimizationConfig$$Impl(SettingsStorage settingsStorage) {
        this.mStorage = settingsStorage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Yields null for a missing storage, a missing key or text Gson cannot parse. Non-null results
     * stay cached until updateSettings writes the key again. Null results are not cached, so
     * storage is read again on every call until it holds a parsable value.
     */
    @Override
    public BookendOptimizationTtsConfigModel getTtsConfigModel() {
        BookendOptimizationTtsConfigModel ttsConfigModel;
        // Marking happens ahead of the cache check, so exposure is recorded on every call,
        // including cache hits.
        this.mExposedManager.markExposed("book_end_optimization_v210");
        if (this.mCachedSettings.containsKey("book_end_optimization_v210")) {
            return (BookendOptimizationTtsConfigModel) this.mCachedSettings.get("book_end_optimization_v210");
        }
        SettingsStorage settingsStorage = this.mStorage;
        // No storage and no stored key are both treated as "no value" and give null.
        if (settingsStorage == null || !settingsStorage.contains("book_end_optimization_v210")) {
            ttsConfigModel = null;
        } else {
            String string = this.mStorage.getString("book_end_optimization_v210");
            try {
                // TypeToken passes the concrete model type to Gson; any exception here is printed
                // and becomes null instead of propagating.
                ttsConfigModel = (BookendOptimizationTtsConfigModel) GSON.fromJson(string, new TypeToken<BookendOptimizationTtsConfigModel>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                ttsConfigModel = null;
            }
        }
        // The early return keeps null out of the ConcurrentHashMap, whose put would reject it.
        if (ttsConfigModel == null) {
            return ttsConfigModel;
        }
        this.mCachedSettings.put("book_end_optimization_v210", ttsConfigModel);
        return ttsConfigModel;
    }

    /**
     * Writes the response's book_end_optimization_v210 value into storage and stores the response
     * content under the per-class key. A null response first goes through the fallback below,
     * which reports throwables through iEnsure rather than rethrowing them.
     */
    @Override
    public void updateSettings(SettingsResponse settingsResponse) {
        SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (settingsResponse == null) {
            // Example: a stored int other than -1133841933 builds a response through the helper
            // and then writes -1133841933, so the next null call sees a match and skips this
            // branch.
            if (-1133841933 != settingsSpStore.getInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig")) {
                settingsResponse = SettingsJsonHelper.createResponse("");
                try {
                    // When useOneSpForAppSettings is true, the number is written only if a
                    // response was built; when it is false, the number is written unconditionally.
                    if (this.mExposedManager.useOneSpForAppSettings) {
                        if (settingsResponse != null) {
                            settingsSpStore.putInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", -1133841933);
                        }
                    } else {
                        settingsSpStore.putInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", -1133841933);
                    }
                } catch (Throwable th) {
                    // A throwable from this step still records the number when a response exists,
                    // so that response is applied below.
                    if (settingsResponse != null) {
                        settingsSpStore.putInt("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", -1133841933);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSpStore.hasValue("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", "")) {
                // With a matching number, a hasValue hit on the per-class key makes the helper
                // build a response.
                settingsResponse = SettingsJsonHelper.createResponse("");
            } else {
                try {
                    // The SettingsDelegate fetch runs only with useOneSpForAppSettings on and the
                    // per-class flag unset. setFlag runs after fetch returns, so the fetch happens
                    // once unless it throws.
                    if (settingsResponse == null && this.mExposedManager.useOneSpForAppSettings && !settingsSpStore.hasFlag("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig")) {
                        settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                        settingsSpStore.setFlag("book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig");
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // No response or no storage means no writes at all.
        if (settingsResponse != null && this.mStorage != null) {
            JSONObject jSONObject = settingsResponse.json;
            // Storage is updated only when the json contains the key. optString returns the
            // value's JSON text for the getter to parse. The cache entry is removed after the
            // write so the next read reparses.
            if (!(jSONObject == null || !jSONObject.has("book_end_optimization_v210") || settingsResponse.json == null)) {
                this.mStorage.putString("book_end_optimization_v210", settingsResponse.json.optString("book_end_optimization_v210"));
                this.mCachedSettings.remove("book_end_optimization_v210");
            }
            // apply runs even if the key was absent; then the response content is saved into the
            // SettingsSpStore preferences under the per-class key.
            this.mStorage.apply();
            SettingsJsonHelper.putStoredValue(settingsSpStore.sharedPreferences, "book_end_optimization_v210_com.fenrivel.novel.ssconfig.settings.IBookendOptimizationConfig", settingsResponse.content);
        }
    }
}
