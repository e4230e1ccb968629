/*
 * Keeps TtsConfigModel data for the key tts_config_v170 as raw JSON in mStorage and as a parsed
 * model in mCachedSettings. getTtsConfigModel serves the cache first, then falls back to parsing
 * the stored string with Gson and caching the result. updateSettings stores the key's JSON from a
 * SettingsResponse and evicts the cached model, so the next read reflects the new text. With a
 * null argument it tries to obtain a response first, with the path chosen by VERSION against the
 * int held for the key combined with the interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import app.novel.main.config.model.TtsConfigModel;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import g.d.q.a.b.g.g_2;
import g.d.q.a.b.g.k.a;
import g.d.q.a.b.h.c;
import g.d.q.a.b.h.f;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ITtsConfig$$Impl implements ITtsConfig {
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
     * Written and compared as a literal in updateSettings, so those copies must stay equal to this
     * one.
     */
    public static final int VERSION = 280960293;

    public ITtsConfig$$Impl(g_2 storage) {
        this.mStorage = storage;
        g.d.q.a.b.h.a.a();
        this.mExposedManager = a.a(g.d.q.a.b.h.a.a);
        this.iEnsure = g.d.q.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public TtsConfigModel getTtsConfigModel() {
        // Invoked with the key on each read, including cache hits.
        this.mExposedManager.a("tts_config_v170");
        // Null models are never cached, so containsKey being true always means a usable model.
        TtsConfigModel config = this.mCachedSettings.containsKey("tts_config_v170") ? (TtsConfigModel) this.mCachedSettings.get("tts_config_v170") : null;
        if (config == null) {
            g_2 storage = this.mStorage;
            if (storage != null && storage.contains("tts_config_v170")) {
                String json = this.mStorage.b("tts_config_v170");
                try {
                    config = (TtsConfigModel) GSON.fromJson(json, new TypeToken<TtsConfigModel>() {
                    }.getType());
                } catch (Exception e) {
                    // A parse error is printed and dropped. The method returns null and the next
                    // call tries the parse again.
                    e.printStackTrace();
                }
            }
            if (config != null) {
                this.mCachedSettings.put("tts_config_v170", config);
            }
        }
        // Returns null when storage is missing, lacks the key, or holds text that does not parse.
        return config;
    }

    @Override
    public void updateSettings(SettingsResponse settingsData) {
        g.d.q.a.b.h.a.a();
        f localSettings = f.a(g.d.q.a.b.h.a.a);
        if (settingsData == null) {
            // Reload the locally cached settings when the stored version differs
            if (280960293 != localSettings.a("tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig")) {
                g.d.q.a.b.h.a.a();
                settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
                try {
                    // If h is true, the version is saved only when a response was obtained, so a
                    // failed attempt repeats on the next null call. If h is false, it is saved
                    // either way.
                    if (this.mExposedManager.h) {
                        if (settingsData != null) {
                            localSettings.a("tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig", 280960293);
                        }
                    } else {
                        localSettings.a("tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig", 280960293);
                    }
                } catch (Throwable e) {
                    if (settingsData != null) {
                        // A throwable still leads to saving the version when a response exists,
                        // and it is reported through IEnsure if one was found.
                        localSettings.a("tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig", 280960293);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (localSettings.a("tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig", "")) {
                g.d.q.a.b.h.a.a();
                settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
            } else {
                try {
                    // settingsData is necessarily null here, so h and b decide the fetch, after
                    // which c receives the same key.
                    if (settingsData == null && this.mExposedManager.h && !localSettings.b("tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig")) {
                        g.d.q.a.b.h.a.a();
                        settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
                        localSettings.c("tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig");
                    }
                } catch (Throwable e) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (settingsData == null || this.mStorage == null) {
            return;
        }
        JSONObject json = settingsData.a;
        // Without the key in the response, the stored text and any cached model stay as they were.
        if (json != null && json.has("tts_config_v170")) {
            this.mStorage.putString("tts_config_v170", json.optString("tts_config_v170"));
            this.mCachedSettings.remove("tts_config_v170");
        }
        this.mStorage.apply();
        g.c.b.a.a.a(localSettings.a_4, "tts_config_v170_com.fenrivel.novel.ssconfig.settings.ITtsConfig", settingsData.c);
    }
}
