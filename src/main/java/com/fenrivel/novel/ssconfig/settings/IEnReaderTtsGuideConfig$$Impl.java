/*
 * Manages the setting stored under en_reader_tts_guide_v240 and serves it as an
 * EnReaderTtsGuideModel. getModel prefers mCachedSettings and falls back to Gson-parsing the
 * stored JSON string, caching only non-null models. updateSettings brings in new data. On a null
 * response, it compares a version int in SettingsSpStore to choose a local parse, a re-parse when
 * a saved value exists, or a one-time migration from SettingsDelegate. Storing a new value evicts
 * the cached model, which ties the write path to the next read.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.novel.settings.reader.EnReaderTtsGuideModel;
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

/**
 * Holds a per-instance cache over the SettingsStorage supplied to the constructor.
 */
public class IEnReaderTtsGuideConfig$$Impl
  implements IEnReaderTtsGuideConfig
{
  /**
   * If the int saved in SettingsSpStore differs from this, a null-response update re-parses and
   * saves this value.
   */
  private static final int VERSION = -1293426931;
  
  /**
   * Single parser reused by all getModel calls.
   */
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();

  /**
   * Storage key to parsed model; updateSettings clears the entry whenever it stores a new raw
   * value.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  /**
   * With no storage, getModel yields null and updateSettings stores no values; the version logic
   * still runs.
   */
  private SettingsStorage mStorage;
  private ExposedSettingsManager mExposedManager;
  /**
   * Used only after a null check.
   */
  private IEnsure iEnsure;

  /**
   * The manager and IEnsure are looked up here once and shared by both methods.
   */
  public IEnReaderTtsGuideConfig$$Impl(SettingsStorage storage) {
    mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.get(AppContextHolder.getContext());
    iEnsure = (IEnsure) ServiceLocator.get(IEnsure.class);
  }

  @Override
  public EnReaderTtsGuideModel getModel() {
    // Note the key is en_reader_tts_guide_v240, not derived from the class name; the access is
    // recorded before any lookup.
    mExposedManager.record("en_reader_tts_guide_v240");
    EnReaderTtsGuideModel value;
    // Cache hit returns the model from an earlier parse directly.
    if (mCachedSettings.containsKey("en_reader_tts_guide_v240")) {
      value = (EnReaderTtsGuideModel) mCachedSettings
            .get("en_reader_tts_guide_v240");
    } else {
      value = null;
      // Without storage or a stored key, null is returned and not cached, so later calls retry.
      if (mStorage != null && mStorage.contains("en_reader_tts_guide_v240")) {
        String json = mStorage.getString("en_reader_tts_guide_v240");
        try {
          // The TypeToken subclass tells Gson which model type to build.
          value = GSON.fromJson(json, new TypeToken<EnReaderTtsGuideModel>(){}.getType());
        } catch (Exception e) {
          // Parse errors are printed and the method returns null.
          e.printStackTrace();
        }
      }
      // Null is not stored, since ConcurrentHashMap rejects null values and an empty slot allows a
      // retry.
      if (value != null) {
        mCachedSettings.put("en_reader_tts_guide_v240", value);
      }
    }
    return value;
  }
  
  /**
   * Takes a response, or null to rebuild one; the final block stores this key's value and the
   * response text.
   */
  @Override
  public void updateSettings(SettingsResponse settingsResponse) {
    // Version int, migration flag and saved text share the key "en_reader_tts_guide_v240_" plus
    // the interface name.
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    // 读取版本
    if (settingsResponse == null) {
      final int version = spStore.getInt(
              "en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig");
      // A stale version enters this branch; a matching one falls through to the hasValue and
      // migration checks.
      if (VERSION != version) {
        final String jsonString = "";
        // The response from this parse is what the save block persists.
        settingsResponse = SettingsJsonHelper.parseResponse(jsonString);
        try {
          // With useOneSp set, the version is written only on a successful parse, so a null result
          // retries next time; otherwise it is always written.
          if (mExposedManager.useOneSp) {
            if (settingsResponse != null) {
              spStore.putInt("en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig", VERSION);
            }
          } else {
            spStore.putInt("en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig", VERSION);
          }
        } catch (Throwable t) {
          // Any Throwable still triggers the version write when a response exists, and it is then
          // reported without propagating.
          if (settingsResponse != null) {
            spStore.putInt("en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }

      } else if (spStore.hasValue("en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig", "")) {
        final String jsonString = "";
        // hasValue found a saved entry, so a response is parsed again for the save block.
        final SettingsResponse newSettings = SettingsJsonHelper.parseResponse(jsonString);
        settingsResponse = newSettings;
      } else {

        try {
          // One-time fallback under useOneSp for an unmigrated key: the response comes from
          // SettingsDelegate.
          if (
          settingsResponse == null
          && mExposedManager.useOneSp 
              && !spStore.isMigrated("en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig")) {
            final SettingsResponse newSettings = SettingsDelegate.getInstance(AppContextHolder.getContext())
                  .getValue("");
            settingsResponse = newSettings;
            // Marked only after a successful read, so a throwing getValue leaves the step to
            // retry.
            spStore.markMigrated("en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig");
          }
        } catch (Throwable t) {
          // Reported, not rethrown; a throw from getValue leaves settingsResponse null and skips
          // the save.
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    JSONObject json = null;
    // 保存配置到存储
    if (settingsResponse != null && mStorage != null) {
      json = settingsResponse.json;
      // Only a response containing the key replaces the stored string and evicts the cache.
      if (json != null && json.has("en_reader_tts_guide_v240")) {
        // optString keeps an object value as JSON text for getModel to parse.
        mStorage.putString("en_reader_tts_guide_v240",
                json.optString("en_reader_tts_guide_v240"));
        // The next getModel call parses the fresh string.
        mCachedSettings.remove("en_reader_tts_guide_v240");
      }
      // Called regardless of whether this key was written.
      mStorage.apply();
      final String jsonString = settingsResponse.text;
      // Saves the full response text under the key string shared with the version and the
      // migration flag.
      SettingsJsonHelper.saveJson(spStore.prefs, "en_reader_tts_guide_v240_" + "com.fenrivel.novel.ssconfig.settings.IEnReaderTtsGuideConfig", jsonString);
    }
  }
}
