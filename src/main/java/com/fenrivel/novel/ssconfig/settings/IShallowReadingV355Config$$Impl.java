/*
 * Backs IShallowReadingV355Config for the key "shallow_reading_v355". getModel parses the stored
 * JSON string into a ShallowReadingV355Model with Gson and memoizes non-null results in
 * mCachedSettings. updateSettings copies the key's value from a SettingsResponse into mStorage and
 * evicts the cached model so getModel reparses it. With a null response, SettingsSpStore state
 * under a class-qualified key decides the path. A version mismatch or stored empty value gives a
 * helper-built response, a one-time fetch runs when exposure is enabled, and otherwise nothing is
 * written.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.core.settings.entity.ShallowReadingV355Model;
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

public class IShallowReadingV355Config$$Impl implements IShallowReadingV355Config {
  private static final int VERSION = 1872933883;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds only successfully parsed, non-null models. An absent or bad stored value is therefore
   * parsed again on each getModel call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T>T create(Class<T> type) {
      return null;
    }
  };

  /**
   * Null-checked everywhere; when null, getModel can only return a cached model or null.
   */
  private SettingsStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure iEnsure;

  public IShallowReadingV355Config$$Impl(SettingsStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
    iEnsure = ServiceLocator.get(IEnsure.class);
  }

  @Override
  public ShallowReadingV355Model getModel() {
    ShallowReadingV355Model value_;
    // Recorded on every call, before and regardless of a cache hit.
    mExposedManager.recordExposure("shallow_reading_v355");
    if(mCachedSettings.containsKey("shallow_reading_v355")) {
      value_ = (ShallowReadingV355Model) mCachedSettings.get("shallow_reading_v355");
    } else {
      ShallowReadingV355Model tempValue = null;
      if (mStorage != null && mStorage.contains("shallow_reading_v355")) {
        String jsonValue = mStorage.getString("shallow_reading_v355");
        try {
          // Gson exceptions are caught and printed, so a malformed string yields null rather than
          // a throw.
          tempValue = GSON.fromJson(jsonValue, new TypeToken<ShallowReadingV355Model>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      value_ = tempValue;
      if (value_ != null) {
        mCachedSettings.put("shallow_reading_v355", value_);
      }
    }
    return value_;
  }

  @Override
  public void updateSettings(SettingsResponse settingsResponse) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if(settingsResponse == null) {
      // A version differing from VERSION causes a response to be built with
      // SettingsJsonHelper.emptyResponse and VERSION to be stored. The catch path also stores it,
      // so this branch does not repeat for the same stored version.
      if(VERSION != spStore.getVersion("shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
        try {
          if (mExposedManager.exposeEnabled) {
            if (settingsResponse != null) {
              spStore.setVersion("shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config", VERSION);
            }
          } else {
            spStore.setVersion("shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config", VERSION);
          }
        } catch (Throwable throwable) {
          if (settingsResponse != null) {
            spStore.setVersion("shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
          }
        }
      } else if(spStore.hasEmptyValue("shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config", "")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
      } else {
        try {
          // A fetched response is marked per key only after fetchResponse returns. A failed fetch
          // is reported through iEnsure and may be retried on a later call.
          if(settingsResponse == null && mExposedManager.exposeEnabled && !spStore.isFetched("shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config")) {
            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetchResponse("");
            spStore.markFetched("shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config");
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
      // The stored string and the cache change only when the response json has the key. optString
      // turns a nested object into its JSON text for getModel to parse later.
      if(json != null && json.has("shallow_reading_v355")) {
        mStorage.putString("shallow_reading_v355", json.optString("shallow_reading_v355"));
        mCachedSettings.remove("shallow_reading_v355");
      }
      // Runs for any non-null response, so the raw JSON is saved under the class-qualified key
      // even when the json lacked the key.
      mStorage.apply();
      String rawJson = settingsResponse.rawJson;
      SettingsJsonHelper.saveRawResponse(spStore.sp, "shallow_reading_v355_com.fenrivel.novel.ssconfig.settings.IShallowReadingV355Config", rawJson);
    }
  }
}
