/*
 * Serves the continue-reading dialog configuration as a ContinueDialogOptModel, parsed lazily from
 * a JSON string in SettingsStorage and cached in memory. updateSettings takes a SettingsResponse,
 * or with null finds one in local settings when the stored version differs, a reload is flagged or
 * a migration is pending. It then stores the raw value for "continue_dialog_opt_v375" and drops
 * the cached model, so the next getModel parses the new string.
 */
package com.fenrivel.novel.ssconfig.settings;

import android.content.Context;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.app.config.model.ContinueDialogOptModel;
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

public class IContinueDialogOptV375Config$$Impl implements IContinueDialogOptV375Config {

  /**
   * Compared with the version stored for this class's key; a null update with any stored value
   * other than 392799654 rereads local settings and records this value.
   */
  private static final int VERSION = 392799654;

  private static final Gson GSON = new Gson();

  private SettingsStorage mStorage;
  private ExposedSettingsManager mExposedManager;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
  /**
   * Caches the parsed model by settings key; getModel adds it after a successful parse and
   * updateSettings removes it when it writes a new raw string.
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
   * Storage may be null, so both methods check it; IEnsure may be null too and is checked before
   * each report.
   */
  public IContinueDialogOptV375Config$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    Context context = AppContextHolder.getContext();
    this.mExposedManager = ExposedSettingsManager.getInstance(context);
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public ContinueDialogOptModel getModel() {
    ContinueDialogOptModel result = null;
    // Exposure is recorded on every call, even for cache hits or a null result.
    mExposedManager.markExposed("continue_dialog_opt_v375");
    if (mCachedSettings.containsKey("continue_dialog_opt_v375")) {
      result = (ContinueDialogOptModel) mCachedSettings.get("continue_dialog_opt_v375");
    } else {
      SettingsStorage storage = this.mStorage;
      if (storage != null && storage.contains("continue_dialog_opt_v375")) {
        String rawValue = this.mStorage.getString("continue_dialog_opt_v375");
        try {
          result = (ContinueDialogOptModel) GSON.fromJson(rawValue,
          new TypeToken<ContinueDialogOptModel>() {}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is not cached, so a missing or bad value is read and parsed again next call.
      if (result != null) {
        mCachedSettings.put("continue_dialog_opt_v375", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if (response == null) {
      int settingsV = spStore.getVersion("continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config");
      if (settingsV != VERSION) {
        response = SettingsJsonHelper.readLocalSettings("");
        try {
          // If useOneSpForAppSettings is set, the version is recorded only when the local read
          // returned a response, so a null read is retried; otherwise it is recorded
          // unconditionally.
          if (mExposedManager.useOneSpForAppSettings) {
              if ((null != response)) {
                  spStore.setVersion("continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config", VERSION);
              }
          } else {
              spStore.setVersion("continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config", VERSION);
          }
        } catch (Throwable e) {
          if (null != response) {
              spStore.setVersion("continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config", VERSION);
          }
              IEnsure ensure = this.iEnsure;
              if(ensure != null) {
                  ensure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
        }
      } else {
        if (spStore.needsReload("continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config", "")) {
            response = SettingsJsonHelper.readLocalSettings("");
        } else {
          try {
            if (response == null) {
                if (mExposedManager.useOneSpForAppSettings) {
                    // One-time load per key: once marked migrated, later null updates with a
                    // matching version skip it.
                    if (!spStore.isOneSpMigrated("continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).loadSettings("");
                        spStore.markOneSpMigrated("continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config");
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

    // Nothing was produced by any branch, so storage, cache and token are untouched.
    if (null == response) {
      return;
    }
    SettingsStorage storage = this.mStorage;
    if (storage != null) {
      JSONObject jsonObject = response.settingsJson;
      if (jsonObject != null) {
        // When the key is missing, the old raw string and cached model remain.
        if (jsonObject.has("continue_dialog_opt_v375")) {
          String rawValue = jsonObject.optString("continue_dialog_opt_v375");
          storage.putString("continue_dialog_opt_v375", rawValue);
          // Removing the cached model forces a fresh parse on the next getModel.
          mCachedSettings.remove("continue_dialog_opt_v375");
        }
      }
      storage.apply();
      String rawValue = response.token;
      // The response token is saved in the shared preferences under this class's key.
      SettingsJsonHelper.putString(spStore.preferences, "continue_dialog_opt_v375_com.fenrivel.novel.ssconfig.settings.IContinueDialogOptV375Config", rawValue);
    }
  }
}
