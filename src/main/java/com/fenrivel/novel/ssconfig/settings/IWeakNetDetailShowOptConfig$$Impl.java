/*
 * Turns one settings entry, kept in storage as JSON text under a single key, into a model object
 * and caches the parsed result. updateSettings is the writer: it copies that key from a settings
 * response into storage and drops the cached object, so the next getModel call parses the new
 * text. Given no response, it checks a stored version and the reset and initialization flags to
 * decide whether to build an empty response or fetch defaults.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.config.model.WeakNetDetailShowOptModel;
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

public class IWeakNetDetailShowOptConfig$$Impl implements IWeakNetDetailShowOptConfig {

    /**
     * A mismatch with the version stored under the class-qualified key makes updateSettings treat
     * the config as new.
     */
    private static final int VERSION = 280476854;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Only successfully parsed models are cached, so a missing or unparsable entry is read from
     * storage again on every call.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private IEnsure iEnsure;

    public IWeakNetDetailShowOptConfig$$Impl(final SettingsStorage storage) {
        mStorage = storage;

        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public WeakNetDetailShowOptModel getModel() {
        // Recorded on every call, cache hits included.
        mExposedManager.recordAccess("weak_net_detail_show_opt");

        WeakNetDetailShowOptModel value = null;

        if (mCachedSettings.containsKey("weak_net_detail_show_opt")) {
            value = (WeakNetDetailShowOptModel) mCachedSettings.get("weak_net_detail_show_opt");
        } else {
            if (mStorage != null && mStorage.contains("weak_net_detail_show_opt")) {
                String json = mStorage.getString("weak_net_detail_show_opt");

                try {
                    // Parse failures are printed and leave value null, so callers see null rather
                    // than an exception.
                    value = GSON.fromJson(json, new TypeToken<WeakNetDetailShowOptModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Example: once a stored string parses, later calls return that same object until
            // updateSettings removes it.
            if (value != null) {
                mCachedSettings.put("weak_net_detail_show_opt", value);
            }
        }

        return value;
    }

    @Override
    public void updateSettings(SettingsResponse source) {
        SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (source == null) {
            // A differing stored version, as when none was saved yet, yields an empty response;
            // VERSION is then recorded when that response is non-null or the exposed-settings
            // manager is disabled, so later null calls skip this branch.
            if (VERSION != settingsSpStore.getVersion("weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig")) {
                // 当前配置是新版本
                source = SettingsJsonHelper.createResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (source != null) {
                            settingsSpStore.setVersion("weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig", VERSION);
                        }
                    } else {
                        settingsSpStore.setVersion("weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // If the enabled check throws, the version is still saved when a response
                    // exists, and the error is reported instead of rethrown.
                    if (source != null) {
                        settingsSpStore.setVersion("weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSpStore.needsReset("weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig", "")) {
                // When needsReset is true for this key, an empty response is built but the stored
                // version is left alone.
                source = SettingsJsonHelper.createResponse("");
            } else {
                try {
                    if (source == null) {
                        // Defaults are fetched only while the exposed-settings manager is enabled
                        // and this key is not yet initialized; a fetch that throws skips
                        // markInitialized, so the next null call tries again.
                        if (mExposedManager.enabled) {
                            if (!settingsSpStore.isInitialized("weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig")) {
                                // 未初始化过时取默认配置
                                source = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                                settingsSpStore.markInitialized("weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig");
                            }
                        }
                    }
                } catch (Throwable e) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        if (source != null && mStorage != null) {
            JSONObject json = source.json;

            // Storage and cache change only when the response carries this key; optString hands a
            // nested JSON object over as text for getModel to parse.
            if (json != null && json.has("weak_net_detail_show_opt")) {
                mStorage.putString("weak_net_detail_show_opt", json.optString("weak_net_detail_show_opt"));
                // Without this removal getModel would keep returning the object parsed from the
                // old string.
                mCachedSettings.remove("weak_net_detail_show_opt");
            }

            mStorage.apply();

            String storageValue = source.body;
            // The raw response body is also kept under the class-qualified key, apart from the
            // entry itself.
            SettingsJsonHelper.storeValue(settingsSpStore.prefs, "weak_net_detail_show_opt_com.fenrivel.novel.ssconfig.settings.IWeakNetDetailShowOptConfig", storageValue);
        }
    }
}
