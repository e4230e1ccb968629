/*
 * Backs the bottom_banner_max_test settings with a string store and an in-memory cache of parsed
 * models. updateSettings puts the field's JSON text into storage and drops the cached model, and
 * getModel parses the stored text with Gson the next time it is asked. A null response triggers
 * fallback: defaults when the stored version differs from VERSION or the stored value is empty,
 * otherwise a one-time migration from LocalSettings. Version and migration markers live in
 * SettingsPrefs under a key built from the storage key and class name. Model reads are reported to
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
import app.novel.feature.settings.experiment.BottomBannerMaxAdModel;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBottomBannerMaxAdConfigV435$$Impl implements IBottomBannerMaxAdConfigV435 {
  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  private static final Gson GSON = new Gson();

  private static final int VERSION = -820751316;

  @Override
  public BottomBannerMaxAdModel getModel() {
    // Counted before the cache lookup, so hits and misses are both recorded.
    mExposedManager.recordAccess("bottom_banner_max_test");
    BottomBannerMaxAdModel result = null;
    if(mCachedSettings.containsKey("bottom_banner_max_test")) {
        result = (BottomBannerMaxAdModel) mCachedSettings.get("bottom_banner_max_test");
    } else {
      // No storage or no stored key leaves result null for the caller.
      if (mStorage != null && mStorage.contains("bottom_banner_max_test")) {
         String value = mStorage.getString("bottom_banner_max_test");
         // Parse errors are printed and swallowed, so the method returns null.
         try {
             result = GSON.fromJson(value, new TypeToken<BottomBannerMaxAdModel>() {}.getType());
         } catch (Exception e) {
             e.printStackTrace();
          }
      }
      // ConcurrentHashMap cannot hold null, so only a successfully parsed model is cached; a null
      // result is looked up again on the next call.
      if(result != null) {
          mCachedSettings.put("bottom_banner_max_test", result);
      }
    }
    return result;
  }

  /**
   * Storage may be null and is checked in both methods; IEnsure is looked up once and may be null.
   */
  public IBottomBannerMaxAdConfigV435$$Impl(SettingsStorage storage) {
     mStorage = storage;
     mExposedManager = ExposedManager.getInstance(AppContext.get());
     iEnsure = (IEnsure) ServiceProvider.get(IEnsure.class);
  }

  /**
   * A non-null response goes straight to the write step; a null one is first replaced by fallback
   * settings selected through the markers below.
   */
  @Override
  public void updateSettings(SettingsResponse data) {
    String parentKey = "";
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContext.get());
    if (data == null) {
      // Versions are tracked per settings class, because the prefs key ends with this interface's
      // class name.
      int version = prefs.getVersion("bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435");
      // Example: if the stored version differs from VERSION, defaults are built and VERSION
      // recorded, so repeated null calls do not rebuild them until the two differ again.
      if(VERSION != version) {
         data = FieldUtils.createSettings(parentKey);
         try {
           // Under exposure the version is recorded only for a non-null build, letting a null
           // build retry; without exposure it is recorded unconditionally.
           if(mExposedManager.enabled) {
             if(data != null) {
               prefs.saveVersion("bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435", VERSION);
             }
           } else {
             prefs.saveVersion("bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435", VERSION);
           }
         } catch (Throwable e) {
           // A failure after the build still records the version whenever defaults exist.
           if(data != null) {
             prefs.saveVersion("bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435", VERSION);
           }
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      } else if (prefs.isEmptyValue("bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435", parentKey)) {
         // A stored empty value rebuilds the defaults, with no version change.
         data = FieldUtils.createSettings(parentKey);
      } else {
         try {
           // The migration runs once per key because it is marked right after the fetch; a fetch
           // that throws is not marked and is retried.
           if(data == null && mExposedManager.enabled && !prefs.hasBeenMigrated("bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435")) {
             data = LocalSettings.getInstance(AppContext.get()).fetch(parentKey);
             prefs.markMigrated("bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435");
           }
         } catch (Throwable e) {
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      }
    }
    // Nothing is persisted without both settings and storage.
    if (data != null && mStorage != null) {
        JSONObject json = data.json;
        if(json != null && json.has("bottom_banner_max_test")) {
            // optString turns a nested object into JSON text for getModel to parse, and dropping
            // the cached model makes the new text visible on the next read.
            mStorage.putString("bottom_banner_max_test", json.optString("bottom_banner_max_test"));
            mCachedSettings.remove("bottom_banner_max_test");
        }
        mStorage.apply();
        String raw = data.raw;
        // The raw response is stored under the prefs key shared with the version and migration
        // markers.
        FieldUtils.saveRawSettings(prefs.prefs, "bottom_banner_max_test_" + "com.fenrivel.novel.ssconfig.settings.IBottomBannerMaxAdConfigV435", raw);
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
