/*
 * Serves the book_cover_opt_v315 setting as a parsed BookCoverOptModel through isOptimize.
 * updateSettings copies the key's raw JSON string into SettingsStorage and evicts the cached
 * object. The next isOptimize parses that string with Gson and caches it until another update
 * arrives. If updateSettings is called without a response, SettingsVersionStore decides whether
 * local settings data is read instead: on a VERSION change, on a due reload, or once in debug.
 */
package com.fenrivel.novel.ssconfig.settings;

import shared.helper.outline.calls.OutlinedCalls;
import shared.novel.app.config.value.BookCoverOptModel;
import shared.sdk.settings.core.common.service.ServiceFinder;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import settingsexposure.ExposedManager;
import shared.sdk.settings.core.runtime.internal.GlobalContext;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.sdk.settings.core.runtime.internal.LocalSettingsCache;
import shared.sdk.settings.core.runtime.internal.SettingsVersionStore;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IBookCoverOptConfig$$Impl implements IBookCoverOptConfig{

  /**
   * This is checked against the version saved under the composite key. When they differ, a
   * null-argument updateSettings loads local data and stores this value.
   */
  private static final int VERSION = 1729145611;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Caches the parsed model per key. Null results are never stored, so an absent or malformed
   * stored string is read and parsed again on each isOptimize call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){

    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  /**
   * This may be null; both the getter and updateSettings check it before touching storage.
   */
  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  public IBookCoverOptConfig$$Impl(SettingsStorage settings) {
    this.mStorage = settings;
    this.mExposedManager = ExposedManager.getInstance(GlobalContext.getContext());
    this.iEnsure = ServiceFinder.getService(IEnsure.class);
  }

  @Override
  public BookCoverOptModel isOptimize() {
    // Marked on every call, cache hit or not, because it comes before the cache lookup.
    mExposedManager.markExposed("book_cover_opt_v315");
    if (mCachedSettings.containsKey("book_cover_opt_v315")) {
      return (BookCoverOptModel)mCachedSettings.get("book_cover_opt_v315");
    } else {
      BookCoverOptModel result = null;
      if (null != this.mStorage && mStorage.contains("book_cover_opt_v315")) {
        String jsonString = mStorage.getString("book_cover_opt_v315");
        try {
          // A parse failure is only logged, so the caller receives null.
          result = GSON.fromJson(jsonString,
                  new TypeToken<BookCoverOptModel>() { }.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (null != result) {
        mCachedSettings.put("book_cover_opt_v315", result);
      }
      return result;
    }
  }

  @Override
  public void updateSettings(SettingsResponse settings) {
    SettingsVersionStore mgr = SettingsVersionStore.getInstance(GlobalContext.getContext());
    if (settings == null) {
      // A version differing from VERSION, including a key never recorded, makes the method read
      // locally held settings data in place of the absent response.
      if (VERSION != mgr.getVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig")) {
        settings = OutlinedCalls.getLocalSettingsData("");
        try {
          boolean isDebug = mExposedManager.isDebug;
          // In debug the version is saved only when local data came back, so an empty read repeats
          // next time. Otherwise it is saved unconditionally.
          if (isDebug) {
            if (settings != null) {
              mgr.setVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
            }
          } else {
            mgr.setVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
          }
        } catch (Throwable e) {
          // A failure while reading the debug flag still records the version if data was loaded.
          // It is then reported through IEnsure when that service is present.
          if (settings != null) {
            mgr.setVersion("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", VERSION);
          }
          if (null != iEnsure) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else if (mgr.shouldReload("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", "")) {
          settings = OutlinedCalls.getLocalSettingsData("");
      } else {
            try {
        boolean isDebug = mExposedManager.isDebug;
        // This debug-only read from LocalSettingsCache happens once per composite key, tracked by
        // hasLoaded and markLoaded.
        if (settings == null && isDebug && !mgr.hasLoaded("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig")) {
          settings = LocalSettingsCache.getInstance(GlobalContext.getContext()).getSettingsData("");
          mgr.markLoaded("book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig");
        }
      } catch (Throwable e) {
        if (null != iEnsure) {
          iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
        }
      }
      }
    }
    if (settings != null && mStorage != null) {
      JSONObject jsonItem = settings.settingsJson;
      // Storage changes only when the response carries the key. For a nested object, optString
      // yields its JSON text, which isOptimize later parses. The cache entry is dropped so that
      // parse happens.
      if (jsonItem != null && jsonItem.has("book_cover_opt_v315")) {
        mStorage.putString("book_cover_opt_v315",jsonItem.optString("book_cover_opt_v315"));
        mCachedSettings.remove("book_cover_opt_v315");
      }
      // apply runs whether or not the key was present. The group name is then stored under the
      // composite key for whichever settings object was used.
      mStorage.apply();
      String groupName = settings.groupName;
      OutlinedCalls.putString(mgr.preferences, "book_cover_opt_v315_com.fenrivel.novel.ssconfig.settings.IBookCoverOptConfig", groupName);
    }
  }
}
