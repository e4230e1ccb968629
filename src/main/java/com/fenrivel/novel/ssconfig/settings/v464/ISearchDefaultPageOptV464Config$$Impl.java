/*
 * Makes the search_default_page_opt_v464 setting available as a SearchDefaultPageOptV464Model.
 * getModel returns a cached model if one exists; otherwise it parses the JSON string in the
 * SettingsStorage given at construction with Gson and caches it when non-null. updateSettings
 * stores a response's string for the key, evicts the cached model and saves the raw response in
 * SettingsPrefs, so reads after an update see the new value. For a null response, it may first
 * obtain one from FieldUtils or SettingsLoader, steered by a per-key version and a migration flag.
 */
package com.fenrivel.novel.ssconfig.settings.v464;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.novel.app.remote.model.v464.SearchDefaultPageOptV464Model;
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

public class ISearchDefaultPageOptV464Config$$Impl implements ISearchDefaultPageOptV464Config {
  /**
   * Compared with the version stored for this key in SettingsPrefs; while they differ, null
   * updates take the first fallback branch, the only branch that stores this value.
   */
  private static final int VERSION = -1198814557;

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
   * Can be null; getModel can then only return null, and updateSettings skips its storage and
   * raw-data writes.
   */
  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  @Override
  public SearchDefaultPageOptV464Model getModel() {
    this.mExposedManager.recordAccess("search_default_page_opt_v464");
    SearchDefaultPageOptV464Model rst = null;
    if (this.mCachedSettings.containsKey("search_default_page_opt_v464")) {
      rst= (SearchDefaultPageOptV464Model) this.mCachedSettings.get("search_default_page_opt_v464");
    } else {
      if (this.mStorage != null) {
        if (this.mStorage.contains("search_default_page_opt_v464")) {
          String rstStr=this.mStorage.getString("search_default_page_opt_v464");
          try {
            // Bad JSON is caught and printed, so rst stays null; because null is never cached,
            // each later call re-reads and re-parses the same string.
            rst=GSON.fromJson(rstStr,new TypeToken<SearchDefaultPageOptV464Model>(){}.getType());
          } catch(Exception e) {
            e.printStackTrace();
          }
        }
      }
      if (rst != null) {
        this.mCachedSettings.put("search_default_page_opt_v464", rst);
      }
    }
    return rst;
  }

  /**
   * Keeps storage as given, even when null, and fetches the exposure manager and IEnsure once for
   * the object's lifetime.
   */
  public ISearchDefaultPageOptV464Config$$Impl(SettingsStorage storage) {
    this.mStorage=storage;
    this.mExposedManager = ExposedManager.getInstance(AppContextHolder.getContext());
    this.iEnsure = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public void updateSettings(SettingsResponse settingsResult) {
    SettingsPrefs prefs = SettingsPrefs.getInstance(AppContextHolder.getContext());
    if ( settingsResult ==null ){
      if (VERSION != prefs.getVersion("search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config")) {
        settingsResult = FieldUtils.fromString("");
        try {
          // When exposure is on, the version is saved only if a response was obtained, which
          // leaves the branch open for a retry; when exposure is off, it is saved either way.
          if (mExposedManager.enabled) {
            if (settingsResult != null) {
              prefs.putVersion("search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config", VERSION);
            }
          } else {
            prefs.putVersion("search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config", VERSION);
          }
        } catch (Throwable e) {
          if (settingsResult != null) {
            prefs.putVersion("search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // With the version current, a SettingsPrefs match for this key rebuilds the response via
        // FieldUtils; otherwise the migration load below may run.
        if (prefs.matches("search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config", "")) {
          settingsResult = FieldUtils.fromString("");
        } else {
          try {
            if (settingsResult == null && mExposedManager.enabled && !prefs.isMigrated("search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config")) {
              settingsResult = SettingsLoader.getInstance(AppContextHolder.getContext()).load("");
              prefs.markMigrated("search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // Applies equally to passed-in and fallback responses; the key is copied only if the response
    // JSON has it, and the cached model is evicted after the write.
    if (( settingsResult !=null ) && (this.mStorage != null)) {
        JSONObject json = settingsResult.json;
        if (json != null && json.has("search_default_page_opt_v464")) {
          mStorage.putString("search_default_page_opt_v464", json.optString("search_default_page_opt_v464"));
          this.mCachedSettings.remove("search_default_page_opt_v464");
        }
      // Called even if the key was absent from the response.
      this.mStorage.apply();
      String rawData = settingsResult.raw;
      FieldUtils.putSettings(prefs.storage, "search_default_page_opt_v464_com.fenrivel.novel.ssconfig.settings.v464.ISearchDefaultPageOptV464Config", rawData);
    }
  }
}
