/*
 * Parses one settings entry, stored as JSON text under a single key, into a UgWithdrawNotifyModel
 * and caches the result in memory. updateSettings writes that key from a settings response into
 * storage and evicts the cached object, so the following getter call parses the new text. Without
 * a response, it uses the stored version and the reset and initialization flags to choose between
 * an empty response, a fetch of defaults, or doing nothing.
 */
package com.fenrivel.novel.ssconfig.settings.ug;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.app.base.config.model.ug.UgWithdrawNotifyModel;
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

public class IUgWithdrawNotifyConfig$$Impl implements IUgWithdrawNotifyConfig {

    /**
     * Compared with the version saved under the class-qualified key; any difference makes
     * updateSettings treat the config as new.
     */
    private static final int VERSION = 1774316145;

    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds only non-null parse results, so an absent or malformed entry is read from storage
     * again on each call.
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

    public IUgWithdrawNotifyConfig$$Impl(final SettingsStorage storage) {
        mStorage = storage;

        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public UgWithdrawNotifyModel getUgWithdrawNotifyModel() {
        // Logged for every read, even when the cache answers.
        mExposedManager.recordAccess("ug_withdraw_notify");

        UgWithdrawNotifyModel value = null;

        if (mCachedSettings.containsKey("ug_withdraw_notify")) {
            value = (UgWithdrawNotifyModel) mCachedSettings.get("ug_withdraw_notify");
        } else {
            if (mStorage != null && mStorage.contains("ug_withdraw_notify")) {
                String json = mStorage.getString("ug_withdraw_notify");

                try {
                    // A malformed string is printed and yields null instead of an exception
                    // reaching the caller.
                    value = GSON.fromJson(json, new TypeToken<UgWithdrawNotifyModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Example: the first successful parse is stored here, and each later call returns it
            // until updateSettings evicts it.
            if (value != null) {
                mCachedSettings.put("ug_withdraw_notify", value);
            }
        }

        return value;
    }

    @Override
    public void updateSettings(SettingsResponse source) {
        SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (source == null) {
            // When the saved version differs, including when none exists, an empty response is
            // built; VERSION is saved if that response is non-null or the exposed-settings manager
            // is disabled, so later null calls take the other branches.
            if (VERSION != settingsSpStore.getVersion("ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig")) {
                // 当前配置是新版本
                source = SettingsJsonHelper.createResponse("");
                try {
                    if (mExposedManager.enabled) {
                        if (source != null) {
                            settingsSpStore.setVersion("ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig", VERSION);
                        }
                    } else {
                        settingsSpStore.setVersion("ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig", VERSION);
                    }
                } catch (Throwable e) {
                    // A throw from the enabled check still saves the version when a response
                    // exists, and the error goes to the reporter rather than propagating.
                    if (source != null) {
                        settingsSpStore.setVersion("ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig", VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (settingsSpStore.needsReset("ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig", "")) {
                // A true needsReset result also builds an empty response, without updating the
                // saved version.
                source = SettingsJsonHelper.createResponse("");
            } else {
                try {
                    if (source == null) {
                        // Defaults are fetched at most until markInitialized succeeds, and only
                        // while the exposed-settings manager is enabled; if the fetch throws, the
                        // flag stays unset and a later null call retries.
                        if (mExposedManager.enabled) {
                            if (!settingsSpStore.isInitialized("ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig")) {
                                // 未初始化过时取默认配置
                                source = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                                settingsSpStore.markInitialized("ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig");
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

            // If the response lacks this key, the stored string and cached object are kept as they
            // were; optString passes a nested JSON object on as text.
            if (json != null && json.has("ug_withdraw_notify")) {
                mStorage.putString("ug_withdraw_notify", json.optString("ug_withdraw_notify"));
                // Evicting here makes the next getter call parse the freshly stored string instead
                // of returning the old object.
                mCachedSettings.remove("ug_withdraw_notify");
            }

            mStorage.apply();

            String storageValue = source.body;
            // Besides the single entry, the whole response body is saved under the class-qualified
            // key.
            SettingsJsonHelper.storeValue(settingsSpStore.prefs, "ug_withdraw_notify_com.fenrivel.novel.ssconfig.settings.ug.IUgWithdrawNotifyConfig", storageValue);
        }
    }
}
