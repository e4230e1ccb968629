/*
 * Backs IShareEntranceOptConfig for the key "share_entrance_opt_v250". getConfigModel reads the
 * stored JSON string, parses it into a ShareEntranceOptModel with Gson and caches the result when
 * non-null. updateSettings stores the key's value from a SettingsResponse and clears the cached
 * entry, so getConfigModel and updateSettings share mStorage and mCachedSettings. If no response
 * is passed, SettingsSpStore flags for a class-qualified key choose between a helper-built
 * response, a single fetch through SettingsDelegate, or no write.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.core.settings.model.ShareEntranceOptModel;
import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IShareEntranceOptConfig$$Impl implements IShareEntranceOptConfig {
  private static final int VERSION = -1402365140;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Caches parsed models by key. A null parse result is never stored, so storage is consulted
   * again on the next call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T>T create(Class<T> type) {
      return null;
    }
  };

  /**
   * May be null; storage reads and writes are then skipped entirely.
   */
  private SettingsStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public IShareEntranceOptConfig$$Impl(SettingsStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
    iEnsure = ServiceLocator.get(IEnsure.class);
  }

  @Override
  public ShareEntranceOptModel getConfigModel() {
    ShareEntranceOptModel value_;
    // Exposure is logged on every call, even when the cache answers.
    mExposedManager.recordExposure("share_entrance_opt_v250");
    if(mCachedSettings.containsKey("share_entrance_opt_v250")) {
      value_ = (ShareEntranceOptModel) mCachedSettings.get("share_entrance_opt_v250");
    } else {
      ShareEntranceOptModel tempValue = null;
      if (mStorage != null && mStorage.contains("share_entrance_opt_v250")) {
        String jsonValue = mStorage.getString("share_entrance_opt_v250");
        try {
          // Exceptions from Gson are printed and swallowed, so bad JSON gives null.
          tempValue = GSON.fromJson(jsonValue, new TypeToken<ShareEntranceOptModel>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      value_ = tempValue;
      if (value_ != null) {
        mCachedSettings.put("share_entrance_opt_v250", value_);
      }
    }
    return value_;
  }

  @Override
  public void updateSettings(SettingsResponse settingsResponse) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if(settingsResponse == null) {
      // On a stored version different from VERSION, a response is built by
      // SettingsJsonHelper.emptyResponse and VERSION is stored, in the catch path as well. Later
      // null-response calls then take the other branches.
      if(VERSION != spStore.getVersion("share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
        try {
          if (mExposedManager.exposeEnabled) {
            if (settingsResponse != null) {
              spStore.setVersion("share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig", VERSION);
            }
          } else {
            spStore.setVersion("share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig", VERSION);
          }
        } catch (Throwable throwable) {
          if (settingsResponse != null) {
            spStore.setVersion("share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
          }
        }
      } else if(spStore.hasEmptyValue("share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig", "")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
      } else {
        try {
          // The fetch runs only while exposure is enabled and the key is not yet marked. The mark
          // follows a successful fetchResponse, so a thrown error leaves it unmarked for a retry.
          if(settingsResponse == null && mExposedManager.exposeEnabled && !spStore.isFetched("share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig")) {
            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetchResponse("");
            spStore.markFetched("share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig");
          }
        } catch (Throwable e) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    if (settingsResponse != null && mStorage != null) {
      JSONObject json = settingsResponse.json;
      // Without the key in the response json, the stored string and cached model stay as they
      // were. With it, optString stores a nested object as JSON text and the cache entry is
      // removed so the next read parses the new text.
      if(json != null && json.has("share_entrance_opt_v250")) {
        mStorage.putString("share_entrance_opt_v250", json.optString("share_entrance_opt_v250"));
        mCachedSettings.remove("share_entrance_opt_v250");
      }
      // Commits storage and saves the raw JSON under the class-qualified key for every non-null
      // response.
      mStorage.apply();
      String rawJson = settingsResponse.rawJson;
      SettingsJsonHelper.saveRawResponse(spStore.sp, "share_entrance_opt_v250_com.fenrivel.novel.ssconfig.settings.IShareEntranceOptConfig", rawJson);
    }
  }
}
