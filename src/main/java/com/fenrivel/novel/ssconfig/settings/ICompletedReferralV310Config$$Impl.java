/*
 * Serves the completed referral configuration as a CompletedReferralModel, parsed lazily from a
 * JSON string in SettingsStorage and held in an in-memory cache. updateSettings is the write path:
 * it takes a SettingsResponse, or when given null looks one up from local settings, then stores
 * the raw value for "completed_referral_v310" and clears the cached model. getModel is the read
 * path, so the next read after an update parses the new string.
 */
package com.fenrivel.novel.ssconfig.settings;

import android.content.Context;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.novel.app.config.model.CompletedReferralModel;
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

public class ICompletedReferralV310Config$$Impl implements ICompletedReferralV310Config {

  /**
   * Checked against the version SettingsSpStore holds for this class's key; when updateSettings
   * gets null and the stored value differs from -2041525814, local settings are reread and this
   * value is written.
   */
  private static final int VERSION = -2041525814;

  private static final Gson GSON = new Gson();

  private SettingsStorage mStorage;
  private ExposedSettingsManager mExposedManager;

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();
  /**
   * Holds the parsed model under the settings key; filled by getModel, and the entry is removed by
   * updateSettings when a new raw string is stored.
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
   * A null storage makes getModel return null and updateSettings store nothing; the looked-up
   * IEnsure is also checked for null before reporting.
   */
  public ICompletedReferralV310Config$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    Context context = AppContextHolder.getContext();
    this.mExposedManager = ExposedSettingsManager.getInstance(context);
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public CompletedReferralModel getModel() {
    CompletedReferralModel result = null;
    // Marked as exposed on every call, whether served from cache, parsed, or null.
    mExposedManager.markExposed("completed_referral_v310");
    if (mCachedSettings.containsKey("completed_referral_v310")) {
      result = (CompletedReferralModel) mCachedSettings.get("completed_referral_v310");
    } else {
      SettingsStorage storage = this.mStorage;
      if (storage != null && storage.contains("completed_referral_v310")) {
        String rawValue = this.mStorage.getString("completed_referral_v310");
        try {
          result = (CompletedReferralModel) GSON.fromJson(rawValue,
          new TypeToken<CompletedReferralModel>() {}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Because null is not cached, an absent or broken value is retried on each call.
      if (result != null) {
        mCachedSettings.put("completed_referral_v310", result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if (response == null) {
      int settingsV = spStore.getVersion("completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config");
      if (settingsV != VERSION) {
        response = SettingsJsonHelper.readLocalSettings("");
        try {
          // When useOneSpForAppSettings is true the version is written only after a successful
          // local read, so a null read repeats on the next update; when false it is written even
          // if the read returned null.
          if (mExposedManager.useOneSpForAppSettings) {
              if ((null != response)) {
                  spStore.setVersion("completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config", VERSION);
              }
          } else {
              spStore.setVersion("completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config", VERSION);
          }
        } catch (Throwable e) {
          if (null != response) {
              spStore.setVersion("completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config", VERSION);
          }
              IEnsure ensure = this.iEnsure;
              if(ensure != null) {
                  ensure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
              }
        }
      } else {
        if (spStore.needsReload("completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config", "")) {
            response = SettingsJsonHelper.readLocalSettings("");
        } else {
          try {
            if (response == null) {
                if (mExposedManager.useOneSpForAppSettings) {
                    // Runs once per key: after markOneSpMigrated, null updates with a matching
                    // version skip this load.
                    if (!spStore.isOneSpMigrated("completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config")) {
                        response = SettingsDelegate.getInstance(AppContextHolder.getContext()).loadSettings("");
                        spStore.markOneSpMigrated("completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config");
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

    // No branch yielded settings, so storage, cache and token are left as they were.
    if (null == response) {
      return;
    }
    SettingsStorage storage = this.mStorage;
    if (storage != null) {
      JSONObject jsonObject = response.settingsJson;
      if (jsonObject != null) {
        // An absent key keeps the previous raw string and any cached model.
        if (jsonObject.has("completed_referral_v310")) {
          String rawValue = jsonObject.optString("completed_referral_v310");
          storage.putString("completed_referral_v310", rawValue);
          // Clearing the cache makes the next getModel parse the newly stored string.
          mCachedSettings.remove("completed_referral_v310");
        }
      }
      storage.apply();
      String rawValue = response.token;
      // The token from the response is saved in the shared preferences under this class's key.
      SettingsJsonHelper.putString(spStore.preferences, "completed_referral_v310_com.fenrivel.novel.ssconfig.settings.ICompletedReferralV310Config", rawValue);
    }
  }
}
