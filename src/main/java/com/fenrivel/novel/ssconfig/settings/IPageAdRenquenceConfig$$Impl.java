/*
 * Serves the setting stored under page_ad_frequence_v250 as a PageAdFrequenceModel. updateSettings
 * writes the key's JSON text into the SettingsStorage and clears the cached model. The text comes
 * from the given response, or, when the response is null, from one rebuilt from local records or
 * fetched once through SettingsDelegate. getModel parses the stored text with Gson only when
 * nothing is cached, then caches any non-null result. Version markers, fetched flags and raw
 * response text are tracked per key in SettingsSpStore.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.core.settings.model.PageAdFrequenceModel;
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

public class IPageAdRenquenceConfig$$Impl
  implements IPageAdRenquenceConfig
{
  /**
   * Written to the marker key once a rebuild is done; while the stored int differs, each null
   * update takes the rebuild path.
   */
  private static final int VERSION = -744930150;
  private static final Gson GSON;
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
  /**
   * Holds the parsed model under the storage key; filled by getModel and cleared by updateSettings
   * when a response carries the key.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T> T create(Class<T> type) {
      return null;
    }
  };
  private SettingsStorage mStorage;
  private ExposedSettingsManager mExposedManager;
  private IEnsure iEnsure;
  
  /**
   * The exposure manager and IEnsure are looked up once here; a null IEnsure just silences error
   * reports.
   */
  public IPageAdRenquenceConfig$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.get(AppContextHolder.get());
    this.iEnsure = ServiceLocator.get(IEnsure.class);
  }
  
  @Override
  public PageAdFrequenceModel getModel() {
    this.mExposedManager.markExposed("page_ad_frequence_v250");
    PageAdFrequenceModel defValue = null;
    // Returns the cached model without reading storage; since only non-null results are cached, a
    // missing or unreadable value is looked up on every call.
    if (this.mCachedSettings.containsKey("page_ad_frequence_v250"))
    {
      defValue = (PageAdFrequenceModel)this.mCachedSettings.get("page_ad_frequence_v250");
    }
    else
    {
      if (this.mStorage != null && this.mStorage.contains("page_ad_frequence_v250"))
      {
        String temp = this.mStorage.getString("page_ad_frequence_v250");
        
        try
        {
          defValue = (PageAdFrequenceModel)GSON.fromJson(temp, (new TypeToken<PageAdFrequenceModel>()
              {
              }).getType());
        }
        catch (Exception ex)
        {
          // On bad JSON the error is printed and null is returned; nothing is cached.
          ex.printStackTrace();
        }
      }
      if (defValue != null) {
        this.mCachedSettings.put("page_ad_frequence_v250", defValue);
      }
    } 
    return defValue;
  }
  
  @Override
  public void updateSettings(SettingsResponse response) {
    SettingsResponse spReponse;
    String rawText;
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.get());
    // No response given: try to restore one from the local settings store
    if (response == null)
    {
      
      // Marker key example:
      // page_ad_frequence_v250_com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig; a
      // stored int that differs from VERSION triggers the rebuild below.
      if (VERSION != spStore.getInt("page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig")) {
        
        spReponse = SettingsJsonHelper.fromString("");
        
        try {
          if (this.mExposedManager.oneSpEnabled) {
            if (spReponse != null)
            {
              spStore.putInt("page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig", VERSION);
            }
          
          } else {
            
            spStore.putInt("page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig", VERSION);
          } 
          
          response = spReponse;
        }
        catch (Throwable t) {
          
          // If storing the marker threw, the same non-null rule applies, the error is reported and
          // the rebuilt response is still used.
          if (spReponse != null)
          {
            spStore.putInt("page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig", VERSION);
          }
          
          if (this.iEnsure != null)
          {
            this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
          
          response = spReponse;
        }
      
      } else if (spStore.isEmptyValue("page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig", "")) {
        
        // Reached when the marker already matches VERSION but the store reports an empty value for
        // the key; a response is rebuilt again.
        response = SettingsJsonHelper.fromString("");
      }
      else {
        
        try {
          // The shared fetch happens only with oneSpEnabled and only while the key is not yet
          // marked fetched.
          if (response == null && 
            this.mExposedManager.oneSpEnabled && 
            !spStore.isFetched("page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig")) {
            
            response = SettingsDelegate.getInstance(AppContextHolder.get()).getSettings("");
            spStore.markFetched("page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig");
          }
        
        }
        catch (Throwable t) {
          
          // Failures are only reported; response stays null and the storage update below is
          // skipped.
          if (this.iEnsure != null)
          {
            this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
        } 
      } 
    }
    
    if (response != null && this.mStorage != null) {
      
      JSONObject json = response.json;
      
      if (json != null)
      {
        // A response without the key leaves both the stored text and the cached model untouched.
        if (json.has("page_ad_frequence_v250")) {
          
          this.mStorage.putString("page_ad_frequence_v250", json.optString("page_ad_frequence_v250"));
          this.mCachedSettings.remove("page_ad_frequence_v250");
        } 
      }
      this.mStorage.apply();
      rawText = response.rawText;
      // Keeps the raw response text under the marker key, after the storage writes have been
      // applied.
      SettingsJsonHelper.saveValue(spStore.prefs, "page_ad_frequence_v250" + "_" + "com.fenrivel.novel.ssconfig.settings.IPageAdRenquenceConfig", rawText);
    } 
  }
  
  static {
    GSON = new Gson();
  }
}
