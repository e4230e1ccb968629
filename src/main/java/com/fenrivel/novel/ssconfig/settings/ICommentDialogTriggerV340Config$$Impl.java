/*
 * Provides the comment-dialog trigger model by reading JSON text from a SettingsStorage and
 * caching the Gson-parsed object. updateSettings stores the text found under
 * comment_dialog_trigger_v340 and evicts the cached object, so the next getModel call parses fresh
 * data. With a null response, SettingsSpStore state decides the source: a version check first,
 * then a stored-value check, then a one-time fetch guarded by a mark.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bundled.app.base.feature.config.CommentDialogTriggerModel;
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

public class ICommentDialogTriggerV340Config$$Impl implements ICommentDialogTriggerV340Config {
  private static final int VERSION = 1776580503;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Maps the storage key to its parsed model. Only non-null models are stored, and the entry is
   * evicted whenever updateSettings writes new text.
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

  public ICommentDialogTriggerV340Config$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.get(AppContextHolder.get());
    mListener = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public CommentDialogTriggerModel getModel() {
    mExposedManager.record("comment_dialog_trigger_v340");
    CommentDialogTriggerModel result = null;
    if (mCachedSettings.containsKey("comment_dialog_trigger_v340")) {
      result = (CommentDialogTriggerModel) mCachedSettings.get("comment_dialog_trigger_v340");
    } else {
      if (mStorage != null && mStorage.contains("comment_dialog_trigger_v340")) {
        String resultString = mStorage.getString("comment_dialog_trigger_v340");
        try {
          // If the text does not parse into the model type, the exception is printed and result
          // stays null.
          result = (CommentDialogTriggerModel) GSON.fromJson(resultString, new TypeToken<CommentDialogTriggerModel>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Leaving a null result uncached means storage is read again on every call until parsing
      // succeeds.
      if (result != null) {
        mCachedSettings.put("comment_dialog_trigger_v340",result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.get(AppContextHolder.get());
    if (response == null) {
      // When the saved version is not VERSION, a response is parsed locally and VERSION is saved.
      // From then on, null calls go to the else branch.
      if (VERSION != settingsSpStore.getVersion("comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config")) {
        response = SettingsJsonHelper.parse("");
        try {
          // VERSION is saved only for a non-null response when exposure is enabled. Without
          // exposure it is saved either way.
          if (mExposedManager.enabled) {
            if (response != null) {
              settingsSpStore.putVersion("comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config", VERSION);
            }
          } else {
            settingsSpStore.putVersion("comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config", VERSION);
          }
        } catch (Throwable e) {
          if (response != null) {
            settingsSpStore.putVersion("comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config", VERSION);
          }
          if (mListener != null) {
            mListener.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (settingsSpStore.hasValue("comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config", "")) {
          response = SettingsJsonHelper.parse("");
        } else {
          try {
            if (response == null) {
              // Fetches only when exposure is enabled and the key is unmarked. Marking it
              // afterwards stops later fetches.
              if (mExposedManager.enabled && !settingsSpStore.isMarked("comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config")) {
                response = SettingsDelegate.get(AppContextHolder.get()).fetch("");
                settingsSpStore.mark("comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config");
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
    // With no response or no storage, settings text and cache stay as they are.
    if (response != null && mStorage != null) {
      JSONObject json = response.json;
      if (json != null && json.has("comment_dialog_trigger_v340")) {
        // The value is written as text via optString. Object values become JSON strings that
        // getModel parses back.
        mStorage.putString("comment_dialog_trigger_v340", json.optString("comment_dialog_trigger_v340"));
        // Evicting the cached model ensures the next getModel returns the new value, not the old
        // object.
        mCachedSettings.remove("comment_dialog_trigger_v340");
      }
      mStorage.apply();
      String etag = response.etag;
      // Records the response etag under the per-key name in SettingsSpStore preferences.
      SettingsJsonHelper.store(settingsSpStore.prefs, "comment_dialog_trigger_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogTriggerV340Config", etag);
    }
  }
}
