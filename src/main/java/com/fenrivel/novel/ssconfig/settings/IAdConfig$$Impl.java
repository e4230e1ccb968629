/*
 * Keeps the ad configuration for the key read_book_show_ad_v110 in two forms: raw JSON in mStorage
 * and a parsed AdConfigModel in mCachedSettings. getAdConfig returns the cached model, or else
 * parses the stored text with Gson and caches the result. updateSettings copies the key's JSON
 * from a SettingsResponse into storage and evicts the cached model, so the next read parses again.
 * A null response makes updateSettings try to obtain one itself, with the branch chosen by
 * comparing VERSION to the int that localSettings holds under the storage key joined with the
 * interface name.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;

import app.novel.main.config.model.AdConfigModel;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import g.d.q.a.b.g.g_2;
import g.d.q.a.b.g.k.a;
import g.d.q.a.b.h.c;
import g.d.q.a.b.h.f;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAdConfig$$Impl implements IAdConfig {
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
     * updateSettings repeats this literal both in the comparison and in the write-back, so a
     * change here must be copied there.
     */
    public static final int VERSION = -1914397599;

    public IAdConfig$$Impl(g_2 storage) {
        this.mStorage = storage;
        g.d.q.a.b.h.a.a();
        this.mExposedManager = a.a(g.d.q.a.b.h.a.a);
        this.iEnsure = g.d.q.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public AdConfigModel getAdConfig() {
        // Called with the key on every read, before the cache is checked.
        this.mExposedManager.a("read_book_show_ad_v110");
        // Only non-null models are ever put into the cache, so a present key always yields a
        // model.
        AdConfigModel config = this.mCachedSettings.containsKey("read_book_show_ad_v110") ? (AdConfigModel) this.mCachedSettings.get("read_book_show_ad_v110") : null;
        if (config == null) {
            g_2 storage = this.mStorage;
            if (storage != null && storage.contains("read_book_show_ad_v110")) {
                String json = this.mStorage.b("read_book_show_ad_v110");
                try {
                    config = (AdConfigModel) GSON.fromJson(json, new TypeToken<AdConfigModel>() {
                    }.getType());
                } catch (Exception e) {
                    // A parse failure is printed and swallowed. config stays null and nothing is
                    // cached, so every later call parses again.
                    e.printStackTrace();
                }
            }
            if (config != null) {
                this.mCachedSettings.put("read_book_show_ad_v110", config);
            }
        }
        return config;
    }

    @Override
    public void updateSettings(SettingsResponse settingsData) {
        g.d.q.a.b.h.a.a();
        f localSettings = f.a(g.d.q.a.b.h.a.a);
        if (settingsData == null) {
            // Reload the locally cached settings when the stored version differs
            if (-1914397599 != localSettings.a("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig")) {
                g.d.q.a.b.h.a.a();
                settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
                try {
                    // When h is true, the version is written only if a response came back, so a
                    // null result leaves the mismatch in place for the next null call. When h is
                    // false, it is written regardless.
                    if (this.mExposedManager.h) {
                        if (settingsData != null) {
                            localSettings.a("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", -1914397599);
                        }
                    } else {
                        localSettings.a("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", -1914397599);
                    }
                } catch (Throwable e) {
                    // The version is still written when a response was obtained, and the throwable
                    // is reported through IEnsure if that service was found in the constructor.
                    if (settingsData != null) {
                        localSettings.a("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", -1914397599);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (localSettings.a("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", "")) {
                g.d.q.a.b.h.a.a();
                settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
            } else {
                try {
                    // settingsData is always null at this point, so only h and b decide the test.
                    // After a response is obtained, c is called with the same key.
                    if (settingsData == null && this.mExposedManager.h && !localSettings.b("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig")) {
                        g.d.q.a.b.h.a.a();
                        settingsData = g.d.q.a.b.h.d.a(g.d.q.a.b.h.a.a).a("");
                        localSettings.c("read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig");
                    }
                } catch (Throwable e) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no storage nothing is written, and getAdConfig returns null as well.
        if (settingsData == null || this.mStorage == null) {
            return;
        }
        JSONObject json = settingsData.a;
        if (json != null && json.has("read_book_show_ad_v110")) {
            // A response without the key leaves both the stored text and any cached model
            // unchanged.
            this.mStorage.putString("read_book_show_ad_v110", json.optString("read_book_show_ad_v110"));
            this.mCachedSettings.remove("read_book_show_ad_v110");
        }
        this.mStorage.apply();
        g.c.b.a.a.a(localSettings.a_4, "read_book_show_ad_v110_com.fenrivel.novel.ssconfig.settings.IAdConfig", settingsData.c);
    }
}
