/*
 * Backs the book-store valid-time settings with a string store and an in-memory cache of parsed
 * models. updateSettings stores the reading_bookstore_valid_time_config field as JSON text and
 * evicts the cache, and getModel parses it with Gson on first use after that. Version, migration
 * and raw-response entries in SettingsPrefs use a different prefix,
 * reading_bookshelf_valid_time_config, taken from the interface's storage key. When no response is
 * given, those markers decide whether defaults are built or local settings are migrated. Every
 * model read is reported to the exposure manager.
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
import app.novel.main.settings.model.BookStoreValidTimeConfig;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookStoreValidTime$$Impl implements IBookStoreValidTime {
  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  private static final Gson GSON = new Gson();

  private static final int VERSION = 1445039383;

  @Override
  public BookStoreValidTimeConfig getModel() {
    // Recorded before the cache check, so cached reads count too.
    mExposedManager.recordAccess("reading_bookstore_valid_time_config");
    BookStoreValidTimeConfig result = null;
    if(mCachedSettings.containsKey("reading_bookstore_valid_time_config")) {
        result = (BookStoreValidTimeConfig) mCachedSettings.get("reading_bookstore_valid_time_config");
    } else {
      // With no storage or no stored value, result stays null and is returned as is.
      if (mStorage != null && mStorage.contains("reading_bookstore_valid_time_config")) {
         String value = mStorage.getString("reading_bookstore_valid_time_config");
         // A malformed value is printed and yields null instead of propagating.
         try {
             result = GSON.fromJson(value, new TypeToken<BookStoreValidTimeConfig>() {}.getType());
         } catch (Exception e) {
             e.printStackTrace();
          }
      }
      // Null is never put into the map, since ConcurrentHashMap would throw on it; a null result
      // means storage is read again next time.
      if(result != null) {
          mCachedSettings.put("reading_bookstore_valid_time_config", result);
      }
    }
    return result;
  }

  /**
   * Storage may be null, and both methods guard against that; IEnsure is fetched from the service
   * provider and may be null too.
   */
  public IBookStoreValidTime$$Impl(SettingsStorage storage) {
     mStorage = storage;
     mExposedManager = ExposedManager.getInstance(AppContext.get());
     iEnsure = (IEnsure) ServiceProvider.get(IEnsure.class);
  }

  /**
   * Given a response, it is stored directly; given null, fallback settings come from defaults or
   * migration, depending on markers stored in SettingsPrefs.
   */
  @Override
  public void updateSettings(SettingsResponse data) {
    String parentKey = "";
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContext.get());
    if (data == null) {
      // This key carries the bookshelf prefix, not the bookstore field name that getModel reads.
      int version = prefs.getVersion("reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime");
      // Example: a stored version that does not match VERSION makes this call build defaults and
      // save VERSION, so the next null call goes to the empty-value or migration check instead.
      if(VERSION != version) {
         data = FieldUtils.createSettings(parentKey);
         try {
           // When exposure is enabled, the version is stored only if defaults were built, so a
           // failed build retries next time; when it is disabled, the version is stored
           // regardless.
           if(mExposedManager.enabled) {
             if(data != null) {
               prefs.saveVersion("reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", VERSION);
             }
           } else {
             prefs.saveVersion("reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", VERSION);
           }
         } catch (Throwable e) {
           // A built settings object still counts as this version's result even if a later step
           // threw.
           if(data != null) {
             prefs.saveVersion("reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", VERSION);
           }
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      } else if (prefs.isEmptyValue("reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", parentKey)) {
         // An empty stored value rebuilds the defaults but leaves the version untouched.
         data = FieldUtils.createSettings(parentKey);
      } else {
         try {
           // LocalSettings is fetched once per key and then marked, so later calls skip it; an
           // exception before the mark leaves it to be retried.
           if(data == null && mExposedManager.enabled && !prefs.hasBeenMigrated("reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime")) {
             data = LocalSettings.getInstance(AppContext.get()).fetch(parentKey);
             prefs.markMigrated("reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime");
           }
         } catch (Throwable e) {
           if(iEnsure != null) {
             iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
           }
         }
      }
    }
    // Without settings or storage, neither the field nor the raw text is written.
    if (data != null && mStorage != null) {
        JSONObject json = data.json;
        if(json != null && json.has("reading_bookstore_valid_time_config")) {
            // optString stores the field's text form, nested JSON included, and removing the
            // cached model forces the next getModel call to parse it afresh.
            mStorage.putString("reading_bookstore_valid_time_config", json.optString("reading_bookstore_valid_time_config"));
            mCachedSettings.remove("reading_bookstore_valid_time_config");
        }
        mStorage.apply();
        String raw = data.raw;
        // The raw response is saved under the bookshelf-prefixed prefs key, alongside the version
        // marker.
        FieldUtils.saveRawSettings(prefs.prefs, "reading_bookshelf_valid_time_config_" + "com.fenrivel.novel.ssconfig.settings.IBookStoreValidTime", raw);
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
