/*
 * Keeps one server-delivered setting, stored as JSON text under the key chapter_end_opt_v345, and
 * turns it into a ChapterEndOptV345Model on demand. updateSettings copies that key's text from a
 * SettingsResponse into SettingsStorage and drops any cached model. getModel parses the stored
 * text with Gson and caches the result in mCachedSettings until the next such write. When
 * updateSettings receives no response, it uses a per-key version int and fetch flag in
 * SettingsSpStore to decide whether to build one itself.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import vendor.app.core.config.model.ChapterEndOptV345Model;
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

public class IChapterEndOptV345Config$$Impl implements IChapterEndOptV345Config {
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Caches the parsed model under its storage key. Only non-null models go in, and
     * updateSettings evicts the entry when it writes new text.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager = null;

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };

    public IChapterEndOptV345Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Reads the cache first, then storage. When storage lacks the key or parsing fails, it returns
     * null and caches nothing, so later calls retry. Example: the first call parses stored text
     * and caches it, and the second call returns that same object.
     */
    @Override
    public ChapterEndOptV345Model getModel() {
        // Marks the key exposed on every call, including cache hits.
        mExposedManager.markExposed("chapter_end_opt_v345");
        ChapterEndOptV345Model defaultValue = null;
        Object cache;
        if (mCachedSettings.containsKey("chapter_end_opt_v345")) {
            cache = mCachedSettings.get("chapter_end_opt_v345");
            return (ChapterEndOptV345Model) cache;
        }
        if (mStorage != null && mStorage.contains("chapter_end_opt_v345")) {
            String json = mStorage.getString("chapter_end_opt_v345");
            // Parse errors are printed and swallowed, leaving defaultValue null.
            try {
                TypeToken<ChapterEndOptV345Model> typeToken = new TypeToken<ChapterEndOptV345Model>() {};
                Type type = typeToken.getType();
                defaultValue = GSON.fromJson(json, type);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if (defaultValue != null) {
            final ChapterEndOptV345Model modelRef = defaultValue;
            mCachedSettings.put("chapter_end_opt_v345", modelRef);
        }
        return defaultValue;
    }

    /**
     * Compared with the int stored in SettingsSpStore; a mismatch makes a null-response update
     * rebuild its response and record this value.
     */
    private static final int VERSION = 396504416;
    private IEnsure iEnsure;

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            int version = settingsSp.getInt("chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config");
            // On a mismatch the response is rebuilt through SettingsJsonHelper.parse. The version
            // is recorded at once if exposure is off. If exposure is on, it is recorded only when
            // parse gave a response, so a null parse repeats this branch on the next null-response
            // call.
            if (VERSION != version) {
                // version mismatch
                response = SettingsJsonHelper.parse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config", VERSION);
                        }
                    } else {
                        settingsSp.putInt("chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (response != null) {
                        settingsSp.putInt("chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // version matched
                boolean isEmpty = settingsSp.isEmpty("chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config", "");
                // With a matching version, an empty stored entry is rebuilt through parse instead
                // of fetched.
                if (isEmpty) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Fetches at most once per key while exposure is on. The fetched flag is
                        // set only after fetch returns without throwing, so a failed fetch is
                        // retried on a later call.
                        if (response == null &&
                                mExposedManager.enabled &&
                                !settingsSp.isFetched("chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.get())
                                    .fetch("");
                            settingsSp.markFetched("chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // Without storage the response is ignored entirely, including the raw-body save.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            if (json != null && json.has("chapter_end_opt_v345")) {
                // optString turns the value, even a nested JSON object, into text that getModel
                // later parses with Gson.
                mStorage.putString("chapter_end_opt_v345",json.optString("chapter_end_opt_v345"));
                // Dropping the cached model makes the next getModel parse the new text.
                mCachedSettings.remove("chapter_end_opt_v345");
            }
            mStorage.apply();

            String bodyString = response.rawBody;
            // Saves the whole raw body under the same composite key string used for the version
            // and fetch flag.
            SettingsJsonHelper.save(settingsSp.prefs, "chapter_end_opt_v345_com.fenrivel.novel.ssconfig.settings.IChapterEndOptV345Config", bodyString);
        }
    }

}
