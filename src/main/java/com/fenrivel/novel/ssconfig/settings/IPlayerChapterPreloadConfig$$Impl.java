/*
 * Serves the setting stored under player_chapter_preload as a PlayerChapterPreloadModel through
 * getConfig. updateSettings copies the key's JSON text into the SettingsStorage and removes the
 * cached model. The text comes from the given response, or, when the response is null, from one
 * rebuilt from local records or fetched once through SettingsDelegate. getConfig reads the cache
 * first and otherwise parses the stored text with Gson, caching any non-null result. Both methods
 * share mCachedSettings and the storage, while SettingsSpStore keeps the per-key version marker,
 * fetched flag and raw text.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import lib.app.core.settings.model.PlayerChapterPreloadModel;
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

public class IPlayerChapterPreloadConfig$$Impl
  implements IPlayerChapterPreloadConfig
{
  /**
   * Compared with the int under the marker key; any mismatch sends a null update down the rebuild
   * path, which then records this value.
   */
  private static final int VERSION = -349044039;
  private static final Gson GSON;
  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap();
  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap();
  /**
   * Maps the storage key to the last parsed model; getConfig fills it and updateSettings clears it
   * when new text arrives.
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
   * Storage may be null; getConfig then returns only cached models and updateSettings skips
   * writing setting text.
   */
  public IPlayerChapterPreloadConfig$$Impl(SettingsStorage storage) {
    this.mStorage = storage;
    this.mExposedManager = ExposedSettingsManager.get(AppContextHolder.get());
    this.iEnsure = ServiceLocator.get(IEnsure.class);
  }
  
  @Override
  public PlayerChapterPreloadModel getConfig() {
    this.mExposedManager.markExposed("player_chapter_preload");
    PlayerChapterPreloadModel defValue = null;
    // A cached model is returned without reading storage; only non-null results are cached, so a
    // missing or unparsable value is looked up on every call.
    if (this.mCachedSettings.containsKey("player_chapter_preload"))
    {
      defValue = (PlayerChapterPreloadModel)this.mCachedSettings.get("player_chapter_preload");
    }
    else
    {
      if (this.mStorage != null && this.mStorage.contains("player_chapter_preload"))
      {
        String temp = this.mStorage.getString("player_chapter_preload");
        
        try
        {
          defValue = (PlayerChapterPreloadModel)GSON.fromJson(temp, (new TypeToken<PlayerChapterPreloadModel>()
              {
              }).getType());
        }
        catch (Exception ex)
        {
          // Bad JSON is only printed; null goes back to the caller and nothing is cached.
          ex.printStackTrace();
        }
      }
      if (defValue != null) {
        this.mCachedSettings.put("player_chapter_preload", defValue);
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
      
      // The marker key is
      // player_chapter_preload_com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig; a
      // stored int other than VERSION means the response is rebuilt here.
      if (VERSION != spStore.getInt("player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig")) {
        
        spReponse = SettingsJsonHelper.fromString("");
        
        try {
          // Under oneSpEnabled the marker is stored only for a non-null rebuild, so a failed
          // rebuild is retried; otherwise it is stored regardless.
          if (this.mExposedManager.oneSpEnabled) {
            if (spReponse != null)
            {
              spStore.putInt("player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig", VERSION);
            }
          
          } else {
            
            spStore.putInt("player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig", VERSION);
          } 
          
          response = spReponse;
        }
        catch (Throwable t) {
          
          if (spReponse != null)
          {
            spStore.putInt("player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig", VERSION);
          }
          
          if (this.iEnsure != null)
          {
            this.iEnsure.ensureNotReachHere(t, "isUseOneSpForAppSettings error");
          }
          
          response = spReponse;
        }
      
      } else if (spStore.isEmptyValue("player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig", "")) {
        
        response = SettingsJsonHelper.fromString("");
      }
      else {
        
        try {
          // The shared settings are fetched at most once per marker key; markFetched comes after
          // the fetch, so a throwing fetch is retried on a later null update.
          if (response == null && 
            this.mExposedManager.oneSpEnabled && 
            !spStore.isFetched("player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig")) {
            
            response = SettingsDelegate.getInstance(AppContextHolder.get()).getSettings("");
            spStore.markFetched("player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig");
          }
        
        }
        catch (Throwable t) {
          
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
        // Only a response carrying the key replaces the stored text, and removing the cached model
        // forces getConfig to reparse.
        if (json.has("player_chapter_preload")) {
          
          this.mStorage.putString("player_chapter_preload", json.optString("player_chapter_preload"));
          this.mCachedSettings.remove("player_chapter_preload");
        } 
      }
      // Applies pending storage writes even when the key was absent, then saves the raw response
      // text under the marker key.
      this.mStorage.apply();
      rawText = response.rawText;
      SettingsJsonHelper.saveValue(spStore.prefs, "player_chapter_preload" + "_" + "com.fenrivel.novel.ssconfig.settings.IPlayerChapterPreloadConfig", rawText);
    } 
  }
  
  static {
    GSON = new Gson();
  }
}
