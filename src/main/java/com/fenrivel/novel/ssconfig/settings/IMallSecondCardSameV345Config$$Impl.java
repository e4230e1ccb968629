/*
 * Serves the mall_second_card_same_v345 setting as a MallSecondCardSameV345Model and refreshes it
 * from settings responses. updateSettings writes the setting's JSON text into the injected
 * SettingsStorage and evicts the parsed copy from mCachedSettings, so the next getModel reparses
 * it with Gson and caches the result. A null response makes updateSettings consult version and
 * default flags in SettingsSpStore to decide whether to build or fetch a response.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.feature.settings.model.MallSecondCardSameV345Model;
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

public class IMallSecondCardSameV345Config$$Impl implements IMallSecondCardSameV345Config {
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
   * Compared with the version stored for this setting; a mismatch makes a null-response update
   * build a new response and then store this value.
   */
  private static final int VERSION = 2082637512;

  private IEnsure iEnsure;

  public IMallSecondCardSameV345Config$$Impl(SettingsStorage storage) {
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
   * Each call is recorded, whether or not the model is cached. Only non-null models are cached:
   * with null storage, no stored key, or text Gson rejects (the exception is printed and
   * swallowed), it returns null and the next call reads storage again.
   */
  @Override
  public MallSecondCardSameV345Model getModel() {
    mExposedManager.recordAccess("mall_second_card_same_v345");
    if (this.mCachedSettings.containsKey("mall_second_card_same_v345")) {
      return (MallSecondCardSameV345Model) this.mCachedSettings.get("mall_second_card_same_v345");
    }

    MallSecondCardSameV345Model value = null;
    if (mStorage != null && mStorage.contains("mall_second_card_same_v345")) {
      String valueString = null;
      valueString = mStorage.getString("mall_second_card_same_v345");
      try {
        Type token = new TypeToken<MallSecondCardSameV345Model>() {}.getType();
        value = GSON.fromJson(valueString, token);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      this.mCachedSettings.put("mall_second_card_same_v345", value);
    }
    return value;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.get());

    if (response == null) {
      // State is kept per setting under the storage key, an underscore and this interface's full
      // name.
      int version = settingsSpStore.getVersion("mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config");
      if (VERSION != version) {
        response = SettingsJsonHelper.fromJson("");

        try {
          // When exposed settings are enabled, the version is saved only if a response was built,
          // so a null one leaves the mismatch for the next update to retry.
          if(mExposedManager.enabled){
            if(response != null){
              settingsSpStore.setVersion("mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config", VERSION);
            }
          }else{
            settingsSpStore.setVersion("mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config", VERSION);
          }
        } catch (Throwable t) {
          // After a failure, the version is written again if a response exists, and the error goes
          // to IEnsure when that service was found.
          if(response != null){
            settingsSpStore.setVersion("mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        final boolean isDefault = settingsSpStore.isDefault("mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config", "");
        if (isDefault) {
          response = SettingsJsonHelper.fromJson("");
        } else {
          try {
            // response is always null on this path. A fetch runs only when exposed settings are
            // enabled and the composite key has no entry, and failures are reported, not thrown.
            if(response == null && mExposedManager.enabled && !settingsSpStore.hasKey("mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config")){
              SettingsDelegate delegate = SettingsDelegate.get(AppContextHolder.get());
              response = delegate.fetch("");
              settingsSpStore.remove("mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config");
            }
          } catch (Throwable t) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // Nothing is written unless both the response and mStorage are non-null; raw data is saved
    // under the same condition.
    if (response != null) {
      if (mStorage != null) {
          JSONObject jsonObject = response.json;
          if (jsonObject != null) {
            // Only a present key overwrites storage; evicting the cached model makes getModel
            // parse the new text on its next call.
            if (jsonObject.has("mall_second_card_same_v345")) {
              this.mStorage.putString("mall_second_card_same_v345", jsonObject.optString("mall_second_card_same_v345"));
              this.mCachedSettings.remove("mall_second_card_same_v345");
            }
          }
          mStorage.apply();
        String raw = response.rawData;
        SettingsJsonHelper.saveRaw(settingsSpStore.prefs, "mall_second_card_same_v345_com.fenrivel.novel.ssconfig.settings.IMallSecondCardSameV345Config",raw);
      }
    }
  }
}
