/*
 * Produces a ChapterCommentOptModel from the stored JSON string for chapter_comment_opt_v290 on
 * demand and refreshes that string. updateSettings writes the entry's string from a
 * SettingsResponse into SettingsStorage and clears the cached model, so the next getConfig parses
 * again with Gson and caches the outcome. For a null response, updateSettings consults a version
 * int and a mark in SettingsSpStore, keyed by the entry name joined with the interface name, to
 * decide whether to build or fetch a response.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.reflect.TypeToken;

import core.app.reader.config.model.ChapterCommentOptModel;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import services.ServiceLocator;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterCommentOptConfig$$Impl implements IChapterCommentOptConfig {
    /**
     * Checked against the int in SettingsSpStore; a mismatch makes updateSettings rebuild a
     * response and store this value.
     */
    private static final int VERSION = 1165037617;
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * updateSettings evicts the entry whenever it stores a new string, so getConfig parses it
     * again.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>(); // cached settings
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public final <T> T create(Class<T> clazz){
            return null;
        }
    };
    private SettingsStorage mStorage;
    private ExposedSettingsManager mExposedManager;
    private com.bytedance.services.apm.api.IEnsure iEnsure;
    /**
     * mStorage and iEnsure may be null; every use checks them first and skips the storage work or
     * error report.
     */
    public IChapterCommentOptConfig$$Impl(SettingsStorage mStorage) {
        this.mStorage = mStorage;
        this.mExposedManager = ExposedSettingsManager.get(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public ChapterCommentOptModel getConfig() {
        this.mExposedManager.recordAccess("chapter_comment_opt_v290");
        ChapterCommentOptModel returnValue = null;
        if (mCachedSettings.containsKey("chapter_comment_opt_v290")) {
            returnValue = (ChapterCommentOptModel) mCachedSettings.get("chapter_comment_opt_v290");
        } else {
            // Example: when the stored string does not parse as the model, fromJson throws, the
            // trace is printed and null is returned; null is not cached, so every later call
            // parses it again until updateSettings stores something new.
            if (mStorage != null && mStorage.contains("chapter_comment_opt_v290")) {
                String json = mStorage.getString("chapter_comment_opt_v290");
                try {
                    returnValue = GSON.fromJson(json, new TypeToken<ChapterCommentOptModel>(){}.getType());
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            if (returnValue != null) {
                mCachedSettings.put("chapter_comment_opt_v290", returnValue);
            }
        }
        return returnValue;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore sp = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if(response == null){
            int lVersionSP = sp.getInt("chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig");

            if (lVersionSP != VERSION) {
                response = SettingsJsonHelper.parse("");
                try {
                    // In one-SP mode the version is recorded only if a response was built, letting
                    // a null parse retry on the next null call; otherwise it is recorded
                    // regardless.
                    if (mExposedManager.useOneSpForAppSettings) {
                        if (response != null) {
                            sp.putInt("chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig",  VERSION);
                        }
                    } else {
                        sp.putInt("chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig",  VERSION);
                    }
                } catch (Throwable e) {
                    // If the mode check throws, the version is still recorded when a response
                    // exists, and the error is reported instead of thrown.
                    if (response != null) {
                        sp.putInt("chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig",  VERSION);
                    }

                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }

                }
            } else {
                // When the version already matches and SettingsSpStore reports the key, parse
                // rebuilds the response; otherwise the mark permits one delegate fetch.
                if (sp.containsKey("chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig", "")) {
                    response = SettingsJsonHelper.parse("");
                } else {
                    try {
                        // Fetch once through the delegate, then mark the key so it is not fetched again
                        if (response == null && mExposedManager.useOneSpForAppSettings && !sp.isMarked("chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig")) {
                            response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetch("");
                            sp.mark("chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig");

                        }
                    } catch (Throwable e) {
                        // Errors are reported and swallowed; a response fetched before mark threw
                        // is still written below.
                        if (iEnsure != null) {
                            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                        }
                    }
                }
            }
        }
        // A null response writes nothing, for example when the version matched, the key was absent
        // and the entry was already marked.
        if (response != null && mStorage != null) {
            JSONObject json = response.json;

            // Only a response containing chapter_comment_opt_v290 replaces the stored string and
            // evicts the cached model.
            if (json != null && json.has("chapter_comment_opt_v290")) {
                mStorage.putString("chapter_comment_opt_v290", json.optString("chapter_comment_opt_v290"));
                mCachedSettings.remove("chapter_comment_opt_v290");
            }

            // apply runs even when nothing changed; the raw response text is then saved to
            // SettingsSpStore's prefs under the composite key.
            mStorage.apply();
            String key = response.raw;
            SettingsJsonHelper.save(sp.prefs,  "chapter_comment_opt_v290_com.fenrivel.novel.ssconfig.settings.IChapterCommentOptConfig", key);

        }

    }
}
