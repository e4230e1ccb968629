/*
 * Turns one settings entry into a LoginPageV420Model on demand. updateSettings writes the entry's
 * raw JSON text from a SettingsResponse into SettingsStorage, clears the cached model and saves
 * the response hash. getModel then returns the cached model or parses the stored text with Gson
 * and caches it. When called with a null response, updateSettings first consults a version and a
 * one-time flag in SettingsSpStore to decide whether to build or fetch a response.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.base.config.model.LoginPageV420Model;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;
import shared.vendor.json.reflect.GsonTypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILoginPageV420Config$$Impl implements ILoginPageV420Config {
    /**
     * Checked against the version saved in SettingsSpStore for this class-qualified key; a
     * mismatch triggers the rebuild branch, and this value is saved there afterwards.
     */
    private static final int VERSION = -863731818;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Only successfully parsed, non-null models are stored here, keyed by storage key;
     * updateSettings removes the entry whenever new text is written.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> cls) {



            return null;
        }
    };

    /**
     * May be null, in which case getModel returns null and updateSettings exits before touching
     * storage.
     */
    private SettingsStorage mStorage;

    private ExposedSettingsManager mExposedManager;

    /**
     * May stay null if ServiceLocator has no IEnsure; every report checks it first.
     */
    private IEnsure iEnsure = null;



    public ILoginPageV420Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);

    }

    @Override
    public LoginPageV420Model getModel() {
       LoginPageV420Model model;
       // Exposure is recorded before the cache check, so every read counts.
       mExposedManager.recordExposure("login_page_v420");
        // A hit skips storage and Gson entirely until updateSettings invalidates this key.
        if (mCachedSettings.containsKey("login_page_v420")) {
            model = (LoginPageV420Model) mCachedSettings.get("login_page_v420");
        } else {
            model = null;
            if (mStorage != null && mStorage.contains("login_page_v420")) {
                String json = mStorage.getString("login_page_v420");
                try {
                    // Bad JSON is printed and leaves model null, so nothing is cached and the next
                    // call tries again.
                    model = GSON.fromJson(json, new GsonTypeToken<LoginPageV420Model>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (model != null) {
                    mCachedSettings.put("login_page_v420", model);
                }
            }
        }

        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());

        if (response == null) {
            // Null-response path: a version different from VERSION means this key has not been set
            // up for the current VERSION.
            if (VERSION != spStore.getVersion("login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    // The saved version lets later calls with the same VERSION skip this branch.
                    if (mExposedManager.useOneSp) {
                        // 第一次sp存入时判空，如果为空也不更新sp
                        if (response != null) {
                            spStore.putVersion("login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config", VERSION);
                        }
                    } else {
                        spStore.putVersion("login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config", VERSION);
                    }
                } catch (Throwable t) {
                    // catch住sp写入异常，避免崩溃
                    if (response != null) {
                        // The version write is retried once for a non-null response before the
                        // throwable is reported.
                        spStore.putVersion("login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.hasValue("login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // Under useOneSp the delegate is asked once; the flag set right after blocks
                    // repeated fetches.
                    if (response == null && mExposedManager.useOneSp && !spStore.hasFlag("login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetchSettings("");
                        spStore.setFlag("login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config");
                    }
                } catch (Throwable t) {
                    // catch住sp写入异常，避免崩溃
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // No response or no storage means nothing is written and no hash is saved.
        if (response == null || mStorage == null) {
            return;
        }

        final JSONObject rawSettings = response.json;
          if (rawSettings != null && rawSettings.has("login_page_v420")) {
             // optString keeps a nested object as its JSON text, e.g. {"a":1} becomes the string
             // {"a":1}; dropping the cached model forces a fresh parse.
             mStorage.putString("login_page_v420", rawSettings.optString("login_page_v420"));
             mCachedSettings.remove("login_page_v420");
          }

           // Runs even when the response has no entry for this key, and so does the hash save
           // below.
           mStorage.apply();
        final String hash = response.hash;
        SettingsJsonHelper.saveHash(spStore.sharedPreferences, "login_page_v420_com.fenrivel.novel.ssconfig.settings.ILoginPageV420Config", hash);




    }
}
