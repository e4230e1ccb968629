/*
 * Serves one remote setting, kept under the key "low_user_lt_promote_test_v2", as a parsed
 * LowUserLtPromoteTestModel. updateSettings copies the setting's raw JSON text from a
 * SettingsResponse into the SettingsStorage given to the constructor and drops the cached model.
 * On its next call, getModel parses that text with Gson and caches the result. When updateSettings
 * receives null, it reads SettingsPrefs under a per-class key to decide whether to build or fetch
 * a response itself.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.novel.config.model.LowUserLtPromoteTestModel;
import common.tools.code.helper.FieldUtils;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import fu.SettingsPrefs;
import base.platform.settings.core.runtime.util.SettingsRemote;
import services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ILowUserLtPromoteTestConfigV2$$Impl implements com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2 {

  /**
   * Compared with the int stored in SettingsPrefs; a mismatch sends updateSettings into the branch
   * that writes this value back.
   */
  private static final int VERSION = 1995078684;

  private static final Gson GSON_0 = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed model by storage key; ConcurrentHashMap rejects null values, so only
   * successful parses end up here.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private SettingsStorage mStorage;

  private ExposedManager mExposedManager;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
                @Override
                public <T> T create(Class<T> cls) {
                    return null;
                }
              };

  private IEnsure iEnsure;

  @Override
  public LowUserLtPromoteTestModel getModel() {
    mExposedManager.markExposed("low_user_lt_promote_test_v2");
    LowUserLtPromoteTestModel value = null;
    // A cache hit skips storage and Gson, so repeated calls return the same instance until
    // updateSettings removes the entry.
    if (mCachedSettings.containsKey("low_user_lt_promote_test_v2")) {
      value = (LowUserLtPromoteTestModel) mCachedSettings.get("low_user_lt_promote_test_v2");
    } else if (mStorage != null && mStorage.contains("low_user_lt_promote_test_v2")) {
      String str = mStorage.getString("low_user_lt_promote_test_v2");
      try {
        // Malformed JSON only prints a stack trace and leaves value null, so the caller gets null,
        // not an exception.
        value = (LowUserLtPromoteTestModel) GSON_0.fromJson(str, new TypeToken<LowUserLtPromoteTestModel>() {
            }.getType());
      }  catch (Exception e) {
        e.printStackTrace();
      }
      // ConcurrentHashMap.put throws on null, so a failed parse is not cached and is retried from
      // storage next call.
      if(value != null) {
        mCachedSettings.put("low_user_lt_promote_test_v2", value);
      }
    }
    return value;
  }

  public ILowUserLtPromoteTestConfigV2$$Impl(SettingsStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedManager.getInstance(AppContextHolder.getContext());
    iEnsure = (IEnsure) ServiceLocator.get(IEnsure.class);
  }

  @Override
  public void updateSettings(SettingsResponse result) {
    SettingsPrefs mmkv = SettingsPrefs.getInstance(AppContextHolder.getContext());
    if (result == null) {
      // Stored config version differs from this build's
      if (VERSION != mmkv.getInt("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2")) {
        result = FieldUtils.parseResult("");
        try {
          // With exposure enabled, the version is recorded only when a response was built;
          // otherwise it is recorded unconditionally.
          if (mExposedManager.isEnabled) {
            if (result != null) {
              mmkv.putInt("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", VERSION);
            }
          } else {
            mmkv.putInt("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", VERSION);
          }
        }catch (Throwable throwable) {
          if (result != null) {
            mmkv.putInt("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        // Versions match: an empty stored value leads to a response built from an empty string
        // rather than a remote fetch.
        if (mmkv.isValueEqual("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", "")) {
          result = FieldUtils.parseResult("");
        } else {
          try {
            // The remote fetch happens only with exposure enabled and no value under the per-class
            // key, which is then removed.
            if (result == null && mExposedManager.isEnabled && !mmkv.contains("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2")) {
              result = SettingsRemote.getInstance(AppContextHolder.getContext()).getSettings("");
              mmkv.remove("low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2");
            }
          } catch (Throwable e) {
            if (iEnsure != null) {
              iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    if (result != null) {
      if (mStorage != null) {
        JSONObject root = result.data;
        // has() guards optString, so an object value such as {"low_user_lt_promote_test_v2":
        // {"a":1}} is stored as the text {"a":1}, which getModel later parses.
        if (root != null && root.has("low_user_lt_promote_test_v2")) {
          mStorage.putString("low_user_lt_promote_test_v2", root.optString("low_user_lt_promote_test_v2"));
          // Without this, getModel would keep returning the old instance instead of parsing the
          // new text.
          mCachedSettings.remove("low_user_lt_promote_test_v2");
        }
        mStorage.apply();
        String etag = result.etag;
        // The etag goes into the shared preferences under the same per-class key that the version
        // checks above read.
        FieldUtils.writeStringField(mmkv.sharedPrefs, "low_user_lt_promote_test_v2_com.fenrivel.novel.ssconfig.settings.ILowUserLtPromoteTestConfigV2", etag);
      }
    }
  }
}
