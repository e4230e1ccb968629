/*
 * Serves the mine_history_time_sort_v425 setting as a MineHistoryTimeSortV425Model and refreshes
 * it from settings responses. updateSettings stores the setting's JSON text in the injected
 * SettingsStorage and evicts the cached model, so the next getModel call parses it with Gson and
 * caches the parsed object in mCachedSettings. For a null response, updateSettings checks version
 * and default flags in SettingsSpStore to choose between building, fetching or skipping a
 * response.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.feature.settings.model.MineHistoryTimeSortV425Model;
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

public class IMineHistoryTimeSortV425Config$$Impl implements IMineHistoryTimeSortV425Config {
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
   * build a response and then store this value.
   */
  private static final int VERSION = -263204665;

  private IEnsure iEnsure;

  public IMineHistoryTimeSortV425Config$$Impl(SettingsStorage storage) {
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
   * Each call is recorded before the cache check. With null storage, no stored key, or JSON that
   * Gson cannot parse (the exception is printed and swallowed), it returns null without caching
   * it, so later calls retry the storage read.
   */
  @Override
  public MineHistoryTimeSortV425Model getModel() {
    mExposedManager.recordAccess("mine_history_time_sort_v425");
    if (this.mCachedSettings.containsKey("mine_history_time_sort_v425")) {
      return (MineHistoryTimeSortV425Model) this.mCachedSettings.get("mine_history_time_sort_v425");
    }

    MineHistoryTimeSortV425Model value = null;
    if (mStorage != null && mStorage.contains("mine_history_time_sort_v425")) {
      String valueString = null;
      valueString = mStorage.getString("mine_history_time_sort_v425");
      try {
        Type token = new TypeToken<MineHistoryTimeSortV425Model>() {}.getType();
        value = GSON.fromJson(valueString, token);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    if (value != null) {
      this.mCachedSettings.put("mine_history_time_sort_v425", value);
    }
    return value;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.getInstance(AppContextHolder.get());

    if (response == null) {
      // Version, default flag and raw data are all kept under the storage key, an underscore and
      // this interface's full name.
      int version = settingsSpStore.getVersion("mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config");
      if (VERSION != version) {
        response = SettingsJsonHelper.fromJson("");

        try {
          // If exposed settings are enabled, the version is saved only for a non-null response, so
          // a null one leaves the mismatch for the next update to retry.
          if(mExposedManager.enabled){
            if(response != null){
              settingsSpStore.setVersion("mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config", VERSION);
            }
          }else{
            settingsSpStore.setVersion("mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config", VERSION);
          }
        } catch (Throwable t) {
          // After a failure, the version is written again if a response exists, and the error is
          // passed to IEnsure when that service was found.
          if(response != null){
            settingsSpStore.setVersion("mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        final boolean isDefault = settingsSpStore.isDefault("mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config", "");
        if (isDefault) {
          response = SettingsJsonHelper.fromJson("");
        } else {
          try {
            // The response == null test always holds on this path. A fetch runs only with exposed
            // settings enabled and no entry under the composite key, and failures are reported
            // rather than thrown.
            if(response == null && mExposedManager.enabled && !settingsSpStore.hasKey("mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config")){
              SettingsDelegate delegate = SettingsDelegate.get(AppContextHolder.get());
              response = delegate.fetch("");
              settingsSpStore.remove("mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config");
            }
          } catch (Throwable t) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }

    // Writes happen only when both the response and mStorage are non-null, and the raw data is
    // saved under the same condition.
    if (response != null) {
      if (mStorage != null) {
          JSONObject jsonObject = response.json;
          if (jsonObject != null) {
            // Storage is overwritten only if the key is present, and evicting the cached model
            // makes getModel reparse the new text.
            if (jsonObject.has("mine_history_time_sort_v425")) {
              this.mStorage.putString("mine_history_time_sort_v425", jsonObject.optString("mine_history_time_sort_v425"));
              this.mCachedSettings.remove("mine_history_time_sort_v425");
            }
          }
          mStorage.apply();
        String raw = response.rawData;
        SettingsJsonHelper.saveRaw(settingsSpStore.prefs, "mine_history_time_sort_v425_com.fenrivel.novel.ssconfig.settings.IMineHistoryTimeSortV425Config",raw);
      }
    }
  }
}
