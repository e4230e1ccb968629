/*
 * Supplies the comment-dialog interval model from a SettingsStorage, parsed lazily and held in
 * memory. updateSettings copies the JSON text found under comment_dialog_interval_v340 into
 * storage and clears the in-memory copy. getModel re-parses that text with Gson on its next call.
 * When updateSettings receives null, it checks a stored version, a stored value and a fetch mark
 * in SettingsSpStore, in that order, to decide whether to build a response locally or request one.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bundled.app.base.feature.config.CommentDialogIntervalModel;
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

public class ICommentDialogIntervalV340Config$$Impl implements ICommentDialogIntervalV340Config {
  private static final int VERSION = -936931300;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Caches the parsed model by storage key. Entries are always non-null, and updateSettings
   * removes them when new text arrives.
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
   * A null storage is accepted. Then getModel always returns null and updateSettings never writes
   * settings text.
   */
  public ICommentDialogIntervalV340Config$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.get(AppContextHolder.get());
    mListener = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public CommentDialogIntervalModel getModel() {
    mExposedManager.record("comment_dialog_interval_v340");
    CommentDialogIntervalModel result = null;
    if (mCachedSettings.containsKey("comment_dialog_interval_v340")) {
      result = (CommentDialogIntervalModel) mCachedSettings.get("comment_dialog_interval_v340");
    } else {
      if (mStorage != null && mStorage.contains("comment_dialog_interval_v340")) {
        String resultString = mStorage.getString("comment_dialog_interval_v340");
        try {
          // Any parse failure is printed and leaves result null. getModel returns null in that
          // case rather than throwing.
          result = (CommentDialogIntervalModel) GSON.fromJson(resultString, new TypeToken<CommentDialogIntervalModel>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Only successful parses are cached. After a failure, every call goes back to storage.
      if (result != null) {
        mCachedSettings.put("comment_dialog_interval_v340",result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.get(AppContextHolder.get());
    if (response == null) {
      // A version different from VERSION means a local response is built by parsing and VERSION is
      // recorded. The next null call then skips to the else branch.
      if (VERSION != settingsSpStore.getVersion("comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config")) {
        response = SettingsJsonHelper.parse("");
        try {
          // When exposure is enabled, VERSION is written only for a non-null parsed response. When
          // it is disabled, VERSION is written every time.
          if (mExposedManager.enabled) {
            if (response != null) {
              settingsSpStore.putVersion("comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config", VERSION);
            }
          } else {
            settingsSpStore.putVersion("comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config", VERSION);
          }
        } catch (Throwable e) {
          if (response != null) {
            settingsSpStore.putVersion("comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config", VERSION);
          }
          if (mListener != null) {
            mListener.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (settingsSpStore.hasValue("comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config", "")) {
          response = SettingsJsonHelper.parse("");
        } else {
          try {
            if (response == null) {
              // A fetch happens only while the key is unmarked. Setting the mark right after stops
              // repeated fetches on later calls.
              if (mExposedManager.enabled && !settingsSpStore.isMarked("comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config")) {
                response = SettingsDelegate.get(AppContextHolder.get()).fetch("");
                settingsSpStore.mark("comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config");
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
    // Without a response or a storage, nothing is written and the cache is kept.
    if (response != null && mStorage != null) {
      JSONObject json = response.json;
      if (json != null && json.has("comment_dialog_interval_v340")) {
        // optString turns the value into text, so an object is stored as a JSON string for
        // getModel.
        mStorage.putString("comment_dialog_interval_v340", json.optString("comment_dialog_interval_v340"));
        // Clearing the cache makes the next getModel parse the updated text.
        mCachedSettings.remove("comment_dialog_interval_v340");
      }
      mStorage.apply();
      String etag = response.etag;
      // Saves the response etag under the per-key name in SettingsSpStore preferences, after the
      // storage apply.
      SettingsJsonHelper.store(settingsSpStore.prefs, "comment_dialog_interval_v340_com.fenrivel.novel.ssconfig.settings.ICommentDialogIntervalV340Config", etag);
    }
  }
}
