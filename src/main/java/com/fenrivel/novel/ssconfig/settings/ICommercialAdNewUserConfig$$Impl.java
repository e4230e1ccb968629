/*
 * Serves the setting stored under commercialize_new_user_v250 as a CommercialAdUserModel.
 * updateSettings stores the key's JSON text from a response, or from a fallback chosen by
 * SettingsSpStore state when the response is null, and evicts the cached model. getModel reports
 * the read, then returns the cached model or parses the stored text with Gson and caches it. This
 * model type is shared with the old-user setting, which uses a different key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.novel.base.settings.ad.CommercialAdUserModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICommercialAdNewUserConfig$$Impl implements ICommercialAdNewUserConfig {
    private static final Gson GSON = new Gson();
    /**
     * updateSettings compares the int kept under the per-class SettingsSpStore key with a literal
     * equal to this value, and stores the literal once the first fallback branch has run.
     */
    private static final int VERSION = -959545225;
    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> type) {
            return null;
        }
    };
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
    private IEnsure iEnsure;
    private ExposedSettingsManager mExposedManager;
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private SettingsStorage mStorage;

    public ICommercialAdNewUserConfig$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        this.iEnsure = ServiceLocator.getService(IEnsure.class);
    }

    @Override
    public CommercialAdUserModel getModel() {
        this.mExposedManager.expose("commercialize_new_user_v250");
        // Only successfully parsed, non-null models are cached. A missing or unparsable entry is
        // looked up again on every call.
        if (this.mCachedSettings.containsKey("commercialize_new_user_v250")) {
            return (CommercialAdUserModel) this.mCachedSettings.get("commercialize_new_user_v250");
        }
        CommercialAdUserModel value = null;
        if (this.mStorage != null && this.mStorage.contains("commercialize_new_user_v250")) {
            String json = this.mStorage.getString("commercialize_new_user_v250");
            try {
                // A malformed string makes Gson throw. The exception is printed and null is
                // returned to the caller instead of propagating.
                value = (CommercialAdUserModel) GSON.fromJson(json, new TypeToken<CommercialAdUserModel>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (value != null) {
            this.mCachedSettings.put("commercialize_new_user_v250", value);
        }
        return value;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore mSp = SettingsSpStore.getInstance(AppContextHolder.getContext());
        if (response == null) {
            // When the stored int matches the literal, control falls to the hasValue and
            // SettingsDelegate branches instead. When it differs, a response is rebuilt here.
            if (-959545225 != mSp.getInt("commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    // Under useOneSp the marker is written only if parseResponse gave a non-null
                    // response. Otherwise it is written even when the response is null.
                    if (this.mExposedManager.useOneSp) {
                        if (response != null) {
                            mSp.putInt("commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig", -959545225);
                        }
                    } else {
                        mSp.putInt("commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig", -959545225);
                    }
                } catch (Throwable th) {
                    if (response != null) {
                        mSp.putInt("commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig", -959545225);
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (mSp.hasValue("commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // The response == null test always holds inside this branch. The load happens
                    // only under useOneSp while isSet reports the per-class key unmarked.
                    if (response == null && this.mExposedManager.useOneSp && !mSp.isSet("commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).load("");
                        mSp.markSet("commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig");
                    }
                } catch (Throwable th2) {
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(th2, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }
        if (response != null && this.mStorage != null) {
            JSONObject settingsJson = response.jsonObject;
            // A response missing this key leaves the stored JSON and the cached model untouched.
            // For example, a response with an empty JSON object changes neither; only the raw-text
            // record below is updated.
            if (settingsJson != null && settingsJson.has("commercialize_new_user_v250")) {
                this.mStorage.putString("commercialize_new_user_v250", settingsJson.optString("commercialize_new_user_v250"));
                this.mCachedSettings.remove("commercialize_new_user_v250");
            }
            // apply is called whenever a response reaches the write step, even when the key was
            // absent and nothing was put.
            this.mStorage.apply();
            // The raw response text is recorded under the per-class key, which combines the
            // storage key with the interface's full name.
            SettingsJsonHelper.putValue(mSp.editor, "commercialize_new_user_v250_com.fenrivel.novel.ssconfig.settings.ICommercialAdNewUserConfig", response.rawString);
        }
    }
}
