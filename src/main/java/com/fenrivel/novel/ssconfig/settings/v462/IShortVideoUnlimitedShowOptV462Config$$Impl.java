/*
 * Exposes the short_video_unlimited_show_opt_v462 setting as a
 * ShortVideoUnlimitedShowOptV462Model. Reads come from the in-memory cache or, failing that, from
 * the SettingsStorage passed to the constructor, whose JSON string is parsed with Gson; a non-null
 * result is cached. updateSettings is the only writer: it copies the key's string from a response
 * into storage, clears the cached model and saves the raw response to SettingsPrefs. When called
 * with a null response, it tries to build one from FieldUtils or SettingsLoader, gated by a stored
 * version and a migration flag.
 */
package com.fenrivel.novel.ssconfig.settings.v462;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.novel.app.remote.model.v462.ShortVideoUnlimitedShowOptV462Model;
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

public class IShortVideoUnlimitedShowOptV462Config$$Impl implements IShortVideoUnlimitedShowOptV462Config {
  /**
   * Checked against the version stored for this key: a different stored value sends null updates
   * down the first fallback branch, the only place this value is written.
   */
  private static final int VERSION = -825955421;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings=new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings=new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mCachedSettings=new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){
    @Override
    public <T> T create(Class<T> tClass) {
      return null;
    }
  };

  /**
   * May be null: getModel then always returns null, since the cache is only filled from storage,
   * and updateSettings skips its whole write step.
   */
  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  @Override
  public ShortVideoUnlimitedShowOptV462Model getModel() {
    // Counted on every call, including cache hits, because it comes before the cache lookup.
    this.mExposedManager.recordAccess("short_video_unlimited_show_opt_v462");
    ShortVideoUnlimitedShowOptV462Model rst = null;
    if (this.mCachedSettings.containsKey("short_video_unlimited_show_opt_v462")) {
      rst= (ShortVideoUnlimitedShowOptV462Model) this.mCachedSettings.get("short_video_unlimited_show_opt_v462");
    } else {
      if (this.mStorage != null) {
        if (this.mStorage.contains("short_video_unlimited_show_opt_v462")) {
          String rstStr=this.mStorage.getString("short_video_unlimited_show_opt_v462");
          try {
            // A parse failure is printed and leaves rst null, which is not cached, so later calls
            // parse the same stored string again.
            rst=GSON.fromJson(rstStr,new TypeToken<ShortVideoUnlimitedShowOptV462Model>(){}.getType());
          } catch(Exception e) {
            e.printStackTrace();
          }
        }
      }
      if (rst != null) {
        this.mCachedSettings.put("short_video_unlimited_show_opt_v462", rst);
      }
    }
    return rst;
  }

  public IShortVideoUnlimitedShowOptV462Config$$Impl(SettingsStorage storage) {
    this.mStorage=storage;
    this.mExposedManager = ExposedManager.getInstance(AppContextHolder.getContext());
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public void updateSettings(SettingsResponse settingsResult) {
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContextHolder.getContext());
    if ( settingsResult ==null ){
      if (VERSION != prefs.getVersion("short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config")) {
        settingsResult = FieldUtils.fromString("");
        try {
          if (mExposedManager.enabled) {
            if (settingsResult != null) {
              prefs.putVersion("short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config", VERSION);
            }
          } else {
            prefs.putVersion("short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config", VERSION);
          }
        } catch (Throwable e) {
          // Even when the try block throws, a response already obtained gets its version recorded
          // and still reaches the write step; the throwable is reported only if IEnsure was found.
          if (settingsResult != null) {
            prefs.putVersion("short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // The version is already current here: a SettingsPrefs match for this key rebuilds the
        // response through FieldUtils, and otherwise the migration check below applies.
        if (prefs.matches("short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config", "")) {
          settingsResult = FieldUtils.fromString("");
        } else {
          try {
            if (settingsResult == null && mExposedManager.enabled && !prefs.isMigrated("short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config")) {
              settingsResult = SettingsLoader.getInstance(AppContextHolder.getContext()).load("");
              prefs.markMigrated("short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // Shared by passed-in and fallback responses; when storage is null, nothing here runs.
    if (( settingsResult !=null ) && (this.mStorage != null)) {
        JSONObject json = settingsResult.json;
        // Only a present key is copied; clearing the cache after the write means a getModel that
        // follows the removal parses the new string rather than re-caching the old one.
        if (json != null && json.has("short_video_unlimited_show_opt_v462")) {
          mStorage.putString("short_video_unlimited_show_opt_v462", json.optString("short_video_unlimited_show_opt_v462"));
          this.mCachedSettings.remove("short_video_unlimited_show_opt_v462");
        }
      this.mStorage.apply();
      String rawData = settingsResult.raw;
      FieldUtils.putSettings(prefs.storage, "short_video_unlimited_show_opt_v462_com.fenrivel.novel.ssconfig.settings.v462.IShortVideoUnlimitedShowOptV462Config", rawData);
    }
  }
}
