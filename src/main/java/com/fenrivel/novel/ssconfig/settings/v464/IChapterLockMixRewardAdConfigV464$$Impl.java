/*
 * Provides the chapter_lock_mix_reward_ad_test_v464 setting as a ChapterLockMixRewardAdV464Model.
 * getModel serves it from an in-memory cache when present; otherwise it parses the JSON string
 * held in the constructor's SettingsStorage with Gson and caches a non-null result. updateSettings
 * writes a response's value for the key into that storage, evicts the cached model so the next
 * read reparses it, and keeps the raw response in SettingsPrefs. When possible, a null response is
 * first replaced by one from FieldUtils or SettingsLoader, depending on a stored version and a
 * migration flag.
 */
package com.fenrivel.novel.ssconfig.settings.v464;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.novel.app.remote.model.v464.ChapterLockMixRewardAdV464Model;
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

public class IChapterLockMixRewardAdConfigV464$$Impl implements IChapterLockMixRewardAdConfigV464 {
  /**
   * Matched against the stored version for this key; only the mismatch branch of updateSettings
   * stores it.
   */
  private static final int VERSION = 1782085752;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings=new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings=new ConcurrentHashMap<>();

  /**
   * Keyed by storage key and filled only by getModel with non-null values; updateSettings evicts
   * the entry after storing a new string.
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

  /**
   * Fetched once from ServiceLocator and possibly null; every use checks it, and it only receives
   * throwables from the fallback paths of updateSettings.
   */
  private IEnsure iEnsure;

  @Override
  public ChapterLockMixRewardAdV464Model getModel() {
    this.mExposedManager.recordAccess("chapter_lock_mix_reward_ad_test_v464");
    ChapterLockMixRewardAdV464Model rst = null;
    if (this.mCachedSettings.containsKey("chapter_lock_mix_reward_ad_test_v464")) {
      rst= (ChapterLockMixRewardAdV464Model) this.mCachedSettings.get("chapter_lock_mix_reward_ad_test_v464");
    } else {
      if (this.mStorage != null) {
        if (this.mStorage.contains("chapter_lock_mix_reward_ad_test_v464")) {
          String rstStr=this.mStorage.getString("chapter_lock_mix_reward_ad_test_v464");
          try {
            // Exceptions from Gson are caught and printed; rst stays null and is not cached, and
            // the stored string is reparsed on the next call.
            rst=GSON.fromJson(rstStr,new TypeToken<ChapterLockMixRewardAdV464Model>(){}.getType());
          } catch(Exception e) {
            e.printStackTrace();
          }
        }
      }
      if (rst != null) {
        this.mCachedSettings.put("chapter_lock_mix_reward_ad_test_v464", rst);
      }
    }
    return rst;
  }

  public IChapterLockMixRewardAdConfigV464$$Impl(SettingsStorage storage) {
    this.mStorage=storage;
    this.mExposedManager = ExposedManager.getInstance(AppContextHolder.getContext());
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public void updateSettings(SettingsResponse settingsResult) {
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContextHolder.getContext());
    if ( settingsResult ==null ){
      if (VERSION != prefs.getVersion("chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464")) {
        settingsResult = FieldUtils.fromString("");
        try {
          // When exposure is enabled, the version is stored only if a response came back, so a
          // null one is retried on the next null update; when disabled, it is stored
          // unconditionally.
          if (mExposedManager.enabled) {
            if (settingsResult != null) {
              prefs.putVersion("chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464", VERSION);
            }
          } else {
            prefs.putVersion("chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464", VERSION);
          }
        } catch (Throwable e) {
          if (settingsResult != null) {
            prefs.putVersion("chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (prefs.matches("chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464", "")) {
          settingsResult = FieldUtils.fromString("");
        } else {
          try {
            // The load needs exposure enabled and no migration mark for this key; the mark is set
            // only after the load returns, so a throw leaves it unset and is reported.
            if (settingsResult == null && mExposedManager.enabled && !prefs.isMigrated("chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464")) {
              settingsResult = SettingsLoader.getInstance(AppContextHolder.getContext()).load("");
              prefs.markMigrated("chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464");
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
        // optString stores the key's value as a string even if it is a JSON object; the cache
        // entry is removed after the write, so the next getModel parses this value.
        if (json != null && json.has("chapter_lock_mix_reward_ad_test_v464")) {
          mStorage.putString("chapter_lock_mix_reward_ad_test_v464", json.optString("chapter_lock_mix_reward_ad_test_v464"));
          this.mCachedSettings.remove("chapter_lock_mix_reward_ad_test_v464");
        }
      // Runs whenever a response and storage exist, whether or not the key was present, before the
      // raw response is saved to SettingsPrefs under the key-plus-interface name.
      this.mStorage.apply();
      String rawData = settingsResult.raw;
      FieldUtils.putSettings(prefs.storage, "chapter_lock_mix_reward_ad_test_v464_com.fenrivel.novel.ssconfig.settings.v464.IChapterLockMixRewardAdConfigV464", rawData);
    }
  }
}
