/*
 * Provides the comic_book_end_v365 setting as a ComicBookEndV365Model, parsed with Gson from JSON
 * text kept in SettingsStorage. updateSettings puts that key's text from a SettingsResponse into
 * storage and evicts the cached model. getModel reparses on the next read and caches the result in
 * mCachedSettings. A null response passes through a per-key version and fetch check in
 * SettingsSpStore, which may parse or fetch a replacement before anything is written.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import vendor.app.core.config.model.ComicBookEndV365Model;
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

public class IComicBookEndV365Config$$Impl implements IComicBookEndV365Config {
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Stores the parsed model by storage key. Only non-null models are put here, and
     * updateSettings removes the entry after writing fresh text.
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

    public IComicBookEndV365Config$$Impl(SettingsStorage storage) {
        mStorage = storage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.get());
        iEnsure = ServiceLocator.get(IEnsure.class);
    }

    /**
     * Looks in the cache first, then storage. If the key is absent or its text fails to parse, it
     * returns null and caches nothing, so a later call reads storage again. Example: once a valid
     * model is cached, repeated calls return that same object until updateSettings evicts it.
     */
    @Override
    public ComicBookEndV365Model getModel() {
        // Exposure is marked on each call, whether or not the cache answers it.
        mExposedManager.markExposed("comic_book_end_v365");
        ComicBookEndV365Model defaultValue = null;
        Object cache;
        if (mCachedSettings.containsKey("comic_book_end_v365")) {
            cache = mCachedSettings.get("comic_book_end_v365");
            return (ComicBookEndV365Model) cache;
        }
        if (mStorage != null && mStorage.contains("comic_book_end_v365")) {
            String json = mStorage.getString("comic_book_end_v365");
            try {
                TypeToken<ComicBookEndV365Model> typeToken = new TypeToken<ComicBookEndV365Model>() {};
                Type type = typeToken.getType();
                defaultValue = GSON.fromJson(json, type);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        if (defaultValue != null) {
            final ComicBookEndV365Model modelRef = defaultValue;
            mCachedSettings.put("comic_book_end_v365", modelRef);
        }
        return defaultValue;
    }

    /**
     * Compared with the int in SettingsSpStore; when they differ, a null-response update rebuilds
     * its response and saves this value.
     */
    private static final int VERSION = -323067758;
    private IEnsure iEnsure;

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore settingsSp = SettingsSpStore.getInstance(AppContextHolder.get());
        if (response == null) {
            int version = settingsSp.getInt("comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config");
            // A mismatch rebuilds the response with SettingsJsonHelper.parse. The version is saved
            // right away if exposure is off. If exposure is on, it is saved only when parse gave a
            // response, so a null result repeats this branch on the next null-response update.
            if (VERSION != version) {
                // version mismatch
                response = SettingsJsonHelper.parse("");
                try {
                    if (mExposedManager.enabled) {
                        if (response != null) {
                            settingsSp.putInt("comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config", VERSION);
                        }
                    } else {
                        settingsSp.putInt("comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config", VERSION);
                    }
                } catch (Throwable e) {
                    if (response != null) {
                        settingsSp.putInt("comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else {
                // version matched
                boolean isEmpty = settingsSp.isEmpty("comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config", "");
                // When the version matches but the stored entry is empty, parse supplies the
                // response instead of a fetch.
                if (isEmpty) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Fetches at most once per key while exposure is enabled. The fetched mark
                        // follows a normal return from fetch, so a thrown error leaves the fetch
                        // to be retried.
                        if (response == null &&
                                mExposedManager.enabled &&
                                !settingsSp.isFetched("comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.get())
                                    .fetch("");
                            settingsSp.markFetched("comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config");
                        }
                    } catch (Throwable e) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }

        // The response is dropped, raw body included, unless both it and storage are non-null.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            if (json != null && json.has("comic_book_end_v365")) {
                // optString gives the value as text, including a nested object's JSON, for
                // getModel to parse later.
                mStorage.putString("comic_book_end_v365",json.optString("comic_book_end_v365"));
                // Clearing the cached model makes the next getModel parse this text.
                mCachedSettings.remove("comic_book_end_v365");
            }
            mStorage.apply();

            String bodyString = response.rawBody;
            // Keeps the full raw body under the composite key shared with the version and fetch
            // flag.
            SettingsJsonHelper.save(settingsSp.prefs, "comic_book_end_v365_com.fenrivel.novel.ssconfig.settings.IComicBookEndV365Config", bodyString);
        }
    }

}
