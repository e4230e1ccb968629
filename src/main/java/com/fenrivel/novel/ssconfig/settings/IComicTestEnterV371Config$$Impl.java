/*
 * Serves the comic test-enter settings model out of a key-value SettingsStorage and keeps one
 * parsed copy in memory. updateSettings writes the raw JSON text for key comic_test_enter_v371
 * into storage and drops the cached copy. The next getModel call then parses that text with Gson
 * and caches the result. For a null response, a per-key version, a stored-value check and a
 * one-time mark in SettingsSpStore decide whether to build a response locally or fetch one.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import bundled.app.base.feature.config.ComicTestEnterModel;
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

public class IComicTestEnterV371Config$$Impl implements IComicTestEnterV371Config {
  private static final int VERSION = -337316089;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Holds the parsed model under the storage key. Only non-null models are put here, and
   * updateSettings removes the entry whenever new text is written.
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

  public IComicTestEnterV371Config$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    mExposedManager = ExposedSettingsManager.get(AppContextHolder.get());
    mListener = ServiceLocator.getService(IEnsure.class);
  }

  @Override
  public ComicTestEnterModel getModel() {
    mExposedManager.record("comic_test_enter_v371");
    ComicTestEnterModel result = null;
    if (mCachedSettings.containsKey("comic_test_enter_v371")) {
      result = (ComicTestEnterModel) mCachedSettings.get("comic_test_enter_v371");
    } else {
      if (mStorage != null && mStorage.contains("comic_test_enter_v371")) {
        String resultString = mStorage.getString("comic_test_enter_v371");
        try {
          // Malformed JSON or a type mismatch is printed and leaves result null, so the caller
          // gets null instead of an exception.
          result = (ComicTestEnterModel) GSON.fromJson(resultString, new TypeToken<ComicTestEnterModel>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // A null result is not cached, so each later call reads and parses storage again until valid
      // text is there.
      if (result != null) {
        mCachedSettings.put("comic_test_enter_v371",result);
      }
    }
    return result;
  }

  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsSpStore settingsSpStore = SettingsSpStore.get(AppContextHolder.get());
    if (response == null) {
      // The versions differ here, so a response is built by parsing and VERSION is saved. Once it
      // is saved, the next null-response call takes the else branch.
      if (VERSION != settingsSpStore.getVersion("comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config")) {
        response = SettingsJsonHelper.parse("");
        try {
          // With exposure enabled, VERSION is saved only if parsing produced a response. Otherwise
          // it is saved unconditionally.
          if (mExposedManager.enabled) {
            if (response != null) {
              settingsSpStore.putVersion("comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config", VERSION);
            }
          } else {
            settingsSpStore.putVersion("comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config", VERSION);
          }
        } catch (Throwable e) {
          if (response != null) {
            settingsSpStore.putVersion("comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config", VERSION);
          }
          if (mListener != null) {
            mListener.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      } else {
        if (settingsSpStore.hasValue("comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config", "")) {
          response = SettingsJsonHelper.parse("");
        } else {
          try {
            if (response == null) {
              // Marking the key right after the fetch keeps later null-response calls from
              // fetching again while the mark is present.
              if (mExposedManager.enabled && !settingsSpStore.isMarked("comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config")) {
                response = SettingsDelegate.get(AppContextHolder.get()).fetch("");
                settingsSpStore.mark("comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config");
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
    // Needs both a response and a storage. If either is null, neither storage nor the cache
    // changes.
    if (response != null && mStorage != null) {
      JSONObject json = response.json;
      if (json != null && json.has("comic_test_enter_v371")) {
        // optString saves the value's text form, so an object value is stored as serialized JSON
        // for getModel to parse.
        mStorage.putString("comic_test_enter_v371", json.optString("comic_test_enter_v371"));
        // Dropping the cached model forces the next getModel to parse the new text rather than
        // return the old object.
        mCachedSettings.remove("comic_test_enter_v371");
      }
      mStorage.apply();
      String etag = response.etag;
      SettingsJsonHelper.store(settingsSpStore.prefs, "comic_test_enter_v371_com.fenrivel.novel.ssconfig.settings.IComicTestEnterV371Config", etag);
    }
  }
}
