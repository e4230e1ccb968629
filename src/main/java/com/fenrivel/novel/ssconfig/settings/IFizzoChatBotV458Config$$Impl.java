/*
 * Serves a ChatBotModel decoded from settings storage under "fizzo_chat_bot_v458" and refreshes
 * that stored string from settings responses. Each getModel call records an exposure and then
 * returns either the cached model or a Gson parse of the stored JSON, caching only non-null
 * results. updateSettings uses a passed-in response, or, when handed null, one chosen by a version
 * check, a value held in SpManager, or a single fetch. It writes this key's raw JSON into storage
 * and invalidates the cached model. mCachedSettings and mStorage link the two methods.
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
import lib.novel.base.config.model.ChatBotModel;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IFizzoChatBotV458Config$$Impl implements IFizzoChatBotV458Config {
    /**
     * Compared with the version saved in SpManager; any mismatch triggers the re-parse branch of
     * updateSettings, which then saves this value.
     */
    private static final int VERSION;
    /**
     * A single Gson shared across instances, used here only to decode the stored string in
     * getModel.
     */
    private static final Gson GSON;
    /**
     * Storage supplied by the constructor; reads and writes are skipped when it is null.
     */
    private SettingsStorage mStorage;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();
    /**
     * Decoded model keyed by the storage key; filled by getModel and cleared by updateSettings
     * when a new raw value is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

    private ExposedManager mExposedManager;
    /**
     * Error reporter from the service locator; it may be null, so every call through it is
     * guarded.
     */
    private IEnsure iEnsure;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };

    @Override
    public ChatBotModel getModel() {
        // Exposure is recorded before the cache check, so cache hits count too.
        mExposedManager.expose("fizzo_chat_bot_v458");
        if (mCachedSettings.containsKey("fizzo_chat_bot_v458")) {
            return (ChatBotModel)mCachedSettings.get("fizzo_chat_bot_v458");
        }
        ChatBotModel value = null;
        // Without storage or a stored key, null is returned and nothing is cached.
        if (mStorage != null && mStorage.contains("fizzo_chat_bot_v458")) {
            String rawValue = mStorage.getString("fizzo_chat_bot_v458");
            try {
                // A parse failure prints the stack trace and leaves value null.
                value = GSON.fromJson(rawValue,(new TypeToken<ChatBotModel>() {}.getType()));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap cannot hold null, so only a successful parse is cached; failures are
        // retried on every call.
        if (value != null) {
            mCachedSettings.put("fizzo_chat_bot_v458", value);
        }
        return value;
    }

    public IFizzoChatBotV458Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedManager.get(AppContext.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    @Override
    public void updateSettings(SettingsResponse result) {
        SpManager spManager = SpManager.get(AppContext.get());
        // version-gated fallback when no result is passed in
        if (result == null) {
            // The combined key of storage key and interface name keeps this setting's version and
            // fetched flag apart from others.
            int version = spManager.getVersion("fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config");
            // A saved version differing from VERSION causes a re-parse here, and VERSION is stored
            // so later null calls take another branch.
            if (VERSION != version) {
                result = FieldUtils.parseSettings("");
                try {
                    // If exposure is enabled, the version is saved only when parsing yielded a
                    // response; otherwise it is saved unconditionally.
                    if (mExposedManager.enabled) {
                        if (result != null) {
                            spManager.setVersion("fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config", VERSION);
                        }
                    } else {
                        spManager.setVersion("fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config", VERSION);
                    }
                } catch (Throwable e) {
                    // On an exception the version is still saved if a response exists, and the
                    // error is reported.
                    if (result != null) {
                        spManager.setVersion("fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e,"isUseOneSpForAppSettings error");
                    }
                }
            } else if (spManager.hasValue("fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config","")) {
                // With matching versions and a value present in SpManager, the response comes from
                // FieldUtils.parseSettings rather than a fetch.
                result = FieldUtils.parseSettings("");
            } else {
                try {
                    // At most one fetch per key while exposure is enabled: markFetched follows the
                    // fetch and isFetched blocks repeats; a throwing fetch skips markFetched, so a
                    // later call tries again.
                    if (result == null && mExposedManager.enabled) {
                        if (!spManager.isFetched("fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config")) {
                            result = SettingsFetcher.get(AppContext.get()).fetch("");
                            spManager.markFetched("fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config");
                        }
                    }
                } catch (Throwable ex) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(ex,"isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Shared tail for passed-in and fallback responses; nothing changes if the response or
        // storage is null.
        if (result != null && mStorage != null) {
            JSONObject json = result.json;
            // A response lacking this key leaves the stored string and cached model intact.
            if (json != null && json.has("fizzo_chat_bot_v458")) {
                mStorage.putString("fizzo_chat_bot_v458", json.optString("fizzo_chat_bot_v458"));
                // Dropping the cached model forces the next getModel to decode the newly stored
                // string.
                mCachedSettings.remove("fizzo_chat_bot_v458");
            }
            // apply runs even when this response did not contain the key.
            mStorage.apply();
            // The response content is recorded in SpManager prefs under the combined key.
            FieldUtils.recordSettings(spManager.prefs, "fizzo_chat_bot_v458_com.fenrivel.novel.ssconfig.settings.IFizzoChatBotV458Config",result.content);
        }
    }

    static {
        VERSION = 1194732717;
        GSON = new Gson();
    }
}
