/*
 * Persists the remote ViewFountain_bookdetail value and exposes it as a
 * ViewFountainBookdetailModel. updateSettings resolves a response, falling back to local data when
 * called with null. It then copies the value's JSON text into the injected e_2 storage and evicts
 * the cached model. getModel answers from mCachedSettings when it can and otherwise parses the
 * stored text with Gson, caching only successful results.
 */
package com.fenrivel.novel.ssconfig.settings.v467;

import com.bytedance.services.apm.api.IEnsure;
import common.tools.code.helper.FieldUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrivel.novel.ssconfig.model.v467.ViewFountainBookdetailModel;

import h.a.d0.a.b.f.e_2;
import h.a.d0.a.b.f.i.a;
import h.a.d0.a.b.g.c;
import h.a.d0.a.b.g.d;
import h.a.d0.a.b.g.f;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IViewFountainBookdetailConfig$$Impl implements IViewFountainBookdetailConfig {

    /**
     * Its only uses are the comparison with sp.c and the writes through sp.g, both under the
     * composite key.
     */
    private static final int VERSION = 1421178400;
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

    public IViewFountainBookdetailConfig$$Impl(e_2 storage) {
        this.mStorage = storage;
        mExposedManager = a.a(h.a.d0.a.b.g.a.a());
        iEnsure = (IEnsure) h.a.d0.a.a.a.c.a(IEnsure.class);
    }

    /**
     * Example: with a null response and sp.c's value equal to VERSION, the first branch is skipped
     * and sp.e decides between the empty response and the third fallback.
     */
    @Override
    public void updateSettings(SettingsResponse response) {
        f sp = f.b(h.a.d0.a.b.g.a.a());
        if (response == null) {
            // Stored version differs from VERSION: load local data and record VERSION
            if (VERSION != sp.c("ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig")) {
                // emptyResponse("") from FieldUtils is the local data in this branch and the next.
                response = FieldUtils.emptyResponse("");
                try {
                    if (mExposedManager.h) {
                        if (response != null) {
                            sp.g("ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig", VERSION);
                        }
                    } else {
                        sp.g("ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig", VERSION);
                    }
                } catch (Throwable t) {
                    if (response != null) {
                        sp.g("ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.e("ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig", "")) {
                response = FieldUtils.emptyResponse("");
            } else {
                try {
                    // The d.b(...).c("") read happens before sp.f(key), so if the read throws,
                    // sp.f is not called and response stays null.
                    if (response == null && mExposedManager.h
                            && !sp.d("ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig")) {
                        response = d.b(h.a.d0.a.b.g.a.a()).c("");
                        sp.f("ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // Nothing is written when both sources gave null or storage is missing.
        if (response != null && mStorage != null) {
            JSONObject data = response.a;
            if (data != null && data.has("ViewFountain_bookdetail")) {
                // optString gives a nested JSON object or array back as its JSON text, which
                // getModel later parses.
                mStorage.putString("ViewFountain_bookdetail", data.optString("ViewFountain_bookdetail"));
                // Without this removal getModel would keep returning the model parsed from the
                // previous value.
                mCachedSettings.remove("ViewFountain_bookdetail");
            }
            mStorage.apply();
            String md5 = response.c;
            // The md5 from response.c is saved via sp.a_4 under the composite key, after apply.
            FieldUtils.saveMd5(sp.a_4, "ViewFountain_bookdetail_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookdetailConfig", md5);
        }
    }

    @Override
    public ViewFountainBookdetailModel getModel() {
        // The key is reported to mExposedManager.b on every call, before the cache is consulted.
        mExposedManager.b("ViewFountain_bookdetail");
        ViewFountainBookdetailModel result = null;
        if (mCachedSettings.containsKey("ViewFountain_bookdetail")) {
            result = (ViewFountainBookdetailModel) mCachedSettings.get("ViewFountain_bookdetail");
        } else {
            if (mStorage != null && mStorage.contains("ViewFountain_bookdetail")) {
                String value = mStorage.getString("ViewFountain_bookdetail");
                try {
                    result = GSON.fromJson(value, new TypeToken<ViewFountainBookdetailModel>() {
                    }.getType());
                } catch (Exception e) {
                    // A parse failure prints its stack trace and leaves result null instead of
                    // throwing.
                    e.printStackTrace();
                }
            }
            // This guard is required because ConcurrentHashMap.put rejects null values; uncached
            // nulls make later calls read storage again.
            if (result != null) {
                mCachedSettings.put("ViewFountain_bookdetail", result);
            }
        }
        return result;
    }

}
