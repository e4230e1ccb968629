/*
 * Backs the audio_ad_v464 settings interface with a string store plus an in-memory cache of parsed
 * models. updateSettings writes the field's JSON text into storage and evicts the cached model,
 * and getModel reads it back lazily, parsing with Gson on the first call after each eviction. When
 * updateSettings receives no response, it falls back to default or migrated settings, steered by
 * version and migration markers kept in SettingsPrefs. Each read of the model is also reported to
 * the exposure manager.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import settingsexposure.ExposedManager;
import settingscore.AppContext;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import app.framework.settings.common.core.runtime.LocalSettings;
import fu.SettingsPrefs;
import app.framework.settings.common.service.provider.ServiceProvider;
import common.tools.code.helper.FieldUtils;
import app.novel.feature.settings.experiment.AudioAdV464Model;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IAudioAdV464Config$$Impl implements IAudioAdV464Config {
  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  private static final Gson GSON = new Gson();

  private static final int VERSION = -791067409;

  @Override
  public AudioAdV464Model getModel() {
    // Access is recorded before the cache lookup, so cache hits are counted as well.
    mExposedManager.recordAccess("audio_ad_v464");
    AudioAdV464Model result = null;
    if(mCachedSettings.containsKey("audio_ad_v464")) {
        result = (AudioAdV464Model) mCachedSettings.get("audio_ad_v464");
    } else {
      // A missing store or missing key leaves result null, and that null is returned to the
      // caller.
      if (mStorage != null && mStorage.contains("audio_ad_v464")) {
         String value = mStorage.getString("audio_ad_v464");
         // Parse failures are printed and swallowed, leaving result null.
         try {
             result = GSON.fromJson(value, new TypeToken<AudioAdV464Model>() {}.getType());
         } catch (Exception e) {
             e.printStackTrace();
          }
      }
      // ConcurrentHashMap rejects null values, so only a parsed model is cached; after a null
      // result the next call reads storage again.
      if(result != null) {
          mCachedSettings.put("audio_ad_v464", result);
      }
    }
    return result;
  }

  /**
   * Storage may be null, and both methods check it before use; IEnsure may also come back null and
   * is checked before each report.
   */
  public IAudioAdV464Config$$Impl(SettingsStorage storage) {
     mStorage = storage;
     mExposedManager = ExposedManager.getInstance(AppContext.get());
     iEnsure = (IEnsure) ServiceProvider.get(IEnsure.class);
  }

  /**
   * A non-null response is written through directly; a null one is replaced by fallback settings
   * chosen from the markers stored under the prefs key below.
   */
  @Override
  public void updateSettings(SettingsResponse data) {
    String parentKey = "";
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContext.get());
    if (data == null) {
      // The prefs key joins the storage key with this interface's class name, so each settings
      // class keeps its own version.
      int version = prefs.getVersion("audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config");
      // Example: if the stored version is anything other than VERSION, defaults are built and
      // VERSION is saved, so later null calls skip this branch until the two differ again.
      if(VERSION != version) {
         data = FieldUtils.createSettings(parentKey);
         try {
           // With exposure enabled, the version is saved only when defaults were actually built,
           // so a null build is retried on the next call; otherwise it is saved regardless.
           if(mExposedManager.enabled) {
             if(data != null) {
               prefs.saveVersion("audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config", VERSION);
             }
           } else {
             prefs.saveVersion("audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config", VERSION);
           }
         } catch (Throwable e) {
           // After a failure, a settings object that was already built still marks this version as
           // done.
           if(data != null) {
             prefs.saveVersion("audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config", VERSION);
           }
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      } else if (prefs.isEmptyValue("audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config", parentKey)) {
         // A stored empty value for this key rebuilds the defaults without touching the saved
         // version.
         data = FieldUtils.createSettings(parentKey);
      } else {
         try {
           // The migration from LocalSettings is marked once done, so it runs at most once per
           // key; if fetch throws before the mark, it is tried again on a later call.
           if(data == null && mExposedManager.enabled && !prefs.hasBeenMigrated("audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config")) {
             data = LocalSettings.getInstance(AppContext.get()).fetch(parentKey);
             prefs.markMigrated("audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config");
           }
         } catch (Throwable e) {
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      }
    }
    // Nothing is written when no settings were found or there is no storage.
    if (data != null && mStorage != null) {
        JSONObject json = data.json;
        if(json != null && json.has("audio_ad_v464")) {
            // optString keeps the field as text, nested JSON included, for getModel to parse;
            // evicting the cached model makes the next read pick up the new value.
            mStorage.putString("audio_ad_v464", json.optString("audio_ad_v464"));
            mCachedSettings.remove("audio_ad_v464");
        }
        mStorage.apply();
        String raw = data.raw;
        // The raw response is kept under the same prefs key that holds the version and migration
        // markers.
        FieldUtils.saveRawSettings(prefs.prefs, "audio_ad_v464_" + "com.fenrivel.novel.ssconfig.settings.IAudioAdV464Config", raw);
    }
  }

  private final java.util.concurrent.ConcurrentHashMap<java.lang.String,java.lang.Object> mStickySettings = new ConcurrentHashMap<java.lang.String,java.lang.Object>();

  private final java.util.concurrent.ConcurrentHashMap<java.lang.String,java.lang.Object> mTransientSettings = new ConcurrentHashMap<java.lang.String,java.lang.Object>();

  private final java.util.concurrent.ConcurrentHashMap<java.lang.String,java.lang.Object> mCachedSettings = new ConcurrentHashMap<java.lang.String,java.lang.Object>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {

    @java.lang.Override()
    public <T extends java.lang.Object>T create(final java.lang.Class<T> clazz) {
      return null;
    }
  };
}
