/*
 * Keeps the remote value stored under splash_ad_opt_config_v464 and serves it as a
 * SplashAdOptConfigModel. updateSettings copies the raw JSON value into the injected e_2 storage
 * and drops the cached model. That value comes from a server response or, when the response is
 * null, from a local source. getModel parses the stored text lazily and caches it in
 * mCachedSettings. Any change to updateSettings must keep that eviction, or getModel keeps
 * returning the previous model.
 */
package com.fenrivel.novel.ssconfig.settings.v464;

import com.bytedance.services.apm.api.IEnsure;
import common.tools.code.helper.FieldUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrivel.novel.ssconfig.model.v464.SplashAdOptConfigModel;

import h.a.d0.a.b.f.e_2;
import h.a.d0.a.b.f.i.a;
import h.a.d0.a.b.g.c;
import h.a.d0.a.b.g.d;
import h.a.d0.a.b.g.f;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class ISplashAdOptConfigV464$$Impl implements ISplashAdOptConfigV464 {
    
    /**
     * Checked against sp.c under the composite key splash_ad_opt_config_v464_ followed by the
     * interface's full name.
     */
    private static final int VERSION = 1710083529;
    private static final Gson GSON = new Gson();
    
    private final ConcurrentHashMap<String,Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,Object> mTransientSettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String,Object> mCachedSettings = new ConcurrentHashMap<>();
    private e_2 mStorage;
    private a mExposedManager;
    private IEnsure iEnsure;
    private final c mInstanceCreator = new c() {
        @Override
        public <T> T create(Class<T> clazz) {
            return null;
        }
    };
    
    public ISplashAdOptConfigV464$$Impl(e_2 storage) {
        this.mStorage = storage;
        mExposedManager = a.a(h.a.d0.a.b.g.a.a());
        iEnsure = (IEnsure) h.a.d0.a.a.a.c.a(IEnsure.class);
    }
    
    /**
     * The response used is the one passed in, else the empty FieldUtils response (on a VERSION
     * mismatch or when sp.e is true), else the d.b(...).c("") read, else none.
     */
    @Override
    public void updateSettings(SettingsResponse response) {
        f sp = f.b(h.a.d0.a.b.g.a.a());
        if (response == null) {
            // Stored version differs from VERSION: load local data and record VERSION
            if (VERSION != sp.c("splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464")) {
                response = FieldUtils.emptyResponse("");
                try {
                    if (mExposedManager.h) {
                        if (response != null) {
                            sp.g("splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464", VERSION);
                        }
                    } else {
                        sp.g("splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464", VERSION);
                    }
                } catch (Throwable t) {
                    if (response != null) {
                        sp.g("splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.e("splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464", "")) {
                response = FieldUtils.emptyResponse("");
            } else {
                try {
                    if (response == null && mExposedManager.h
                            && !sp.d("splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464")) {
                        response = d.b(h.a.d0.a.b.g.a.a()).c("");
                        sp.f("splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (response != null && mStorage != null) {
            JSONObject data = response.a;
            // A response without the key still reaches apply and the md5 save, leaving the stored
            // value and cached model untouched.
            if (data != null && data.has("splash_ad_opt_config_v464")) {
                mStorage.putString("splash_ad_opt_config_v464", data.optString("splash_ad_opt_config_v464"));
                // Dropping the old model makes the next getModel reparse the value just written.
                mCachedSettings.remove("splash_ad_opt_config_v464");
            }
            mStorage.apply();
            String md5 = response.c;
            FieldUtils.saveMd5(sp.a_4, "splash_ad_opt_config_v464_com.fenrivel.novel.ssconfig.settings.v464.ISplashAdOptConfigV464", md5);
        }
    }
    
    @Override
    public SplashAdOptConfigModel getModel() {
        // The key is handed to mExposedManager.b before the cache lookup, so cached reads also
        // reach it.
        mExposedManager.b("splash_ad_opt_config_v464");
        SplashAdOptConfigModel result = null;
        if (mCachedSettings.containsKey("splash_ad_opt_config_v464")) {
            result = (SplashAdOptConfigModel) mCachedSettings.get("splash_ad_opt_config_v464");
        } else {
            // On a miss, absent storage or an absent key leaves result null.
            if (mStorage != null && mStorage.contains("splash_ad_opt_config_v464")) {
                String value = mStorage.getString("splash_ad_opt_config_v464");
                try {
                    result = GSON.fromJson(value, new TypeToken<SplashAdOptConfigModel>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Only a parsed model is cached, because ConcurrentHashMap rejects null values;
            // failures are retried from storage on the next call.
            if (result != null) {
                mCachedSettings.put("splash_ad_opt_config_v464", result);
            }
        }
        return result;
    }
    
}
