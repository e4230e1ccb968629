/*
 * Exposes the comment-enable configuration model read from a SettingsStorage under key
 * comment_enable_v250, parsing it once with Gson and caching the object. updateSettings stores new
 * JSON text for that key and removes the cached object, so the next getCommentEnableConfigModel
 * call parses again. For a null response, SettingsSpStore's version, stored-value and mark checks
 * decide whether a local response is built or one is fetched.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bundled.app.base.feature.comment.CommentEnableConfigModel;
import services.ServiceLocator;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import lib.generated.outline.helper.SettingsJsonHelper;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ICommentEnableConfig$$Impl implements ICommentEnableConfig {
  private static final int VERSION = 1100130675;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Keeps the parsed model under its storage key. Only non-null values are put in, and
   * updateSettings removes the entry on each write.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private SettingsStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  private IEnsure mListener;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> clazz) {
      return null;
    }
  };

  /**
   * Resolves the exposure manager and IEnsure once. With a null storage, reads yield null and
   * updates write no settings text.
   */
  public ICommentEnableConfig$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.get(AppContextHolder.get());
    mListener = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public CommentEnableConfigModel getCommentEnableConfigModel() {
    mExposedManager.record("comment_enable_v250");
    CommentEnableConfigModel result = null;
    if (mCachedSettings.containsKey("comment_enable_v250")) {
      result = (CommentEnableConfigModel) mCachedSettings.get("comment_enable_v250");
    } else {
      if (mStorage != null && mStorage.contains("comment_enable_v250")) {
        String resultString = mStorage.getString("comment_enable_v250");
        try {
          // Parsing errors are printed and swallowed, so the method returns null for unreadable
          // text.
          result = (CommentEnableConfigModel) GSON.fromJson(resultString, new TypeToken<CommentEnableConfigModel>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null results are not cached, so the next call reads storage again.
      if (result != null) {
        mCachedSettings.put("comment_enable_v250",result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.get(AppContextHolder.get());
    if (response == null) {
      // On a version mismatch, a response is built by parsing and VERSION is stored. Later null
      // calls then use the else branch.
      if (VERSION != settingsSpStore.getVersion("comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig")) {
        response = SettingsJsonHelper.parse("");
        try {
          // With exposure enabled, storing VERSION requires a non-null response. Otherwise VERSION
          // is stored regardless.
          if (mExposedManager.enabled) {
            if (response != null) {
              settingsSpStore.putVersion("comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig", VERSION);
            }
          } else {
            settingsSpStore.putVersion("comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig", VERSION);
          }
        } catch (Throwable e) {
          if (response != null) {
            settingsSpStore.putVersion("comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig", VERSION);
          }
          if (mListener != null) {
            mListener.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (settingsSpStore.hasValue("comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig", "")) {
          response = SettingsJsonHelper.parse("");
        } else {
          try {
            if (response == null) {
              // The remote fetch runs only while the key is unmarked. The mark set next prevents
              // repeat fetches.
              if (mExposedManager.enabled && !settingsSpStore.isMarked("comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig")) {
                response = SettingsDelegate.get(AppContextHolder.get()).fetch("");
                settingsSpStore.mark("comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig");
              }
            }
          } catch (Throwable e) {
            if (mListener != null) {
              mListener.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
            }
          }
        }
      }
    }
    // Nothing is written or evicted unless both a response and a storage exist.
    if (response != null && mStorage != null) {
      JSONObject json = response.json;
      if (json != null && json.has("comment_enable_v250")) {
        // optString stores the text form, so an object value is kept as a JSON string for later
        // parsing.
        mStorage.putString("comment_enable_v250", json.optString("comment_enable_v250"));
        // Removing the cached model makes the next read parse the new text.
        mCachedSettings.remove("comment_enable_v250");
      }
      mStorage.apply();
      String etag = response.etag;
      SettingsJsonHelper.store(settingsSpStore.prefs, "comment_enable_v250_com.fenrivel.novel.ssconfig.settings.ICommentEnableConfig", etag);
    }
  }
}
