/*
 * Serves one setting stored under "short_play_insert_lock_ad_test" as an f9 model. Reads check the
 * cache first, then parse mStorage's string with Gson, caching only a non-null result.
 * updateSettings stores the response's value under the key, evicts the cached model and passes
 * data.c to A0. A null response triggers version checks in versionStore, keyed by the setting key
 * plus the interface name, that may supply data from o2 or d.b(...).c.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import b.d0.b.v0.u.f9;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class ISeriesAdConfigV456$$Impl implements ISeriesAdConfigV456 {
    /**
     * Checked against versionStore.c in updateSettings; on a mismatch, o2 becomes the data source
     * and this value is then written through g.
     */
    private static final int VERSION = -855112520;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Holds at most one entry, the parsed f9 under the storage key, which is dropped when
     * updateSettings stores a new string.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final c mInstanceCreator = new c() {
        @Override
        public <T> T create(Class<T> cls) {
            return null;
        }
    };
    private a mExposedManager;
    private e_2 mStorage;
    private IEnsure iEnsure;


    /**
     * A null storage is tolerated: reads then return null and updates store nothing.
     */
    public ISeriesAdConfigV456$$Impl(e_2 storage) {
        this.mStorage = storage;
        this.mExposedManager = a.a(b.a.b0.a.b.g.a.a());
        this.iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public f9 getModel() {
        this.mExposedManager.b("short_play_insert_lock_ad_test");
        // A hit skips mStorage and Gson entirely.
        if (this.mCachedSettings.containsKey("short_play_insert_lock_ad_test")) {
            return (f9) this.mCachedSettings.get("short_play_insert_lock_ad_test");
        }
        e_2 storage = this.mStorage;
        f9 model = null;
        if (storage != null && storage.contains("short_play_insert_lock_ad_test")) {
            String string = this.mStorage.getString("short_play_insert_lock_ad_test");
            // Exceptions from Gson are printed, not thrown, so a malformed string yields null.
            try {
                model = (f9) GSON.fromJson(string, new TypeToken<f9>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (model != null) {
            this.mCachedSettings.put("short_play_insert_lock_ad_test", model);
        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse data) {
        f versionStore = f.b(b.a.b0.a.b.g.a.a());
        // Only a null response enters the fallback logic; a non-null one goes straight to the
        // write below.
        if (data == null) {
            // Example: if c yields 7, then 7 != -855112520, so o2("") supplies data and g records
            // VERSION.
            if (-855112520 != versionStore.c("short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName())) {
                data = b.f.b.a.a.o2("");
                try {
                    if (this.mExposedManager.i) {
                        if (data != null) {
                            versionStore.g("short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName(), VERSION);
                        }
                    } else {
                        versionStore.g("short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName(), VERSION);
                    }
                } catch (Throwable throwable) {
                    if (data != null) {
                        versionStore.g("short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName(), VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (versionStore.e("short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName(), "")) {
                data = b.f.b.a.a.o2("");
            } else {
                try {
                    // Within this branch data is always null, so the test rests on
                    // mExposedManager.i and d(key); f(key) runs only after c("") returns.
                    if (data == null && this.mExposedManager.i && !versionStore.d("short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName())) {
                        data = d.b(b.a.b0.a.b.g.a.a()).c("");
                        versionStore.f("short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName());
                    }
                } catch (Throwable throwable) {
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (data != null && this.mStorage != null) {
            JSONObject jSONObject = data.a;
            // The stored string is replaced and the cache evicted only if the response carries the
            // key; apply runs either way.
            if (jSONObject != null && jSONObject.has("short_play_insert_lock_ad_test")) {
                this.mStorage.putString("short_play_insert_lock_ad_test", jSONObject.optString("short_play_insert_lock_ad_test"));
                this.mCachedSettings.remove("short_play_insert_lock_ad_test");
            }
            this.mStorage.apply();
            String str = data.c;
            b.f.b.a.a.A0(versionStore.b_5, "short_play_insert_lock_ad_test_" + ISeriesAdConfigV456.class.getName(), str);
        }
    }
}
