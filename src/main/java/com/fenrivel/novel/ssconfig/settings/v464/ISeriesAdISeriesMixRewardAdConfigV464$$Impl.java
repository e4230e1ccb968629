/*
 * Holds the remote value under short_play_mix_reward_ad_test_v464 in the injected e_2 storage and
 * returns it as a SeriesMixRewardAdConfigModel. updateSettings writes the raw JSON value to
 * storage and then evicts the cached model. That value comes from the given response or, when the
 * response is null, from a local fallback. getModel parses the stored string on a cache miss and
 * keeps the result in mCachedSettings, so the two methods share both mStorage and that cache.
 */
package com.fenrivel.novel.ssconfig.settings.v464;

import com.bytedance.services.apm.api.IEnsure;
import common.tools.code.helper.FieldUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenrivel.novel.ssconfig.model.v464.SeriesMixRewardAdConfigModel;

import h.a.d0.a.b.f.e_2;
import h.a.d0.a.b.f.i.a;
import h.a.d0.a.b.g.c;
import h.a.d0.a.b.g.d;
import h.a.d0.a.b.g.f;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class ISeriesAdISeriesMixRewardAdConfigV464$$Impl implements ISeriesAdISeriesMixRewardAdConfigV464 {

    /**
     * Compared with sp.c for the composite key; a mismatch sends a null response into the first
     * fallback branch.
     */
    private static final int VERSION = -1045271118;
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

    public ISeriesAdISeriesMixRewardAdConfigV464$$Impl(e_2 storage) {
        this.mStorage = storage;
        mExposedManager = a.a(h.a.d0.a.b.g.a.a());
        iEnsure = (IEnsure) h.a.d0.a.a.a.c.a(IEnsure.class);
    }

    /**
     * The composite key is the storage key, an underscore and the interface's full name; a
     * non-null response skips all three fallback branches.
     */
    @Override
    public void updateSettings(SettingsResponse response) {
        f sp = f.b(h.a.d0.a.b.g.a.a());
        if (response == null) {
            // Stored version differs from VERSION: load local data and record VERSION
            if (VERSION != sp.c("short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464")) {
                response = FieldUtils.emptyResponse("");
                try {
                    // Both arms pass VERSION to sp.g; with mExposedManager.h set, response must
                    // also be non-null.
                    if (mExposedManager.h) {
                        if (response != null) {
                            sp.g("short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464", VERSION);
                        }
                    } else {
                        sp.g("short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464", VERSION);
                    }
                } catch (Throwable t) {
                    if (response != null) {
                        sp.g("short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (sp.e("short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464", "")) {
                response = FieldUtils.emptyResponse("");
            } else {
                try {
                    // Only mExposedManager.h and a false sp.d(key) decide the read from
                    // d.b(...).c(""), and sp.f(key) runs only once that read returns.
                    if (response == null && mExposedManager.h
                            && !sp.d("short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464")) {
                        response = d.b(h.a.d0.a.b.g.a.a()).c("");
                        sp.f("short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464");
                    }
                } catch (Throwable t) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        // With no response or no storage, nothing is written, the cached model stays and no md5 is
        // saved.
        if (response != null && mStorage != null) {
            JSONObject data = response.a;
            // optString yields a nested JSON object as its JSON text, the form getModel later
            // hands to Gson.
            if (data != null && data.has("short_play_mix_reward_ad_test_v464")) {
                mStorage.putString("short_play_mix_reward_ad_test_v464", data.optString("short_play_mix_reward_ad_test_v464"));
                // Evicting the cached model makes the next getModel parse the value just written.
                mCachedSettings.remove("short_play_mix_reward_ad_test_v464");
            }
            mStorage.apply();
            String md5 = response.c;
            // The md5 from response.c is saved under the composite key even when data lacked the
            // setting.
            FieldUtils.saveMd5(sp.a_4, "short_play_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.ISeriesAdISeriesMixRewardAdConfigV464", md5);
        }
    }

    @Override
    public SeriesMixRewardAdConfigModel getModel() {
        // mExposedManager.b receives the key on every call, cache hit or not.
        mExposedManager.b("short_play_mix_reward_ad_test_v464");
        SeriesMixRewardAdConfigModel result = null;
        if (mCachedSettings.containsKey("short_play_mix_reward_ad_test_v464")) {
            result = (SeriesMixRewardAdConfigModel) mCachedSettings.get("short_play_mix_reward_ad_test_v464");
        } else {
            if (mStorage != null && mStorage.contains("short_play_mix_reward_ad_test_v464")) {
                String value = mStorage.getString("short_play_mix_reward_ad_test_v464");
                try {
                    result = GSON.fromJson(value, new TypeToken<SeriesMixRewardAdConfigModel>() {
                    }.getType());
                } catch (Exception e) {
                    // Parse errors are printed and swallowed, so a malformed value yields null
                    // instead of an exception.
                    e.printStackTrace();
                }
            }
            // ConcurrentHashMap.put throws on null values, so this guard is required; an uncached
            // null means each later call reads storage again.
            if (result != null) {
                mCachedSettings.put("short_play_mix_reward_ad_test_v464", result);
            }
        }
        return result;
    }

}
