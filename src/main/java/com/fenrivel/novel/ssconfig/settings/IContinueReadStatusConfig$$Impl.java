/*
 * Serves the continue-read status setting as a parsed ContinueReadStatusModel, with
 * SettingsStorage holding the raw JSON string and a map caching the parsed model. updateSettings
 * writes fresh values into storage and evicts the cached model, so the next getConfigModel call
 * reparses. When updateSettings is called without a response, it checks a per-config version, a
 * change check and a loaded flag in SettingsSpStore to decide whether to load settings itself.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.main.base.config.reading.ContinueReadStatusModel;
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

public class IContinueReadStatusConfig$$Impl implements IContinueReadStatusConfig {

    /**
     * May be null; both methods then skip storage entirely, and getConfigModel returns null.
     */
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Holds only successfully parsed models; updateSettings removes the entry whenever it stores a
     * new raw value.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(java.lang.Class<T> type) {
            return null;
        }
    };
    private IEnsure iEnsure;

    /**
     * If this differs from the version SettingsSpStore holds for this config, updateSettings
     * reloads when called without a response.
     */
    private static final int VERSION = -1282689551;

    private static final Gson GSON = new Gson();

    public IContinueReadStatusConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    /**
     * Marks the key exposed on every call, cache hits included. A missing key or an unparsable
     * string yields null. Null is never cached, since ConcurrentHashMap rejects null values, so
     * such lookups read storage again on each call.
     */
    @Override public ContinueReadStatusModel  getConfigModel() { 
        ContinueReadStatusModel result = null;
        mExposedManager.markExposed("continue_read_status_v270");
        if (mCachedSettings.containsKey("continue_read_status_v270")) {
            return (ContinueReadStatusModel) mCachedSettings.get("continue_read_status_v270");
        }
        if (mStorage != null && mStorage.contains("continue_read_status_v270")) {
            String raw = mStorage.getString("continue_read_status_v270");
            try {
                result = GSON.fromJson(raw, new TypeToken<ContinueReadStatusModel>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (result != null) {
            mCachedSettings.put("continue_read_status_v270", result);
        }
        return result;
    }

    @Override
    public void updateSettings(SettingsResponse pack) {
        // Every SettingsSpStore entry uses the storage key joined with the interface name, so this
        // config's version, loaded flag and token stay apart from other configs. If pack is still
        // null after the lookups below, nothing is written.
        SettingsSpStore mSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (pack == null) {
            // No response given: reload locally stored settings when this config's version has changed
            if (VERSION != mSpStore.getVersion("continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig")) {
                pack = SettingsJsonHelper.loadSettings("");
                try {
                    // With the single-store flag on, the version is recorded only if a pack
                    // loaded. Example: the stored version differs and loadSettings returns null,
                    // so the version stays stale and the next call enters this branch again. With
                    // the flag off, the version is recorded regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (pack != null) {
                            mSpStore.setVersion("continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig", VERSION);
                        }
                    } else {
                        mSpStore.setVersion("continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If reading the flag throws, a loaded pack still records the version before
                    // the error is reported.
                    if (pack != null) {
                        mSpStore.setVersion("continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mSpStore.isChanged("continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig", "")) {
                pack = SettingsJsonHelper.loadSettings("");
            } else {
                try {
                    // With the single-store flag on and this key not yet marked loaded, fetch from
                    // SettingsDelegate and then mark it loaded.
                    if (pack == null && mExposedManager.useOneSpForAppSettings && !mSpStore.isLoaded("continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig")) {
                        pack = SettingsDelegate.getInstance(AppContextHolder.getContext()).getSettings("");
                        mSpStore.markLoaded("continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig");
                    }
                } catch (Throwable e) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (pack != null && mStorage != null) {
            JSONObject json = pack.data;
            // Only a response carrying this key overwrites the stored string and evicts the cached
            // model; a response without the key leaves both as they were.
            if (json != null && json.has("continue_read_status_v270")) {
                mStorage.putString("continue_read_status_v270", json.optString("continue_read_status_v270"));
                mCachedSettings.remove("continue_read_status_v270");
            }
            mStorage.apply();
            // The response token is saved under the combined key whenever a pack was handled, even
            // if the pack lacked this setting.
            String cachedSettingsJson = pack.token;
            SettingsJsonHelper.putString(mSpStore.preferences, "continue_read_status_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadStatusConfig", cachedSettingsJson);
        }
    }

}
