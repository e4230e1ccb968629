/*
 * Serves the ViewFountain_reader setting as a ViewFountainModel and refreshes its stored JSON.
 * updateSettings takes a server response; when it is given null, it picks a local, reloaded or
 * fallback response based on a stored version number. It then writes the field's raw string into
 * SettingsStorage and evicts the cached model. getModel marks the field exposed, then returns the
 * cached model or parses the stored string with Gson and caches a non-null result. The two methods
 * share mStorage and mCachedSettings, so a model is parsed again only after an update removes it.
 */
package com.fenrivel.novel.ssconfig.settings.v467;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.app.feature.config.model.pb.ViewFountainModel;
import lib.sdk.settings.core.service.registry.ServiceRegistry;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import settingsexposure.ExposedManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import common.platform.settings.sdk.store.local.SettingsFallback;
import common.platform.settings.sdk.store.local.SharedSettings;
import common.tools.code.helper.FieldUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class IViewFountainReaderConfig$$Impl implements IViewFountainReaderConfig {
  /**
   * Compared with the version recorded in SharedSettings; a mismatch makes updateSettings load
   * local settings, after which this value is recorded.
   */
  private static final int VERSION = 440586601;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<String, Object>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<String, Object>();

  /**
   * Holds parsed models by field name. getModel fills it and updateSettings removes the entry
   * whenever a new string is stored, so the next read parses again.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<String, Object>();

  private ExposedManager mExposedManager;

  private IEnsure iEnsure;

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  private SettingsStorage mStorage;

  @Override
  public ViewFountainModel getModel() {
    String fieldName = "ViewFountain_reader";
    mExposedManager.markExposed(fieldName);
    ViewFountainModel result;
    if (mCachedSettings.containsKey(fieldName)) {
      result = (ViewFountainModel) mCachedSettings.get(fieldName);
    } else  {
      result = null;
      // A missing key or null storage leaves result null. A string Gson cannot parse is printed
      // and also yields null.
      if (mStorage != null && mStorage.contains(fieldName)) {
        final String value = mStorage.getString(fieldName);
        try {
          result = GSON.fromJson(value, new TypeToken<ViewFountainModel>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      // Null is not cached, so a missing or unparseable value is looked up again on every call.
      if (result != null) {
        mCachedSettings.put(fieldName, result);
      }
    }
    return result;
  }

  public IViewFountainReaderConfig$$Impl(SettingsStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedManager.getInstance(AppContextHolder.getContext());
    iEnsure = (IEnsure) ServiceRegistry.getService(IEnsure.class);
  }

  @Override
  public void updateSettings(SettingsResponse update) {
    SharedSettings sharedSettings = SharedSettings.getInstance(AppContextHolder.getContext());
    // With no response given, a local source is chosen. A version mismatch loads local settings, a
    // requested reload loads them too, and otherwise a one-time migration may pull from
    // SettingsFallback.
    if (update == null) {
      if (VERSION != sharedSettings.getVersion("ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig")) {
        update = FieldUtils.loadLocalSettings("");
        try {
          // Under useOneSp the version is recorded only when local settings actually loaded, so a
          // failed load is retried next time; otherwise it is recorded regardless.
          if (mExposedManager.useOneSp) {
            if (update != null) {
              sharedSettings.setVersion("ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig", VERSION);
            }
          } else {
            sharedSettings.setVersion("ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig", VERSION);
          }
        } catch (Throwable throwable) {
          // If anything in the block throws, the version is still recorded when a response was
          // loaded, and the throwable is reported.
          if (update != null) {
            sharedSettings.setVersion("ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      } else if (sharedSettings.needsReload("ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig", "")) {
        update = FieldUtils.loadLocalSettings("");
      } else {
        try {
          // setMigrated runs only after loadSettings returns, so a load that throws leaves the
          // migration to be tried again.
          if (update == null && mExposedManager.useOneSp && !sharedSettings.isMigrated("ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig")) {
            update = SettingsFallback.getInstance(AppContextHolder.getContext()).loadSettings("");
            sharedSettings.setMigrated("ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig");
          }
        } catch (Throwable throwable) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    if (update != null && mStorage != null) {
      JSONObject jsonSettings = update.jsonSettings;
      final String fieldName = "ViewFountain_reader";
      // Only a response that carries the key overwrites the stored string, and the cached model is
      // dropped so getModel parses the new value.
      if (jsonSettings != null && jsonSettings.has(fieldName)) {
        mStorage.putString(fieldName, jsonSettings.optString(fieldName));
        mCachedSettings.remove(fieldName);
      }
      // apply runs even when the key was absent, and the response's version string is then stored
      // under the long per-interface key.
      mStorage.apply();
      String version = update.version;
      FieldUtils.putStringAndApply(sharedSettings.prefsEditor, "ViewFountain_reader_com.fenrivel.novel.ssconfig.settings.v467.IViewFountainReaderConfig", version);
    }
  }
}
