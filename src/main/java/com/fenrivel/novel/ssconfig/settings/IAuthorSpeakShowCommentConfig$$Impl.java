/*
 * Serves the author_speak_show_comment setting as an AuthorSpeakShowCommentModel and keeps its
 * stored copy current. getModel reads the JSON string held in the SettingsStorage given to the
 * constructor, parses it with Gson and caches the object in mCachedSettings. updateSettings writes
 * a new string from a settings response into that storage and drops the cached object, so the next
 * getModel call parses the fresh value. When no response is passed, updateSettings builds or
 * fetches one itself, guided by a version number kept in SettingsSpStore under the setting key
 * joined with the interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.reader.config.model.AuthorSpeakShowCommentModel;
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

public class IAuthorSpeakShowCommentConfig$$Impl implements IAuthorSpeakShowCommentConfig {

    /**
     * Compared with the int stored under author_speak_show_comment_ plus the interface name; a
     * mismatch makes updateSettings build a response and store this value.
     */
    private final static int VERSION = -1847706210;

    private final static Gson GSON = new Gson();


    /**
     * Holds the raw setting string; may be null, in which case getModel returns null and
     * updateSettings writes nothing.
     */
    private SettingsStorage mStorage;

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

    /**
     * Holds the parsed model under the storage key; only non-null models go in, since
     * ConcurrentHashMap rejects null values.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> tClass) {
            return null;
        }
    };
    private ExposedSettingsManager mExposedManager;
    /**
     * Looked up from ServiceLocator; checked for null before each use, so without it caught errors
     * are swallowed silently.
     */
    private IEnsure iEnsure;

    public IAuthorSpeakShowCommentConfig$$Impl(SettingsStorage settingsStorage) {
        mStorage = settingsStorage;
        mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.getService(IEnsure.class);
    }


    @Override
    public AuthorSpeakShowCommentModel getModel() {
        // Access is recorded on every call, before the cache lookup, so cached reads are counted
        // too.
        mExposedManager.recordAccess("author_speak_show_comment");
        AuthorSpeakShowCommentModel model = null;
        if (mCachedSettings.containsKey("author_speak_show_comment")) {
            model = (AuthorSpeakShowCommentModel) mCachedSettings.get("author_speak_show_comment");
        } else {
            // On a cache miss the stored string is parsed; a parse failure is printed and leaves
            // model null.
            if (mStorage != null && mStorage.contains("author_speak_show_comment")) {
                String content = mStorage.getString("author_speak_show_comment");
                try {
                    Type type = new TypeToken<AuthorSpeakShowCommentModel>() {
                    }.getType();
                    model = GSON.fromJson(content, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A null result is not cached, so each later call retries storage until a parsable
            // value is there.
            if (model != null) {
                mCachedSettings.put("author_speak_show_comment", model);
            }
        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
        // A caller-supplied response skips all version handling and goes straight to the write
        // step at the end.
        if (response == null) {
            //compare the version kept in the sp store with VERSION
            if (VERSION == spStore.getInt("author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig")) {
                // Version matches: if the store is empty for the composite key, the response is
                // built by SettingsJsonHelper.parse rather than fetched.
                if (spStore.isEmpty("author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig", "")) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Otherwise, in one-store mode and with the key not yet marked, the
                        // response comes from SettingsDelegate.fetch; markChecked runs only after
                        // fetch returns, so a throwing fetch leaves the key unmarked, response
                        // null, and the error reported.
                        if (response == null && mExposedManager.useOneSpForAppSettings && !spStore.wasChecked("author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            spStore.markChecked("author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig");
                        }
                    } catch (Throwable throwable) {
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                        }
                    }

                }
            } else {
                // Version differs: build the response with the helper, then record VERSION so the
                // next null-response call takes the matching branch.
                response = SettingsJsonHelper.parse("");
                try {
                    // In one-store mode VERSION is written only when a response was built;
                    // otherwise it is written unconditionally.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            spStore.putInt("author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig", VERSION);
                        }
                    } else {
                        spStore.putInt("author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig", VERSION);
                    }

                } catch (Throwable throwable) {
                    // If reading the flag or writing threw, VERSION is still written when a
                    // response exists, and the error is reported.
                    if (response != null) {
                        spStore.putInt("author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Needs both a response and storage; with either null, storage, cache and the raw copy are
        // left untouched.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;
            // Only a json containing this key replaces the stored string; removing the cache entry
            // makes getModel re-parse it.
            if (json != null && json.has("author_speak_show_comment")) {
                mStorage.putString("author_speak_show_comment", json.optString("author_speak_show_comment"));
                mCachedSettings.remove("author_speak_show_comment");
            }
            // apply is called even when nothing was put for this key.
            mStorage.apply();
            // The whole raw response is saved through the sp store's shared preferences, using the
            // same composite key as the version lookup.
            String rawJson = response.rawJson;
            SettingsJsonHelper.saveRaw(spStore.sharedPreferences, "author_speak_show_comment" + "_com.fenrivel.novel.ssconfig.settings.IAuthorSpeakShowCommentConfig", rawJson);
        }
    }
}
