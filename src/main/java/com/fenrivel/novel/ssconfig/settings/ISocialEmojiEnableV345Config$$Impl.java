/*
 * Backs ISocialEmojiEnableV345Config for the key "social_emoji_enable_v345". getModel parses the
 * stored JSON string into a SocialEmojiEnableV345Model with Gson and keeps non-null results in
 * mCachedSettings. updateSettings is the only place that replaces that string and evicts the
 * cached model, so a read after an update sees the new value. For a null response, updateSettings
 * reads version, empty-value and fetched flags from SettingsSpStore under a class-qualified key to
 * decide whether to build a response, fetch one once, or write nothing.
 */
package com.fenrivel.novel.ssconfig.settings;

import com.bytedance.services.apm.api.IEnsure;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.app.core.settings.entity.SocialEmojiEnableV345Model;
import lib.generated.outline.helper.SettingsJsonHelper;
import shared.platform.settings.core.runtime.data.SettingsResponse;
import shared.platform.settings.core.runtime.data.SettingsStorage;
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager;
import shared.platform.settings.core.runtime.util.AppContextHolder;
import shared.platform.settings.core.runtime.util.InstanceCreator;
import shared.platform.settings.core.runtime.util.SettingsDelegate;
import shared.platform.settings.core.runtime.util.SettingsSpStore;
import services.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ISocialEmojiEnableV345Config$$Impl implements ISocialEmojiEnableV345Config {
  private static final int VERSION = -1097368529;

  private static final Gson GSON = new Gson();

  private final ConcurrentHashMap<String, Object> mStickySettings = new ConcurrentHashMap<>();

  private final ConcurrentHashMap<String, Object> mTransientSettings = new ConcurrentHashMap<>();

  /**
   * Only non-null parsed models are stored. A missing or unparsable value is read and parsed again
   * each call.
   */
  private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();

  private final InstanceCreator mInstanceCreator = new InstanceCreator() {
    @Override
    public <T>T create(Class<T> type) {
      return null;
    }
  };

  /**
   * May be null, in which case getModel returns null unless a model is cached, and updateSettings
   * writes nothing.
   */
  private SettingsStorage mStorage;

  private ExposedSettingsManager mExposedManager;

  /**
   * Each use is null-checked; with no IEnsure service, caught throwables are dropped.
   */
  private IEnsure iEnsure;

  public ISocialEmojiEnableV345Config$$Impl(SettingsStorage storage) {
    mStorage = storage;
    mExposedManager = ExposedSettingsManager.getInstance(AppContextHolder.getContext());
    iEnsure = ServiceLocator.get(IEnsure.class);
  }

  @Override
  public SocialEmojiEnableV345Model getModel() {
    SocialEmojiEnableV345Model value_;
    // Recorded on each call before the cache check.
    mExposedManager.recordExposure("social_emoji_enable_v345");
    if(mCachedSettings.containsKey("social_emoji_enable_v345")) {
      value_ = (SocialEmojiEnableV345Model) mCachedSettings.get("social_emoji_enable_v345");
    } else {
      SocialEmojiEnableV345Model tempValue = null;
      if (mStorage != null && mStorage.contains("social_emoji_enable_v345")) {
        String jsonValue = mStorage.getString("social_emoji_enable_v345");
        try {
          // A parse error is printed and leaves tempValue null, which is returned and not cached.
          tempValue = GSON.fromJson(jsonValue, new TypeToken<SocialEmojiEnableV345Model>(){}.getType());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      value_ = tempValue;
      if (value_ != null) {
        mCachedSettings.put("social_emoji_enable_v345", value_);
      }
    }
    return value_;
  }

  @Override
  public void updateSettings(SettingsResponse settingsResponse) {
    SettingsSpStore spStore = SettingsSpStore.getInstance(AppContextHolder.getContext());
    if(settingsResponse == null) {
      // If the stored version is not VERSION, a response built with
      // SettingsJsonHelper.emptyResponse is used and VERSION is stored. The catch path stores it
      // too, so the mismatch branch does not repeat for the same stored version.
      if(VERSION != spStore.getVersion("social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
        try {
          if (mExposedManager.exposeEnabled) {
            if (settingsResponse != null) {
              spStore.setVersion("social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config", VERSION);
            }
          } else {
            spStore.setVersion("social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config", VERSION);
          }
        } catch (Throwable throwable) {
          if (settingsResponse != null) {
            spStore.setVersion("social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config", VERSION);
          }
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(throwable,"isUseOneSpForAppSettings error");
          }
        }
      } else if(spStore.hasEmptyValue("social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config", "")) {
        settingsResponse = SettingsJsonHelper.emptyResponse("");
      } else {
        try {
          // Only when exposure is enabled and the key is unmarked. markFetched follows a
          // successful fetchResponse, so a throw leaves the key unmarked and a later call retries.
          if(settingsResponse == null && mExposedManager.exposeEnabled && !spStore.isFetched("social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config")) {
            settingsResponse = SettingsDelegate.getInstance(AppContextHolder.getContext()).fetchResponse("");
            spStore.markFetched("social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config");
          }
        } catch (Throwable e) {
          if (iEnsure != null) {
            iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
          }
        }
      }
    }
    if (settingsResponse != null && mStorage != null) {
      JSONObject json = settingsResponse.json;
      // Only a json with the key updates storage and evicts the cache. For example, a nested
      // object value is stored as its JSON text by optString, then parsed by the next getModel.
      if(json != null && json.has("social_emoji_enable_v345")) {
        mStorage.putString("social_emoji_enable_v345", json.optString("social_emoji_enable_v345"));
        mCachedSettings.remove("social_emoji_enable_v345");
      }
      // Runs for any non-null response, saving the raw JSON under the class-qualified key even
      // when the json lacked the key.
      mStorage.apply();
      String rawJson = settingsResponse.rawJson;
      SettingsJsonHelper.saveRawResponse(spStore.sp, "social_emoji_enable_v345_com.fenrivel.novel.ssconfig.settings.ISocialEmojiEnableV345Config", rawJson);
    }
  }
}
