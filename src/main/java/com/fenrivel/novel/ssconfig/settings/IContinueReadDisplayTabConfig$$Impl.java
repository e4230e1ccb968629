/*
 * Serves the bookshelf-tab continue-reading setting as a ContinueReadDisplayTabModel, parsed
 * lazily from a JSON string in SettingsStorage and cached in memory. updateSettings is the write
 * path: it takes a SettingsResponse, or with null reads one from local settings when the stored
 * version differs, a reload is flagged or a one-time migration is due. It stores the raw value for
 * "continue_read_display_tab_v270" and clears the cached model, so getConfigModel parses the new
 * string on its next call.
 */
package com.fenrivel.novel.ssconfig.settings;

import android.content.Context;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.app.config.reading.ContinueReadDisplayTabModel;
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

public class IContinueReadDisplayTabConfig$$Impl implements IContinueReadDisplayTabConfig {

  /**
   * Compared with the version SettingsSpStore keeps for this class's key; on a null update, a
   * stored value other than -404572787 causes a local reread, after which this value is stored.
   */
  private static final int VERSION = -404572787;

  private static final Gson GSON = new Gson();

  private SettingsStorage mStorage;
  private ExposedSettingsManager mExposedManager;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
  /**
   * Maps the settings key to the parsed model; getConfigModel fills it and updateSettings removes
   * it whenever a new raw string is written.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };
  private IEnsure iEnsure;
  /**
   * With a null storage, getConfigModel returns null and updateSettings stores nothing; a null
   * IEnsure just skips error reporting.
   */
  public IContinueReadDisplayTabConfig$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    Context context = AppContextHolder.getContext();
    this.mExposedManager = ExposedSettingsManager.getInstance(context);
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public ContinueReadDisplayTabModel getConfigModel() {
    ContinueReadDisplayTabModel result = null;
    // Exposure is marked on every call, including cache hits and calls that return null.
    mExposedManager.markExposed("continue_read_display_tab_v270");
    if (mCachedSettings.containsKey("continue_read_display_tab_v270")) {
      result = (ContinueReadDisplayTabModel) mCachedSettings.get("continue_read_display_tab_v270");
    } else {
      SettingsStorage storage = this.mStorage;
      if (storage != null && storage.contains("continue_read_display_tab_v270")) {
        String rawValue = this.mStorage.getString("continue_read_display_tab_v270");
        try {
          result = (ContinueReadDisplayTabModel) GSON.fromJson(rawValue,
          new TypeToken<ContinueReadDisplayTabModel>() {}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null results are not cached, so an absent or unparsable value is retried on each call.
      if (result != null) {
        mCachedSettings.put("continue_read_display_tab_v270", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if (response == null) {
      int settingsV = spStore.getVersion("continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig");
      if (settingsV != VERSION) {
        response = SettingsJsonHelper.readLocalSettings("");
        try {
          // When useOneSpForAppSettings is true the version is recorded only if the local read
          // returned a response, so a failed read happens again next update; when false it is
          // recorded even after a null read.
          if (mExposedManager.useOneSpForAppSettings) {
              if ((null != response)) {
                  spStore.setVersion("continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig", VERSION);
              }
          } else {
              spStore.setVersion("continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig", VERSION);
          }
        } catch (Throwable e) {
          if (null != response) {
              spStore.setVersion("continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig", VERSION);
          }
              IEnsure ensure = this.iEnsure;
              if(ensure != null) {
                  ensure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
        }
      } else {
        if (spStore.needsReload("continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig", "")) {
            response = SettingsJsonHelper.readLocalSettings("");
        } else {
          try {
            if (response == null) {
                if (mExposedManager.useOneSpForAppSettings) {
                    // Runs once per key: markOneSpMigrated makes later null updates with a
                    // matching version skip this load.
                    if (!spStore.isOneSpMigrated("continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).loadSettings("");
                        spStore.markOneSpMigrated("continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig");
                    }
                }
            }
          } catch (Throwable e) {
              IEnsure ensure = this.iEnsure;
              if(ensure != null) {
                  ensure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
          }
        }
      }
    }

    // No branch yielded settings, so storage, cache and token keep their current values.
    if (null == response) {
      return;
    }
    SettingsStorage storage = this.mStorage;
    if (storage != null) {
      JSONObject jsonObject = response.settingsJson;
      if (jsonObject != null) {
        // A missing key leaves the previous raw string and cached model in place.
        if (jsonObject.has("continue_read_display_tab_v270")) {
          String rawValue = jsonObject.optString("continue_read_display_tab_v270");
          storage.putString("continue_read_display_tab_v270", rawValue);
          // Dropping the cached model makes the next getConfigModel parse the string just stored.
          mCachedSettings.remove("continue_read_display_tab_v270");
        }
      }
      storage.apply();
      String rawValue = response.token;
      // The response token is saved in the shared preferences under this class's key.
      SettingsJsonHelper.putString(spStore.preferences, "continue_read_display_tab_v270_com.fenrivel.novel.ssconfig.settings.IContinueReadDisplayTabConfig", rawValue);
    }
  }
}
