/*
 * Stores the remote ViewFountain_bookmall value as a raw JSON string in the injected e_2 storage
 * and returns it parsed as a ViewFountainBookMallModel. updateSettings takes a server response or,
 * when given null, a local fallback, then writes the value and evicts the cached model. getModel
 * reads the cache first and otherwise parses storage with Gson. The shared mCachedSettings map
 * ties the two methods together.
 */
package com.fenrivel.novel.ssconfig.settings.v467;

import com.bytedance.services.apm.api.IEnsure;
import common.tools.code.helper.FieldUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrivel.novel.ssconfig.model.v467.ViewFountainBookMallModel;

import h.a.d0.a.b.f.e_2;
import h.a.d0.a.b.f.i.a;
import h.a.d0.a.b.g.c;
import h.a.d0.a.b.g.d;
import h.a.d0.a.b.g.f;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IViewFountainBookMallConfig$$Impl implements IViewFountainBookMallConfig {

    /**
     * A mismatch with sp.c's value for the composite key selects the first fallback branch of
     * updateSettings.
     */
    private static final int VERSION = 1074367395;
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

    public IViewFountainBookMallConfig$$Impl(e_2 storage) {
        this.mStorage = storage;
        mExposedManager = a.a(h.a.d0.a.b.g.a.a());
        iEnsure = (IEnsure) h.a.d0.a.a.a.c.a(IEnsure.class);
    }

    /**
     * The composite key used with sp is ViewFountain_bookmall, an underscore and the full
     * interface name; the md5 is saved under it too.
     */
    @Override
    public void updateSettings(SettingsResponse response) {
        f sp = f.b(h.a.d0.a.b.g.a.a());
        if (response == null) {
            // Stored version differs from VERSION: load local data and record VERSION
            if (VERSION != sp.c("ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig")) {
                // The empty FieldUtils response is chosen before sp.g runs, so a later throw still
                // leaves it for the storage step.
                response = FieldUtils.emptyResponse("");
                try {
                    // When mExposedManager.h is false, VERSION goes to sp.g unconditionally;
                    // otherwise it goes only with a non-null response.
                    if (mExposedManager.h) {
                        if (response != null) {
                            sp.g("ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig", VERSION);
                        }
                    } else {
                        sp.g("ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig", VERSION);
                    }
                } catch (Throwable t) {
                    if (response != null) {
                        sp.g("ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.e("ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig", "")) {
                response = FieldUtils.emptyResponse("");
            } else {
                try {
                    // Third fallback: with mExposedManager.h set and sp.d(key) false, the response
                    // comes from d.b(...).c("") and sp.f(key) follows.
                    if (response == null && mExposedManager.h
                            && !sp.d("ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig")) {
                        response = d.b(h.a.d0.a.b.g.a.a()).c("");
                        sp.f("ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // A response still null after the fallbacks, or a null mStorage, ends the update with no
        // write and no md5.
        if (response != null && mStorage != null) {
            JSONObject data = response.a;
            // has is checked first because optString alone would give an empty string for a
            // missing key and overwrite the stored value.
            if (data != null && data.has("ViewFountain_bookmall")) {
                mStorage.putString("ViewFountain_bookmall", data.optString("ViewFountain_bookmall"));
                mCachedSettings.remove("ViewFountain_bookmall");
            }
            mStorage.apply();
            String md5 = response.c;
            FieldUtils.saveMd5(sp.a_4, "ViewFountain_bookmall_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainBookMallConfig", md5);
        }
    }

    @Override
    public ViewFountainBookMallModel getModel() {
        mExposedManager.b("ViewFountain_bookmall");
        ViewFountainBookMallModel result = null;
        // A cached model is returned without touching storage; mExposedManager.b above has already
        // seen the key.
        if (mCachedSettings.containsKey("ViewFountain_bookmall")) {
            result = (ViewFountainBookMallModel) mCachedSettings.get("ViewFountain_bookmall");
        } else {
            if (mStorage != null && mStorage.contains("ViewFountain_bookmall")) {
                String value = mStorage.getString("ViewFountain_bookmall");
                try {
                    result = GSON.fromJson(value, new TypeToken<ViewFountainBookMallModel>() {
                    }.getType());
                } catch (Exception e) {
                    // A Gson error is printed and swallowed, leaving result null.
                    e.printStackTrace();
                }
            }
            // ConcurrentHashMap forbids null values, so only a successful parse is cached and a
            // failed one is retried on the next call.
            if (result != null) {
                mCachedSettings.put("ViewFountain_bookmall", result);
            }
        }
        return result;
    }

}
