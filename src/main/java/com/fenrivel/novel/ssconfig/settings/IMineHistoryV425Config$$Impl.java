/*
 * Serves the mine_history_v425 setting as a MineHistoryV425Model and updates it from settings
 * responses. updateSettings puts the setting's JSON text into the injected SettingsStorage and
 * drops the cached model, and getModel parses that text with Gson on demand and caches it in
 * mCachedSettings. A null response leads updateSettings to check version and default flags in
 * SettingsSpStore to decide whether a response is built or fetched.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.feature.settings.model.MineHistoryV425Model;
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

public class IMineHistoryV425Config$$Impl implements IMineHistoryV425Config {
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
   * Checked against the saved version; a difference makes a null-response update build a response
   * and then save this value.
   */
  private static final int VERSION = -1550048648;

  private IEnsure iEnsure;

  public IMineHistoryV425Config$$Impl(SettingsStorage storage) {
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
   * The access is recorded even when the model comes from cache. Missing storage, an absent key,
   * or a Gson parse failure (printed and swallowed) gives null, which is not cached, so the next
   * call reads storage again.
   */
  @Override
  public MineHistoryV425Model getModel() {
    mExposedManager.recordAccess("mine_history_v425");
    if (this.mCachedSettings.containsKey("mine_history_v425")) {
      return (MineHistoryV425Model) this.mCachedSettings.get("mine_history_v425");
    }

    MineHistoryV425Model value = null;
    if (mStorage != null && mStorage.contains("mine_history_v425")) {
      String valueString = null;
      valueString = mStorage.getString("mine_history_v425");
      try {
        Type token = new TypeToken<MineHistoryV425Model>() {}.getType();
        value = GSON.fromJson(valueString, token);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      this.mCachedSettings.put("mine_history_v425", value);
    }
    return value;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.get());

    if (response == null) {
      // The composite key is the storage key, an underscore and this interface's full name, which
      // keeps each setting's version separate.
      int version = settingsSpStore.getVersion("mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config");
      if (VERSION != version) {
        response = SettingsJsonHelper.fromJson("");

        try {
          // With exposed settings enabled, the version is saved only when a response exists;
          // otherwise it is saved regardless.
          if(mExposedManager.enabled){
            if(response != null){
              settingsSpStore.setVersion("mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config", VERSION);
            }
          }else{
            settingsSpStore.setVersion("mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config", VERSION);
          }
        } catch (Throwable t) {
          // On failure, the version is saved again for a non-null response, and the error is
          // reported to IEnsure if that service is present.
          if(response != null){
            settingsSpStore.setVersion("mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        final boolean isDefault = settingsSpStore.isDefault("mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config", "");
        if (isDefault) {
          response = SettingsJsonHelper.fromJson("");
        } else {
          try {
            // response is always null on this path. A fetch via SettingsDelegate runs only when
            // exposed settings are enabled and the composite key is missing, and errors are
            // reported, not thrown.
            if(response == null && mExposedManager.enabled && !settingsSpStore.hasKey("mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config")){
              SettingsDelegate delegate = SettingsDelegate.get(AppContextHolder.get());
              response = delegate.fetch("");
              settingsSpStore.remove("mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config");
            }
          } catch (Throwable t) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // A null response or null mStorage skips every write, including the raw data.
    if (response != null) {
      if (mStorage != null) {
          JSONObject jsonObject = response.json;
          if (jsonObject != null) {
            // Only a present key replaces the stored text, and removing the cached model makes
            // getModel parse it afresh.
            if (jsonObject.has("mine_history_v425")) {
              this.mStorage.putString("mine_history_v425", jsonObject.optString("mine_history_v425"));
              this.mCachedSettings.remove("mine_history_v425");
            }
          }
          mStorage.apply();
        String raw = response.rawData;
        SettingsJsonHelper.saveRaw(settingsSpStore.prefs, "mine_history_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryV425Config",raw);
      }
    }
  }
}
