/*
 * Backs the category_prefer_collect_v454 settings with a string store and an in-memory cache of
 * parsed models. updateSettings copies the field's JSON text into storage and removes any cached
 * model, so getModel parses the new text with Gson on its next call and caches the result. If
 * updateSettings is called with null, markers in SettingsPrefs choose between building defaults,
 * when the version differs or the stored value is empty, and a one-time LocalSettings migration.
 * The markers use a key made of the storage key and this interface's class name. Each model read
 * is logged with the exposure manager.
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
import app.novel.feature.settings.experiment.CategoryPreferCollectV454Model;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICategoryPreferCollectV454Config$$Impl implements ICategoryPreferCollectV454Config {
  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  private static final Gson GSON = new Gson();

  private static final int VERSION = 1504796832;

  @Override
  public CategoryPreferCollectV454Model getModel() {
    // Logged ahead of the cache lookup, so every read counts, cached or not.
    mExposedManager.recordAccess("category_prefer_collect_v454");
    CategoryPreferCollectV454Model result = null;
    if(mCachedSettings.containsKey("category_prefer_collect_v454")) {
        result = (CategoryPreferCollectV454Model) mCachedSettings.get("category_prefer_collect_v454");
    } else {
      // If storage is missing or holds no value, result stays null and is returned.
      if (mStorage != null && mStorage.contains("category_prefer_collect_v454")) {
         String value = mStorage.getString("category_prefer_collect_v454");
         // Malformed stored text is printed and swallowed, giving null.
         try {
             result = GSON.fromJson(value, new TypeToken<CategoryPreferCollectV454Model>() {}.getType());
         } catch (Exception e) {
             e.printStackTrace();
          }
      }
      // Only a non-null model is cached, since ConcurrentHashMap refuses null values; a null
      // result means storage is consulted again next time.
      if(result != null) {
          mCachedSettings.put("category_prefer_collect_v454", result);
      }
    }
    return result;
  }

  /**
   * Storage may be null, which both methods check; the exposure manager and IEnsure come from
   * shared lookups, and IEnsure may be null.
   */
  public ICategoryPreferCollectV454Config$$Impl(SettingsStorage storage) {
     mStorage = storage;
     mExposedManager = ExposedManager.getInstance(AppContext.get());
     iEnsure = (IEnsure) ServiceProvider.get(IEnsure.class);
  }

  /**
   * A supplied response is written directly; with null, fallback settings are built or migrated
   * according to version and migration markers under the prefs key below.
   */
  @Override
  public void updateSettings(SettingsResponse data) {
    String parentKey = "";
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContext.get());
    if (data == null) {
      // The prefs key appends this interface's class name, so its version is independent of other
      // settings classes.
      int version = prefs.getVersion("category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config");
      // Example: when the stored version is not VERSION, defaults are built and VERSION saved, so
      // later null calls fall through to the empty-value or migration check.
      if(VERSION != version) {
         data = FieldUtils.createSettings(parentKey);
         try {
           // With exposure on, the version is saved only when defaults came back non-null, so a
           // null build is retried; with exposure off, it is saved either way.
           if(mExposedManager.enabled) {
             if(data != null) {
               prefs.saveVersion("category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config", VERSION);
             }
           } else {
             prefs.saveVersion("category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config", VERSION);
           }
         } catch (Throwable e) {
           // Even when a later step throws, already built defaults still mark this version.
           if(data != null) {
             prefs.saveVersion("category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config", VERSION);
           }
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      } else if (prefs.isEmptyValue("category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config", parentKey)) {
         // An empty stored value brings back the defaults; the saved version stays as it is.
         data = FieldUtils.createSettings(parentKey);
      } else {
         try {
           // Migration from LocalSettings is marked right after fetching, so it happens once per
           // key; an exception before the mark leaves it pending for a later call.
           if(data == null && mExposedManager.enabled && !prefs.hasBeenMigrated("category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config")) {
             data = LocalSettings.getInstance(AppContext.get()).fetch(parentKey);
             prefs.markMigrated("category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config");
           }
         } catch (Throwable e) {
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      }
    }
    // With no settings or no storage, nothing is written.
    if (data != null && mStorage != null) {
        JSONObject json = data.json;
        if(json != null && json.has("category_prefer_collect_v454")) {
            // optString stores nested JSON as text for getModel to parse, and removing the cached
            // entry ensures the next read parses the new text.
            mStorage.putString("category_prefer_collect_v454", json.optString("category_prefer_collect_v454"));
            mCachedSettings.remove("category_prefer_collect_v454");
        }
        mStorage.apply();
        String raw = data.raw;
        // The raw response text is kept under the prefs key that also holds the version and
        // migration markers.
        FieldUtils.saveRawSettings(prefs.prefs, "category_prefer_collect_v454_" + "com.fenrivel.novel.ssconfig.settings.ICategoryPreferCollectV454Config", raw);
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
