/*
 * Keeps the chapter questionnaire configuration for the key read_book_show_questionnaire_v160: raw
 * JSON in mStorage and a parsed ChapterQuestionConfigModel in mCachedSettings. A read returns the
 * cached model when there is one; otherwise it parses the stored string with Gson and caches only
 * a non-null result. updateSettings writes the key's JSON from an incoming SettingsResponse and
 * removes the cached model, so reads and updates meet only through that cache entry and the stored
 * string. Given null, updateSettings first tries to get a response itself, with the path chosen by
 * VERSION against the int kept for the key suffixed with this interface's name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import app.novel.main.config.model.ChapterQuestionConfigModel;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import g.d.q.a.b.g.g_2;
import g.d.q.a.b.g.k.a;
import g.d.q.a.b.h.c;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IChapterQuestionConfig$$Impl implements IChapterQuestionConfig {
    public IEnsure iEnsure;
    public a mExposedManager;
    public g_2 mStorage;
    public static final Gson GSON = new Gson();
    public final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    public final c mInstanceCreator = new c() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    /**
     * The same value appears as a literal in updateSettings, in both the comparison and every
     * write-back, so all copies must change together.
     */
    public static final int VERSION = -791995706;

    public IChapterQuestionConfig$$Impl(g_2 storage) {
        this.mStorage = storage;
        g.d.q.a.b.h.a.a();
        this.mExposedManager = a.a(g.d.q.a.b.h.a.a);
        this.iEnsure = g.d.q.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public ChapterQuestionConfigModel getChapterQuestionConfig() {
        // Runs for the key on every call, whether or not the cache already holds a model.
        this.mExposedManager.a("read_book_show_questionnaire_v160");
        ChapterQuestionConfigModel config = this.mCachedSettings.containsKey("read_book_show_questionnaire_v160") ? (ChapterQuestionConfigModel) this.mCachedSettings.get("read_book_show_questionnaire_v160") : null;
        if (config == null) {
            g_2 storage = this.mStorage;
            // A null storage or a missing key skips parsing, so the method returns null and caches
            // nothing.
            if (storage != null && storage.contains("read_book_show_questionnaire_v160")) {
                String json = this.mStorage.b("read_book_show_questionnaire_v160");
                try {
                    config = (ChapterQuestionConfigModel) GSON.fromJson(json, new TypeToken<ChapterQuestionConfigModel>() {
                    }.getType());
                } catch (Exception e) {
                    // Malformed JSON is printed and ignored, leaving config null. With nothing
                    // cached, the next call parses the same text again.
                    e.printStackTrace();
                }
            }
            if (config != null) {
                this.mCachedSettings.put("read_book_show_questionnaire_v160", config);
            }
        }
        return config;
    }

    @Override
    public void updateSettings(SettingsResponse settingsData) {
        g.d.q.a.b.h.a.a();
        g.d.q.a.b.h.f localSettings = g.d.q.a.b.h.f.a(g.d.q.a.b.h.a.a);
        if (settingsData == null) {
            // Reload the locally cached settings when the stored version differs
            if (-791995706 != localSettings.a("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig")) {
                g.d.q.a.b.h.a.a();
                settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
                try {
                    // When h is true, the version is stored only after a response was obtained, so
                    // the branch runs again on the next null call until one arrives. When h is
                    // false, it is stored unconditionally.
                    if (this.mExposedManager.h) {
                        if (settingsData != null) {
                            localSettings.a("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", -791995706);
                        }
                    } else {
                        localSettings.a("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", -791995706);
                    }
                } catch (Throwable e) {
                    if (settingsData != null) {
                        // Even on a throwable, the version is stored when a response was obtained,
                        // and the error goes to IEnsure when the constructor found one.
                        localSettings.a("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", -791995706);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (localSettings.a("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", "")) {
                g.d.q.a.b.h.a.a();
                settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
            } else {
                try {
                    // The null check always passes here; the fetch depends on h and on b for the
                    // key, and c is called with the key once a response is in hand.
                    if (settingsData == null && this.mExposedManager.h && !localSettings.b("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig")) {
                        g.d.q.a.b.h.a.a();
                        settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
                        localSettings.c("read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig");
                    }
                } catch (Throwable e) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // A response with no storage, or a null response after the fetch attempts, ends the update
        // without changes.
        if (settingsData == null || this.mStorage == null) {
            return;
        }
        JSONObject json = settingsData.a;
        if (json != null && json.has("read_book_show_questionnaire_v160")) {
            // The text is stored unparsed and parsing waits for the next read. Evicting the cache
            // after the put keeps a stale model from being served.
            this.mStorage.putString("read_book_show_questionnaire_v160", json.optString("read_book_show_questionnaire_v160"));
            this.mCachedSettings.remove("read_book_show_questionnaire_v160");
        }
        // apply runs whenever both a response and storage exist, even if the key was absent and
        // nothing was put.
        this.mStorage.apply();
        g.c.b.a.a.a(localSettings.a_4, "read_book_show_questionnaire_v160_com.fenrivel.novel.ssconfig.settings.IChapterQuestionConfig", settingsData.c);
    }
}
