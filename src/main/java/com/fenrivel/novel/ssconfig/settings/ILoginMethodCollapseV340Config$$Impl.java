/*
 * Exposes one settings entry as a typed model. updateSettings copies the entry's raw JSON text
 * from a SettingsResponse into the injected SettingsStorage and saves the response hash. getModel
 * reads that text back and parses it with Gson. The two share mCachedSettings: getModel caches
 * each model it parses, and updateSettings drops the cached model whenever it writes new text, so
 * the next read re-parses. With a null response, updateSettings uses a version number and a flag
 * kept in SettingsSpStore to decide whether to build or fetch a response itself.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;

import shared.app.base.config.model.LoginMethodCollapseV340Model;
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

public class ILoginMethodCollapseV340Config$$Impl implements ILoginMethodCollapseV340Config {
  /**
   * Compared with the version saved under the class-qualified key; only a mismatch sends a
   * null-response update down the rebuild branch, which then saves this value.
   */
  private static final int VERSION = 1109679939;
  
  private static final Gson GSON = new Gson();
  
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
  
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
  
  /**
   * Parsed models by storage key; null is never put here, so text that fails to parse is read and
   * parsed again on each getModel call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
  
  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
        return null;
      }
    };
  
  private SettingsStorage mStorage;
  
  private ExposedSettingsManager mExposedManager;
  
  private IEnsure iEnsure = null;
  
  
  /**
   * A null storage is tolerated: getModel then returns null and updateSettings returns before
   * writing anything.
   */
  public ILoginMethodCollapseV340Config$$Impl(SettingsStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
    iEnsure = ServiceLocator.get(IEnsure.class);
    
  }
  
  @Override
  public LoginMethodCollapseV340Model getModel() {
    // Recorded on every call, cache hits included.
    mExposedManager.recordExposure("login_method_collapse_v340");
    LoginMethodCollapseV340Model model;
    if (mCachedSettings.containsKey("login_method_collapse_v340")) {
      model = (LoginMethodCollapseV340Model) mCachedSettings.get("login_method_collapse_v340");
      return model;
    }
    model = null;
    if (mStorage != null && mStorage.contains("login_method_collapse_v340")) {
      String json = mStorage.getString("login_method_collapse_v340");
      try {
         // A parse failure is printed and leaves model null rather than reaching the caller.
         model = (LoginMethodCollapseV340Model) GSON.fromJson(json, new GsonTypeToken<LoginMethodCollapseV340Model>(){}.getType());
      }catch (Exception e) {
         e.printStackTrace();
       }
       if (model != null) {
         mCachedSettings.put("login_method_collapse_v340", model);
       }
   }
    return model;
  }
  
  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());

    if (response == null) {
      if (VERSION != spStore.getVersion("login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config")) {
        response = SettingsJsonHelper.parseResponse("");
        try {
          // Saving the version makes later null-response calls with the same VERSION skip this
          // branch.
          if (mExposedManager.useOneSp) {
            if (response != null) {
              spStore.putVersion("login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config", VERSION);
            }
          } else {
            spStore.putVersion("login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config", VERSION);
          }
        } catch (Throwable t) {
          if (response != null) {
            spStore.putVersion("login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else if (spStore.hasValue("login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config", "")) {
        response = SettingsJsonHelper.parseResponse("");
      } else {
        try {
          // Otherwise the delegate is asked for settings only under useOneSp, and setting the flag
          // afterwards stops later calls from fetching again.
          if (response == null && mExposedManager.useOneSp && !spStore.hasFlag("login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config")) {
            response = SettingsDelegate.getInstance(AppContextHolder.getContext())
              .fetchSettings("");
            spStore.setFlag("login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config");
          }
        } catch (Throwable t) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } 
    }
    // Nothing is written when no response was given or obtained, or when there is no storage.
    if (response == null || mStorage == null) {
      return;
    }
    JSONObject rawSettings = response.json;
    if (rawSettings != null && rawSettings.has("login_method_collapse_v340")) {
      // optString stores an object value such as {"a":1} as its JSON text; removing the cached
      // model makes the next getModel parse this new text.
      mStorage.putString("login_method_collapse_v340", rawSettings.optString("login_method_collapse_v340"));
      mCachedSettings.remove("login_method_collapse_v340");
    } 
    // apply and the hash save run even when the response lacks this key.
    mStorage.apply();
    String hash = response.hash;
    SettingsJsonHelper.saveHash(spStore.sharedPreferences, "login_method_collapse_v340_com.fenrivel.novel.ssconfig.settings.ILoginMethodCollapseV340Config", hash);
  }
}
