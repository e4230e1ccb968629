/*
 * Backs the ISearchOptCreationStatueConfig setting stored under
 * "search_opt_add_creation_status_v230". isOptimize turns the stored JSON string into a
 * SearchOptCreationStatueModel with Gson and keeps it in mCachedSettings. updateSettings writes a
 * new string from a SettingsResponse into mStorage and drops the cached object, so the next read
 * parses the new text. Called with a null response, updateSettings uses SettingsSpStore state to
 * pick one of three paths: build a response with SettingsJsonHelper.emptyResponse, fetch one once
 * through SettingsDelegate, or write nothing.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.core.settings.model.SearchOptCreationStatueModel;
import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISearchOptCreationStatueConfig$$Impl implements ISearchOptCreationStatueConfig {
  private static final int VERSION = -752494393;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Parsed models by storage key. Only non-null results are put here, so a missing or unparsable
   * stored value is read and parsed again on every call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T>T create(Class<T> type) {
      return null;
    }
  };

  /**
   * May be null; both methods then skip storage, and isOptimize returns null unless the cache
   * already holds a model.
   */
  private SettingsStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Looked up once in the constructor. Each use is null-checked, so without an IEnsure service the
   * caught throwables go unreported.
   */
  private IEnsure iEnsure;

  public ISearchOptCreationStatueConfig$$Impl(SettingsStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
    iEnsure = ServiceLocator.get(IEnsure.class);
  }

  @Override
  public SearchOptCreationStatueModel isOptimize() {
    SearchOptCreationStatueModel value_;
    // Exposure is recorded before the cache lookup, so every call records it, cache hits included.
    mExposedManager.recordExposure("search_opt_add_creation_status_v230");
    if(mCachedSettings.containsKey("search_opt_add_creation_status_v230")) {
      value_ = (SearchOptCreationStatueModel) mCachedSettings.get("search_opt_add_creation_status_v230");
    } else {
      SearchOptCreationStatueModel tempValue = null;
      if (mStorage != null && mStorage.contains("search_opt_add_creation_status_v230")) {
        String jsonValue = mStorage.getString("search_opt_add_creation_status_v230");
        // A parse failure is printed and leaves tempValue null, which is returned but not cached.
        try {
          tempValue = GSON.fromJson(jsonValue, new TypeToken<SearchOptCreationStatueModel>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      value_ = tempValue;
      if (value_ != null) {
        mCachedSettings.put("search_opt_add_creation_status_v230", value_);
      }
    }
    return value_;
  }

  @Override
  public void updateSettings(SettingsResponse settingsResponse) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if(settingsResponse == null) {
      // When the version stored under the class-qualified key differs from VERSION, the method
      // builds a helper response and stores VERSION. Later null-response calls then fall through
      // to the other branches.
      if(VERSION != spStore.getVersion("search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
        try {
          if (mExposedManager.exposeEnabled) {
            if (settingsResponse != null) {
              spStore.setVersion("search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig", VERSION);
            }
          } else {
            spStore.setVersion("search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig", VERSION);
          }
        } catch (Throwable throwable) {
          if (settingsResponse != null) {
            spStore.setVersion("search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
          }
        }
      } else if(spStore.hasEmptyValue("search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig", "")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
      } else {
        try {
          // Fetches at most once per key. markFetched runs only after fetchResponse returns, so a
          // throw skips it and a later call tries again.
          if(settingsResponse == null && mExposedManager.exposeEnabled && !spStore.isFetched("search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig")) {
            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetchResponse("");
            spStore.markFetched("search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig");
          }
        } catch (Throwable e) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    if (settingsResponse != null && mStorage != null) {
      JSONObject json = settingsResponse.json;
      // Only a response whose json carries the key replaces the stored string and drops the cached
      // model. For example, a nested object under the key is stored as its JSON text through
      // optString, and the next isOptimize parses it. Other responses leave both untouched.
      if(json != null && json.has("search_opt_add_creation_status_v230")) {
        mStorage.putString("search_opt_add_creation_status_v230", json.optString("search_opt_add_creation_status_v230"));
        mCachedSettings.remove("search_opt_add_creation_status_v230");
      }
      // apply runs even when nothing was written. The raw JSON is then saved under the
      // class-qualified key in spStore.sp.
      mStorage.apply();
      String rawJson = settingsResponse.rawJson;
      SettingsJsonHelper.saveRawResponse(spStore.sp, "search_opt_add_creation_status_v230_com.fenrivel.novel.ssconfig.settings.ISearchOptCreationStatueConfig", rawJson);
    }
  }
}
