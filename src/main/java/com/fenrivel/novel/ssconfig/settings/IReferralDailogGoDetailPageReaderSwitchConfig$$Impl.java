/*
 * Serves one setting stored under "referral_dailog_go_detail_page_reader_switch". getModel reads
 * that string from mStorage, parses it with Gson into m8 and memoizes the result in
 * mCachedSettings. updateSettings copies the key's value from a SettingsResponse into mStorage and
 * evicts the memoized model, so the next read reparses. Given a null response, updateSettings
 * consults versionStore, under the setting key plus the interface name, to pick another source for
 * data or to skip the write.
 */
package com.fenrivel.novel.ssconfig.settings;

import b.a.b0.a.b.f.e_2;
import b.a.b0.a.b.f.i.a;
import b.a.b0.a.b.g.c;
import b.a.b0.a.b.g.d;
import b.a.b0.a.b.g.f;
import b.d0.b.v0.u.m8;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import shared.platform.settings.core.runtime.data.SettingsResponse;

public class IReferralDailogGoDetailPageReaderSwitchConfig$$Impl implements IReferralDailogGoDetailPageReaderSwitchConfig {
    /**
     * Compared in updateSettings with versionStore.c for this setting's version key, and recorded
     * through versionStore.g when o2 supplies the data.
     */
    private static final int VERSION = -2122039908;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    /**
     * Parsed models by storage key; getModel fills it, and updateSettings removes the entry
     * whenever it stores a new string for that key.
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
     * With a null storage, getModel always returns null and updateSettings writes nothing; iEnsure
     * is null-checked at each use.
     */
    public IReferralDailogGoDetailPageReaderSwitchConfig$$Impl(e_2 storage) {
        this.mStorage = storage;
        this.mExposedManager = a.a(b.a.b0.a.b.g.a.a());
        this.iEnsure = b.a.b0.a.a.a.c.a(IEnsure.class);
    }

    @Override
    public m8 getModel() {
        // Called on every read, whether or not the cache hits.
        this.mExposedManager.b("referral_dailog_go_detail_page_reader_switch");
        if (this.mCachedSettings.containsKey("referral_dailog_go_detail_page_reader_switch")) {
            return (m8) this.mCachedSettings.get("referral_dailog_go_detail_page_reader_switch");
        }
        e_2 storage = this.mStorage;
        m8 model = null;
        if (storage != null && storage.contains("referral_dailog_go_detail_page_reader_switch")) {
            String string = this.mStorage.getString("referral_dailog_go_detail_page_reader_switch");
            // A parse failure is printed and leaves model null, and an empty stored string also
            // parses to null.
            try {
                model = (m8) GSON.fromJson(string, new TypeToken<m8>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ConcurrentHashMap rejects null values, so an absent or unparsable entry is read again
        // from mStorage on each call.
        if (model != null) {
            this.mCachedSettings.put("referral_dailog_go_detail_page_reader_switch", model);
        }
        return model;
    }

    @Override
    public void updateSettings(SettingsResponse data) {
        f versionStore = f.b(b.a.b0.a.b.g.a.a());
        if (data == null) {
            // When the recorded version differs from VERSION (e.g. c returns 0, and 0 !=
            // -2122039908), data comes from o2("") and VERSION is recorded via g. When
            // mExposedManager.i is set, it is recorded only for non-null data.
            if (-2122039908 != versionStore.c("referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName())) {
                data = b.f.b.a.a.o2("");
                try {
                    if (this.mExposedManager.i) {
                        if (data != null) {
                            versionStore.g("referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName(), VERSION);
                        }
                    } else {
                        versionStore.g("referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName(), VERSION);
                    }
                } catch (Throwable throwable) {
                    if (data != null) {
                        versionStore.g("referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName(), VERSION);
                    }
                    IEnsure iEnsure = this.iEnsure;
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (versionStore.e("referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName(), "")) {
                data = b.f.b.a.a.o2("");
            } else {
                try {
                    // Otherwise data is fetched from d.b(...).c("") and f(key) is called, but only
                    // when mExposedManager.i is set and d(key) is false; if not, data stays null
                    // and nothing is written.
                    if (data == null && this.mExposedManager.i && !versionStore.d("referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName())) {
                        data = d.b(b.a.b0.a.b.g.a.a()).c("");
                        versionStore.f("referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName());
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
            // Without the key, the stored string and the cached model stay as they are, yet apply
            // and A0 still run.
            if (jSONObject != null && jSONObject.has("referral_dailog_go_detail_page_reader_switch")) {
                this.mStorage.putString("referral_dailog_go_detail_page_reader_switch", jSONObject.optString("referral_dailog_go_detail_page_reader_switch"));
                // Evicted after the new string is stored, so the next getModel parses it rather
                // than returning the old model.
                this.mCachedSettings.remove("referral_dailog_go_detail_page_reader_switch");
            }
            this.mStorage.apply();
            String str = data.c;
            b.f.b.a.a.A0(versionStore.b_5, "referral_dailog_go_detail_page_reader_switch_" + IReferralDailogGoDetailPageReaderSwitchConfig.class.getName(), str);
        }
    }
}
