/*
 * Serves the community one tap configuration as a CommunityOnetapModel, parsed lazily from a JSON
 * string in SettingsStorage and cached in memory. updateSettings writes: given a SettingsResponse,
 * or with null one it finds itself from local settings, it stores the raw value for
 * "community_onetap_v360" and drops the cached model. getModel reads, so a model fetched after an
 * update reflects the new string.
 */
package com.fenrivel.novel.ssconfig.settings;

import android.content.Context;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.app.config.model.CommunityOnetapModel;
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

public class ICommunityOnetapV360Config$$Impl implements ICommunityOnetapV360Config {

  /**
   * Compared with the version SettingsSpStore keeps for this class's key; on a null update, any
   * stored value other than 238064163 triggers a local reread and then this value is stored.
   */
  private static final int VERSION = 238064163;

  private static final Gson GSON = new Gson();

  private SettingsStorage mStorage;
  private ExposedSettingsManager mExposedManager;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
  /**
   * Maps the settings key to the parsed model; getModel fills it, and updateSettings removes the
   * entry whenever it stores a new raw string.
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
   * Storage may be null, in which case getModel returns null and updateSettings stores nothing;
   * IEnsure is null-checked before every report.
   */
  public ICommunityOnetapV360Config$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    Context context = AppContextHolder.getContext();
    this.mExposedManager = ExposedSettingsManager.getInstance(context);
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public CommunityOnetapModel getModel() {
    CommunityOnetapModel result = null;
    // Exposure is recorded on every call, cache hits and null results included.
    mExposedManager.markExposed("community_onetap_v360");
    if (mCachedSettings.containsKey("community_onetap_v360")) {
      result = (CommunityOnetapModel) mCachedSettings.get("community_onetap_v360");
    } else {
      SettingsStorage storage = this.mStorage;
      if (storage != null && storage.contains("community_onetap_v360")) {
        String rawValue = this.mStorage.getString("community_onetap_v360");
        try {
          result = (CommunityOnetapModel) GSON.fromJson(rawValue,
          new TypeToken<CommunityOnetapModel>() {}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is never cached, so a missing or unparsable value is looked up again next call.
      if (result != null) {
        mCachedSettings.put("community_onetap_v360", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if (response == null) {
      int settingsV = spStore.getVersion("community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config");
      if (settingsV != VERSION) {
        response = SettingsJsonHelper.readLocalSettings("");
        try {
          // With useOneSpForAppSettings on, the version is stored only if the local read gave a
          // response, so a failed read is retried; with it off, the version is stored regardless.
          if (mExposedManager.useOneSpForAppSettings) {
              if ((null != response)) {
                  spStore.setVersion("community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config", VERSION);
              }
          } else {
              spStore.setVersion("community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config", VERSION);
          }
        } catch (Throwable e) {
          if (null != response) {
              spStore.setVersion("community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config", VERSION);
          }
              IEnsure ensure = this.iEnsure;
              if(ensure != null) {
                  ensure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
        }
      } else {
        if (spStore.needsReload("community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config", "")) {
            response = SettingsJsonHelper.readLocalSettings("");
        } else {
          try {
            if (response == null) {
                if (mExposedManager.useOneSpForAppSettings) {
                    // Loads once per key: marking it migrated makes later null updates with a
                    // matching version skip this load.
                    if (!spStore.isOneSpMigrated("community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).loadSettings("");
                        spStore.markOneSpMigrated("community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config");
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

    // No branch produced settings, so storage, cache and token stay unchanged.
    if (null == response) {
      return;
    }
    SettingsStorage storage = this.mStorage;
    if (storage != null) {
      JSONObject jsonObject = response.settingsJson;
      if (jsonObject != null) {
        // If the key is absent, the old raw string and cached model are kept.
        if (jsonObject.has("community_onetap_v360")) {
          String rawValue = jsonObject.optString("community_onetap_v360");
          storage.putString("community_onetap_v360", rawValue);
          // Dropping the cache forces the next getModel to parse the string just stored.
          mCachedSettings.remove("community_onetap_v360");
        }
      }
      storage.apply();
      String rawValue = response.token;
      // The response token is saved in the shared preferences under this class's key.
      SettingsJsonHelper.putString(spStore.preferences, "community_onetap_v360_com.fenrivel.novel.ssconfig.settings.ICommunityOnetapV360Config", rawValue);
    }
  }
}
