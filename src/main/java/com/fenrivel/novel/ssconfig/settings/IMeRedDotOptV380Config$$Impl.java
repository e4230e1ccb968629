/*
 * Serves the me_red_dot_opt_v380 setting as a MeRedDotOptV380Model and keeps it in step with
 * settings responses. updateSettings copies the setting's JSON text into the injected
 * SettingsStorage and drops any cached model, and getModel lazily parses that text with Gson and
 * caches it in mCachedSettings. If updateSettings receives null, version and default flags in
 * SettingsSpStore decide whether a response is built, fetched or left absent.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.feature.settings.model.MeRedDotOptV380Model;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IMeRedDotOptV380Config$$Impl implements IMeRedDotOptV380Config {
  private static final Gson GSON = new Gson();

  /**
   * store manager
   */
  private SettingsStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator;

  /**
   * Matched against the version saved in SettingsSpStore; when they differ, a null-response update
   * builds a response and saves this value.
   */
  private static final int VERSION = -203073748;

  private IEnsure iEnsure;

  public IMeRedDotOptV380Config$$Impl(SettingsStorage storage) {
    this.mInstanceCreator = new InstanceCreator() {
      @Override
      public <T> T create(Class<T> type) {
        return null;
      }
    };
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.get(AppContextHolder.get());
    this.iEnsure = ServiceLocator.get(IEnsure.class);
  }

  /**
   * Records the access first, even on a cache hit. A null result comes from missing storage, an
   * absent key, or a Gson parse failure that is printed and swallowed; null is never cached, so
   * storage is read again next time.
   */
  @Override
  public MeRedDotOptV380Model getModel() {
    mExposedManager.recordAccess("me_red_dot_opt_v380");
    if (this.mCachedSettings.containsKey("me_red_dot_opt_v380")) {
      return (MeRedDotOptV380Model) this.mCachedSettings.get("me_red_dot_opt_v380");
    }

    MeRedDotOptV380Model value = null;
    if (mStorage != null && mStorage.contains("me_red_dot_opt_v380")) {
      String valueString = null;
      valueString = mStorage.getString("me_red_dot_opt_v380");
      try {
        Type token = new TypeToken<MeRedDotOptV380Model>() {}.getType();
        value = GSON.fromJson(valueString, token);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      this.mCachedSettings.put("me_red_dot_opt_v380", value);
    }
    return value;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.get());

    if (response == null) {
      // The composite key joins the storage key and the interface's full name, so each config
      // class tracks its own version.
      int version = settingsSpStore.getVersion("me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config");
      if (VERSION != version) {
        response = SettingsJsonHelper.fromJson("");

        try {
          // With exposed settings enabled, the version is saved only for a non-null response;
          // otherwise it is saved unconditionally.
          if(mExposedManager.enabled){
            if(response != null){
              settingsSpStore.setVersion("me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config", VERSION);
            }
          }else{
            settingsSpStore.setVersion("me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config", VERSION);
          }
        } catch (Throwable t) {
          // On failure, the version is saved again if a response exists, and the throwable is
          // reported to IEnsure when that service is available.
          if(response != null){
            settingsSpStore.setVersion("me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        final boolean isDefault = settingsSpStore.isDefault("me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config", "");
        if (isDefault) {
          response = SettingsJsonHelper.fromJson("");
        } else {
          try {
            // response is always null here. A fetch through SettingsDelegate happens only when
            // exposed settings are enabled and the composite key is absent, and any failure is
            // reported, not thrown.
            if(response == null && mExposedManager.enabled && !settingsSpStore.hasKey("me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config")){
              SettingsDelegate delegate = SettingsDelegate.get(AppContextHolder.get());
              response = delegate.fetch("");
              settingsSpStore.remove("me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config");
            }
          } catch (Throwable t) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // Storage, cache and raw data are left untouched when either the response or mStorage is null.
    if (response != null) {
      if (mStorage != null) {
          JSONObject jsonObject = response.json;
          if (jsonObject != null) {
            // The stored text changes only when the key is present; removing the cached model
            // forces a fresh parse in getModel.
            if (jsonObject.has("me_red_dot_opt_v380")) {
              this.mStorage.putString("me_red_dot_opt_v380", jsonObject.optString("me_red_dot_opt_v380"));
              this.mCachedSettings.remove("me_red_dot_opt_v380");
            }
          }
          mStorage.apply();
        String raw = response.rawData;
        SettingsJsonHelper.saveRaw(settingsSpStore.prefs, "me_red_dot_opt_v380_com.fenrivel.novel.ssconfig.settings.IMeRedDotOptV380Config",raw);
      }
    }
  }
}
