/*
 * Serves the vip_reward_ad_test setting as a VipRewardAdTestModel and stores new values for it.
 * getModel looks in an in-memory cache first, then in the SettingsStorage given to the
 * constructor, parsing the stored JSON string with Gson and caching any non-null result.
 * updateSettings copies the key's string from a response into that storage and drops the cached
 * model, so the next getModel parses the new value. A null response first goes through version and
 * migration checks in SettingsPrefs, which may produce one.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.novel.app.remote.model.VipRewardAdTestModel;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import lib.platform.config.core.settings.util.SettingsLoader;
import fu.SettingsPrefs;
import services.ServiceLocator;
import common.tools.code.helper.FieldUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IVipRewardAdTestConfig$$Impl implements IVipRewardAdTestConfig {
  /**
   * Compared with the version SettingsPrefs holds for this key; while they differ, every null
   * update takes the first fallback branch, which is the only place this value gets recorded.
   */
  private static final int VERSION = 1630154368;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings=new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings=new ConcurrentHashMap<>();

  /**
   * Holds only non-null parsed models; updateSettings removes the entry whenever it stores a new
   * string for the key.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings=new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){
    @Override
    public <T> T create(Class<T> tClass) {
      return null;
    }
  };

  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  @Override
  public VipRewardAdTestModel getModel() {
    this.mExposedManager.recordAccess("vip_reward_ad_test");
    VipRewardAdTestModel rst = null;
    if (this.mCachedSettings.containsKey("vip_reward_ad_test")) {
      rst= (VipRewardAdTestModel) this.mCachedSettings.get("vip_reward_ad_test");
    } else {
      if (this.mStorage != null) {
        if (this.mStorage.contains("vip_reward_ad_test")) {
          String rstStr=this.mStorage.getString("vip_reward_ad_test");
          try {
            // Malformed JSON is caught and printed, leaving rst null; null is never cached, so the
            // same string is parsed again on every later call.
            rst=GSON.fromJson(rstStr,new TypeToken<VipRewardAdTestModel>(){}.getType());
          } catch(Exception e) {
            e.printStackTrace();
          }
        }
      }
      if (rst != null) {
        this.mCachedSettings.put("vip_reward_ad_test", rst);
      }
    }
    return rst;
  }

  public IVipRewardAdTestConfig$$Impl(SettingsStorage storage) {
    this.mStorage=storage;
    this.mExposedManager = ExposedManager.getInstance(AppContextHolder.getContext());
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public void updateSettings(SettingsResponse settingsResult) {
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContextHolder.getContext());
    if ( settingsResult ==null ){
      if (VERSION != prefs.getVersion("vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig")) {
        settingsResult = FieldUtils.fromString("");
        try {
          // With exposure enabled, the version is recorded only when a response was obtained, so a
          // null result lets the next null update retry; when disabled, the version is recorded
          // regardless.
          if (mExposedManager.enabled) {
            if (settingsResult != null) {
              prefs.putVersion("vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig", VERSION);
            }
          } else {
            prefs.putVersion("vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig", VERSION);
          }
        } catch (Throwable e) {
          if (settingsResult != null) {
            prefs.putVersion("vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (prefs.matches("vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig", "")) {
          settingsResult = FieldUtils.fromString("");
        } else {
          try {
            // The load runs only with exposure enabled and the key not yet marked migrated; the
            // mark follows the load, so a load that throws leaves the key unmarked and the error
            // is reported.
            if (settingsResult == null && mExposedManager.enabled && !prefs.isMigrated("vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig")) {
              settingsResult = SettingsLoader.getInstance(AppContextHolder.getContext()).load("");
              prefs.markMigrated("vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    if (( settingsResult !=null ) && (this.mStorage != null)) {
        JSONObject json = settingsResult.json;
        // Cache removal comes after the write, so a getModel running after the removal parses the
        // new string instead of caching the old one.
        if (json != null && json.has("vip_reward_ad_test")) {
          mStorage.putString("vip_reward_ad_test", json.optString("vip_reward_ad_test"));
          this.mCachedSettings.remove("vip_reward_ad_test");
        }
      // Called even when the key was absent from the response; the raw response is then saved
      // under the key-plus-interface name in either case.
      this.mStorage.apply();
      String rawData = settingsResult.raw;
      FieldUtils.putSettings(prefs.storage, "vip_reward_ad_test_com.fenrivel.novel.ssconfig.settings.IVipRewardAdTestConfig", rawData);
    }
  }
}
