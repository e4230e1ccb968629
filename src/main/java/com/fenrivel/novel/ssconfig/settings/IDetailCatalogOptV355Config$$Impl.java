/*
 * Stores and serves the detail_catalog_opt_v355 setting. getModel reads a
 * DetailCatalogOptV355Model lazily: first from mCachedSettings, otherwise by Gson-parsing the JSON
 * string held in mStorage, and it caches any non-null result. updateSettings writes new values in.
 * When it is handed a null response, it uses a version int kept in SettingsSpStore to pick a
 * fallback: parse a local response, re-parse when a saved value exists, or migrate once from
 * SettingsDelegate. Both methods share mStorage and the cache, and each stored update evicts the
 * cached model so the next read re-parses.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.novel.settings.model.DetailCatalogOptV355Model;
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
 * Each instance owns its own cache but writes to whatever SettingsStorage it was built with.
 */
public class IDetailCatalogOptV355Config$$Impl
  implements IDetailCatalogOptV355Config
{
  /**
   * Compared with the int saved in SettingsSpStore; any mismatch sends a null-response update down
   * the re-parse branch and writes this value back.
   */
  private static final int VERSION = -692560003;
  
  /**
   * One static Gson instance is reused for every parse in getModel.
   */
  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();

  /**
   * Maps the storage key to the parsed model; getModel fills it and updateSettings removes the
   * entry after storing a new raw value.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();

  private final InstanceCreator mInstanceCreator = new InstanceCreator(){
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };

  /**
   * When null, getModel always returns null and updateSettings stores no setting values, though
   * version bookkeeping still runs.
   */
  private SettingsStorage mStorage;
  private ExposedSettingsManager mExposedManager;
  /**
   * Null-checked before every use, so error reporting is skipped when none was found.
   */
  private IEnsure iEnsure;

  /**
   * Resolves the exposed-settings manager and IEnsure once, so later calls reuse them.
   */
  public IDetailCatalogOptV355Config$$Impl(SettingsStorage storage) {
    mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.get(AppContextHolder.getContext());
    iEnsure = (IEnsure) ServiceLocator.get(IEnsure.class);
  }

  @Override
  public DetailCatalogOptV355Model getModel() {
    // Recorded on every call, before the cache is checked, whether the result is a cache hit or
    // null.
    mExposedManager.record("detail_catalog_opt_v355");
    DetailCatalogOptV355Model value;
    // Cache hit: returns the earlier parsed model without reading storage or running Gson.
    if (mCachedSettings.containsKey("detail_catalog_opt_v355")) {
      value = (DetailCatalogOptV355Model) mCachedSettings
            .get("detail_catalog_opt_v355");
    } else {
      value = null;
      // A missing storage or key leaves value null, and nothing is cached, so a later call checks
      // storage again.
      if (mStorage != null && mStorage.contains("detail_catalog_opt_v355")) {
        String json = mStorage.getString("detail_catalog_opt_v355");
        try {
          // The anonymous TypeToken subclass carries the full model type to Gson.
          value = GSON.fromJson(json, new TypeToken<DetailCatalogOptV355Model>(){}.getType());
        } catch (Exception e) {
          // Malformed JSON is only printed, so the caller gets null instead of an exception.
          e.printStackTrace();
        }
      }
      // Only non-null models are cached, since ConcurrentHashMap rejects null values and a later
      // update may supply real data.
      if (value != null) {
        mCachedSettings.put("detail_catalog_opt_v355", value);
      }
    }
    return value;
  }
  
  /**
   * Accepts a fresh response, or null to rebuild one locally; either way the closing block copies
   * this key into mStorage and saves the response text.
   */
  @Override
  public void updateSettings(SettingsResponse settingsResponse) {
    // This store holds the version int, the migration flag and the saved text, all under the key
    // string "detail_catalog_opt_v355_" plus the interface name.
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    // 读取版本
    if (settingsResponse == null) {
      final int version = spStore.getInt(
              "detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config");
      // A stored int unequal to VERSION means the saved data is stale; an equal int falls through
      // to the hasValue or migration checks.
      if (VERSION != version) {
        final String jsonString = "";
        // The parsed result becomes the response that the save block below writes out.
        settingsResponse = SettingsJsonHelper.parseResponse(jsonString);
        try {
          // With useOneSp set, the version is recorded only when parsing produced a response, so a
          // failed parse is tried again on the next null call.
          if (mExposedManager.useOneSp) {
            if (settingsResponse != null) {
              spStore.putInt("detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config", VERSION);
            }
          } else {
            spStore.putInt("detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config", VERSION);
          }
        } catch (Throwable t) {
          // If anything in the try throws, the version is still recorded when a response exists,
          // and the Throwable is reported instead of propagated.
          if (settingsResponse != null) {
            spStore.putInt("detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        }

      } else if (spStore.hasValue("detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config", "")) {
        final String jsonString = "";
        // When hasValue reports a saved value for this key, a response is parsed again so the save
        // block rewrites storage from it.
        final SettingsResponse newSettings = SettingsJsonHelper.parseResponse(jsonString);
        settingsResponse = newSettings;
      } else {

        try {
          // Last fallback: it runs only when useOneSp is set and the key is not yet migrated,
          // pulling the response from SettingsDelegate.
          if (
          settingsResponse == null
          && mExposedManager.useOneSp 
              && !spStore.isMigrated("detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config")) {
            final SettingsResponse newSettings = SettingsDelegate.getInstance(AppContextHolder.getContext())
                  .getValue("");
            settingsResponse = newSettings;
            // Marked after getValue returns, so if getValue throws, the key stays unmigrated and
            // the step is retried later.
            spStore.markMigrated("detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config");
          }
        } catch (Throwable t) {
          // Reported, not rethrown; if getValue threw, settingsResponse is still null and the save
          // block is skipped.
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
      // A response without this key leaves both the stored string and the cached model as they
      // were.
      if (json != null && json.has("detail_catalog_opt_v355")) {
        // optString turns a nested object into its JSON text, which getModel later parses back
        // with Gson.
        mStorage.putString("detail_catalog_opt_v355",
                json.optString("detail_catalog_opt_v355"));
        // Evicting the cached model forces the next getModel to parse the new text.
        mCachedSettings.remove("detail_catalog_opt_v355");
      }
      // Called even when this key was absent from the response.
      mStorage.apply();
      final String jsonString = settingsResponse.text;
      // The whole response text is saved under the same key string used for the version and the
      // migration flag.
      SettingsJsonHelper.saveJson(spStore.prefs, "detail_catalog_opt_v355_" + "com.fenrivel.novel.ssconfig.settings.IDetailCatalogOptV355Config", jsonString);
    }
  }
}
