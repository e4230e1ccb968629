/*
 * Provides one settings entry as a MallNoNetworkOptV340Model. updateSettings copies the entry's
 * raw JSON text from a SettingsResponse into SettingsStorage, clears the cached model and saves
 * the response hash. getModel returns the cached model or parses the stored text with Gson,
 * caching only non-null results, and records an exposure each time. For a null response,
 * updateSettings first checks a stored version and a one-time flag in SettingsSpStore to decide
 * whether to build a response, fetch one, or stop.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.base.config.model.MallNoNetworkOptV340Model;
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

public class IMallNoNetworkOptV340Config$$Impl implements IMallNoNetworkOptV340Config {
    /**
     * A stored version unequal to this sends a null-response update into the rebuild branch, after
     * which this value is saved for the key.
     */
    private static final int VERSION = 1330726601;

    private static final Gson GSON = new Gson();

    private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
    private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
    /**
     * Models parsed by getModel, keyed by storage key; updateSettings removes the entry on each
     * write, and null models are never added.
     */
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

    private final InstanceCreator mInstanceCreator = new InstanceCreator() {

        @Override
        public <T> T create(Class<T> cls) {



            return null;
        }
    };

    /**
     * Optional: with null storage, getModel yields null and updateSettings returns early.
     */
    private SettingsStorage mStorage;

    /**
     * Shared source of exposure records and of the useOneSp switch checked in updateSettings.
     */
    private ExposedSettingsManager mExposedManager;

    private IEnsure iEnsure = null;



    /**
     * The two collaborators besides storage are resolved once, at construction.
     */
    public IMallNoNetworkOptV340Config$$Impl(SettingsStorage storage) {
        this.mStorage = storage;
        this.mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
        iEnsure = ServiceLocator.get(IEnsure.class);

    }

    @Override
    public MallNoNetworkOptV340Model getModel() {
       MallNoNetworkOptV340Model model;
       // Every call records exposure, whether or not the cache answers.
       mExposedManager.recordExposure("mall_no_network_opt_v340");
        // A cached model stays valid until updateSettings writes this key again.
        if (mCachedSettings.containsKey("mall_no_network_opt_v340")) {
            model = (MallNoNetworkOptV340Model) mCachedSettings.get("mall_no_network_opt_v340");
        } else {
            model = null;
            // No storage or no stored text returns null.
            if (mStorage != null && mStorage.contains("mall_no_network_opt_v340")) {
                String json = mStorage.getString("mall_no_network_opt_v340");
                try {
                    // Unparsable text is printed and yields null instead of an exception.
                    model = GSON.fromJson(json, new GsonTypeToken<MallNoNetworkOptV340Model>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Caching only non-null models means a failed parse is repeated on the next call.
                if (model != null) {
                    mCachedSettings.put("mall_no_network_opt_v340", model);
                }
            }
        }

        return model;
    }

    @Override
    public void updateSettings(SettingsResponse response) {
        SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());

        if (response == null) {
            // Null response and a version other than VERSION: the key is set up for the current
            // VERSION here.
            if (VERSION != spStore.getVersion("mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config")) {
                response = SettingsJsonHelper.parseResponse("");
                try {
                    // Saving VERSION here makes later null-response calls skip this branch.
                    if (mExposedManager.useOneSp) {
                        // 第一次sp存入时判空，如果为空也不更新sp
                        if (response != null) {
                            spStore.putVersion("mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config", VERSION);
                        }
                    } else {
                        spStore.putVersion("mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config", VERSION);
                    }
                } catch (Throwable t) {
                    // catch住sp写入异常，避免崩溃
                    if (response != null) {
                        // Retries the version write once when a response exists, then reports the
                        // throwable through IEnsure if present.
                        spStore.putVersion("mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config", VERSION);
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            } else if (spStore.hasValue("mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config", "")) {
                response = SettingsJsonHelper.parseResponse("");
            } else {
                try {
                    // A fetch happens only under useOneSp and only while the flag for this key is
                    // unset.
                    if (response == null && mExposedManager.useOneSp && !spStore.hasFlag("mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetchSettings("");
                        // The flag is set after the fetch so it is attempted once.
                        spStore.setFlag("mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config");
                    }
                } catch (Throwable t) {
                    // catch住sp写入异常，避免崩溃
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
                    }
                }
            }
        }

        // Exits without writing storage or the hash when either is missing.
        if (response == null || mStorage == null) {
            return;
        }

        final JSONObject rawSettings = response.json;
          // optString saves a nested object as JSON text, e.g. {"a":1} as the string {"a":1};
          // removing the cached model makes the next read parse it.
          if (rawSettings != null && rawSettings.has("mall_no_network_opt_v340")) {
             mStorage.putString("mall_no_network_opt_v340", rawSettings.optString("mall_no_network_opt_v340"));
             mCachedSettings.remove("mall_no_network_opt_v340");
          }

           // Applied even if the response had no entry for this key; the hash is saved regardless.
           mStorage.apply();
        final String hash = response.hash;
        // Stored under the class-qualified key also used for the version and the flag.
        SettingsJsonHelper.saveHash(spStore.sharedPreferences, "mall_no_network_opt_v340_com.fenrivel.novel.ssconfig.settings.IMallNoNetworkOptV340Config", hash);




    }
}
