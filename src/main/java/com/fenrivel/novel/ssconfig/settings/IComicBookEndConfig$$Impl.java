/*
 * Holds the comic_book_end setting, which arrives as JSON text inside a SettingsResponse and is
 * read back as a ComicBookEndModel. updateSettings writes the key's text to SettingsStorage and
 * clears the cached model. getModel parses the text with Gson and keeps the result in
 * mCachedSettings until that happens again. For a null response, a stored version int and fetch
 * flag in SettingsSpStore decide whether a response is parsed, fetched, or left null.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import vendor.app.core.config.model.ComicBookEndModel;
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

public class IComicBookEndConfig$$Impl implements IComicBookEndConfig {
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Keyed by storage key. It holds only successfully parsed, non-null models and loses the entry
     * when updateSettings writes new text.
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

    public IComicBookEndConfig$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Tries the cache, then storage. Returns null, without caching, when the key is absent or its
     * JSON fails to parse, so each later call retries storage. Example: two calls in a row with
     * valid stored text return the same cached object.
     */
    @Override
    public ComicBookEndModel getModel() {
        // Runs before the cache lookup, so cache hits are marked exposed too.
        mExposedManager.markExposed("comic_book_end");
        ComicBookEndModel defaultValue = null;
        Object cache;
        if (mCachedSettings.containsKey("comic_book_end")) {
            cache = mCachedSettings.get("comic_book_end");
            return (ComicBookEndModel) cache;
        }
        if (mStorage != null && mStorage.contains("comic_book_end")) {
            String json = mStorage.getString("comic_book_end");
            try {
                TypeToken<ComicBookEndModel> typeToken = new TypeToken<ComicBookEndModel>() {};
                Type type = typeToken.getType();
                defaultValue = GSON.fromJson(json, type);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if (defaultValue != null) {
            final ComicBookEndModel modelRef = defaultValue;
            mCachedSettings.put("comic_book_end", modelRef);
        }
        return defaultValue;
    }

    /**
     * Checked against the int in SettingsSpStore; a mismatch on a null-response update rebuilds
     * the response and stores this value.
     */
    private static final int VERSION = 290638825;
    private IEnsure iEnsure;

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            int version = settingsSp.getInt("comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig");
            // For a mismatch the response comes from SettingsJsonHelper.parse. The version is
            // written immediately when exposure is disabled. When exposure is enabled, it is
            // written only if parse returned a response, so a null result retries this branch
            // later.
            if (VERSION != version) {
                // version mismatch
                response = SettingsJsonHelper.parse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig", VERSION);
                        }
                    } else {
                        settingsSp.putInt("comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig", VERSION);
                    }
                } catch (Throwable e) {
                    if (response != null) {
                        settingsSp.putInt("comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // version matched
                boolean isEmpty = settingsSp.isEmpty("comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig", "");
                // A matching version with an empty stored entry is rebuilt through parse, not
                // fetched.
                if (isEmpty) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // At most one fetch per key while exposure is on. The flag is marked only
                        // after fetch returns normally, so an exception leaves it unset for a
                        // retry.
                        if (response == null &&
                                mExposedManager.enabled &&
                                !settingsSp.isFetched("comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.get())
                                    .fetch("");
                            settingsSp.markFetched("comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // A null storage means the response, and its raw body, are discarded.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            if (json != null && json.has("comic_book_end")) {
                // optString renders the value, nested objects included, as text that getModel can
                // parse later.
                mStorage.putString("comic_book_end",json.optString("comic_book_end"));
                // Removing the cache entry makes getModel reparse the new text.
                mCachedSettings.remove("comic_book_end");
            }
            mStorage.apply();

            String bodyString = response.rawBody;
            // Saves the raw body under the composite key also used for the version and fetch flag.
            SettingsJsonHelper.save(settingsSp.prefs, "comic_book_end_com.fenrivel.novel.ssconfig.settings.IComicBookEndConfig", bodyString);
        }
    }

}
