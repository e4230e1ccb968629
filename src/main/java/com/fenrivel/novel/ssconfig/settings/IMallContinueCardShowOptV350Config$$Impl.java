/*
 * Serves one settings entry as a MallContinueCardShowOptV350Model. updateSettings takes a
 * SettingsResponse, stores the entry's raw JSON text in SettingsStorage, invalidates the cached
 * model and saves the response hash under the class-qualified key. getModel answers from
 * mCachedSettings when it can, otherwise parses the stored text with Gson and caches a non-null
 * result. A null response makes updateSettings consult a stored version and a one-time flag in
 * SettingsSpStore, which decide whether it builds a response, fetches one, or does nothing. Each
 * read also records an exposure for the key.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.base.config.model.MallContinueCardShowOptV350Model;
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

public class IMallContinueCardShowOptV350Config$$Impl implements IMallContinueCardShowOptV350Config {
    /**
     * Only equality with the stored version matters here: a mismatch makes a null-response update
     * rebuild the response and then save this value for the key.
     */
    private static final int VERSION = -102052124;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Holds parsed models by storage key. Null is never stored, so an unparsable string is parsed
     * again on each read until new text arrives.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> cls) {



            return null;
        }
    };

    /**
     * Injected by the constructor and possibly null; both methods check it before use.
     */
    private SettingsStorage mStorage;

    /**
     * Receives an exposure record on every getModel call and supplies the useOneSp switch read by
     * updateSettings.
     */
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure = null;



    /**
     * Storage is taken as given; the exposure manager and IEnsure are looked up once here.
     */
    public IMallContinueCardShowOptV350Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);

    }

    @Override
    public MallContinueCardShowOptV350Model getModel() {
       MallContinueCardShowOptV350Model model;
       // Recorded before the cache lookup, so cached reads are counted too.
       mExposedManager.recordExposure("mall_continue_card_show_opt_v350");
        // Once cached, the model is returned until updateSettings writes new text for this key.
        if (mCachedSettings.containsKey("mall_continue_card_show_opt_v350")) {
            model = (MallContinueCardShowOptV350Model) mCachedSettings.get("mall_continue_card_show_opt_v350");
        } else {
            model = null;
            // A missing key or missing storage returns null without parsing.
            if (mStorage != null && mStorage.contains("mall_continue_card_show_opt_v350")) {
                String json = mStorage.getString("mall_continue_card_show_opt_v350");
                try {
                    // Gson errors are printed, not thrown, leaving model null.
                    model = GSON.fromJson(json, new GsonTypeToken<MallContinueCardShowOptV350Model>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only a real model is cached, so failures stay uncached.
                if (model != null) {
                    mCachedSettings.put("mall_continue_card_show_opt_v350", model);
                }
            }
        }

        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());

        if (response == null) {
            // A null response with a stored version other than VERSION means this key still needs
            // setting up for the current VERSION.
            if (VERSION != spStore.getVersion("mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    // Saving VERSION makes subsequent null-response calls skip this branch.
                    if (mExposedManager.useOneSp) {
                        // 第一次sp存入时判空，如果为空也不更新sp
                        if (response != null) {
                            spStore.putVersion("mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config", VERSION);
                        }
                    } else {
                        spStore.putVersion("mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config", VERSION);
                    }
                } catch (Throwable t) {
                    // catch住sp写入异常，避免崩溃
                    if (response != null) {
                        // A failed write is retried once when a response exists, then the
                        // throwable goes to IEnsure if available.
                        spStore.putVersion("mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.hasValue("mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // Only under useOneSp, and only while the flag is unset, are settings fetched
                    // from the delegate.
                    if (response == null && mExposedManager.useOneSp && !spStore.hasFlag("mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetchSettings("");
                        // Setting the flag after the fetch keeps it to one attempt.
                        spStore.setFlag("mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config");
                    }
                } catch (Throwable t) {
                    // catch住sp写入异常，避免崩溃
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Leaves storage and the saved hash untouched when there is nothing to apply or nowhere to
        // write.
        if (response == null || mStorage == null) {
            return;
        }

        final JSONObject rawSettings = response.json;
          if (rawSettings != null && rawSettings.has("mall_continue_card_show_opt_v350")) {
             // optString stores a nested object as its JSON text, so {"a":1} is saved as the
             // string {"a":1}; removing the cached model ensures getModel parses the new value.
             mStorage.putString("mall_continue_card_show_opt_v350", rawSettings.optString("mall_continue_card_show_opt_v350"));
             mCachedSettings.remove("mall_continue_card_show_opt_v350");
          }

           // Called even when the response has no entry for this key, as is the hash save that
           // follows.
           mStorage.apply();
        final String hash = response.hash;
        // The hash is saved with this class-qualified key, the same key used for the version and
        // flag.
        SettingsJsonHelper.saveHash(spStore.sharedPreferences, "mall_continue_card_show_opt_v350_com.fenrivel.novel.ssconfig.settings.IMallContinueCardShowOptV350Config", hash);




    }
}
