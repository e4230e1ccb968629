/*
 * Persists the short_player_v542_subtitle_text_size setting from a settings response into
 * mStorage, and serves it as a Gson-parsed model with a memory cache. When updateSettings receives
 * null, a marker kept in the local store decides whether and how often it fetches a response on
 * its own. The resulting response is written for this key, and its raw form is snapshotted under a
 * signature key. getModel prefers mCachedSettings and otherwise parses and caches the stored
 * string. Updates that write the key evict the cached model, so reads after an update see the new
 * value.
 */
package com.fenrivel.novel.ssconfig.settings.v542

import shared.platform.settings.core.runtime.data.SettingsResponse as SettingsResult
import shared.platform.settings.core.runtime.data.SettingsStorage

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager

import settingsruntime.AppContextProvider
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingsruntime.LocalSettingsStore
import settingscore.SettingsFetcher

import services.ServiceLocator

import java.util.concurrent.ConcurrentHashMap

/**
 * When mStorage is null, updates store nothing for this key and getModel returns null unless a
 * model was already cached.
 */
class `IShortPlayerV542SubtitleTextSizeConfig$$Impl`(
    private var mStorage: SettingsStorage?,
) : IShortPlayerV542SubtitleTextSizeConfig {

    /**
     * A provided response bypasses the marker checks; a null one may be replaced by a fetched
     * response.
     */
    override fun updateSettings(settingsResult: SettingsResult?) {
        var srtmp = settingsResult
        val sp = LocalSettingsStore.obtain(AppContextProvider.context())
        val ss = mStorage
        // Without a passed-in result, fall back to the locally fetched settings depending on the stored version marker
        if (srtmp == null) {
            val storageSig = "short_player_v542_subtitle_text_size_com.fenrivel.novel.ssconfig.settings.v542.IShortPlayerV542SubtitleTextSizeConfig"
            // On a marker mismatch, fetch and then save the marker, after which later null calls
            // use the branches below.
            if (sp.getInt(storageSig) != -1242471565) {
                srtmp = SettingsFetcher.obtain(AppContextProvider.context())
                    .fetch("")
                try {
                    // Exposed mode saves the marker only for a non-null fetch, so a null fetch is
                    // retried; otherwise the marker is saved even after a null fetch.
                    if (mExposedManager.isExposed()) {
                        if (srtmp != null) {
                            sp.putInt(storageSig, -1242471565)
                        }
                    } else {
                        sp.putInt(storageSig, -1242471565)
                    }
                } catch (t: Throwable) {
                    // A throwing isExposed still leads to the marker being saved for a non-null
                    // result, plus a report through iEnsure if present.
                    if (srtmp != null) {
                        sp.putInt(storageSig, -1242471565)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else if (sp.hasStringValue(storageSig, "")) {
                srtmp = SettingsFetcher.obtain(AppContextProvider.context())
                    .fetch("")
            } else {
                try {
                    // A single exposed-mode fetch is guarded by isInitialized and markInitialized;
                    // any throw here is reported, not rethrown.
                    if (srtmp == null && mExposedManager.isExposed() && !sp.isInitialized(storageSig)) {
                        srtmp = SettingsFetcher.obtain(AppContextProvider.context())
                            .fetch("")
                        sp.markInitialized(storageSig)
                    }
                } catch (t: Throwable) {
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            }
        }
        // Persisting needs both a response and mStorage.
        if (srtmp != null && ss != null) {
          val jsonObject = srtmp.getJsonObject()
          // When the response carries the key, its optString text overwrites the stored value and
          // the cached model is evicted; without the key, both are left unchanged.
          if (jsonObject != null && jsonObject.has("short_player_v542_subtitle_text_size")) {
            ss.putString(
                "short_player_v542_subtitle_text_size", 
                jsonObject.optString("short_player_v542_subtitle_text_size")
            )
            mCachedSettings.remove("short_player_v542_subtitle_text_size")
          }
          // apply and the raw snapshot happen on every persisting pass, even if the key was
          // absent.
          ss.apply()
          sp.putSnapshot("short_player_v542_subtitle_text_size_com.fenrivel.novel.ssconfig.settings.v542.IShortPlayerV542SubtitleTextSizeConfig", srtmp.getRawSettings())
        }
  }

  /**
   * Example: with valid JSON stored, the first call parses and caches the model, and the next
   * calls reuse that object until an update removes it.
   */
  override fun getModel(): ShortPlayerV542SubtitleTextSizeModel? {
    // Access is marked before any lookup, on every call.
    mExposedManager.markAccessed("short_player_v542_subtitle_text_size")
    val result: ShortPlayerV542SubtitleTextSizeModel?
    if (mCachedSettings.containsKey("short_player_v542_subtitle_text_size")) {
        // This entry is filled only below, with a model parsed as this type, so the cast holds.
        result = mCachedSettings["short_player_v542_subtitle_text_size"] as ShortPlayerV542SubtitleTextSizeModel?
    } else {
      val storage = mStorage
      result = if (storage != null && storage.contains("short_player_v542_subtitle_text_size")) {
        val rawValue = storage.getString("short_player_v542_subtitle_text_size")
        try {
          // Parsing uses a TypeToken of the model type; any exception, such as one from bad JSON,
          // is printed and yields null.
          GSON.fromJson<ShortPlayerV542SubtitleTextSizeModel>(rawValue, object: TypeToken<ShortPlayerV542SubtitleTextSizeModel?>(){}.type)
        } catch(e: Exception) {
          e.printStackTrace()
          null
        }
      } else {
        null
      }
      // ConcurrentHashMap refuses null values, so a null result is left uncached and storage is
      // parsed again next time.
      result?.let { v -> mCachedSettings["short_player_v542_subtitle_text_size"] = v }
    }
    return result
  }

  companion object {
      private const val VERSION = -1242471565
      private val GSON: Gson = Gson()
  }
  
  private val mStickySettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
  private val mTransientSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
  private val mCachedSettings: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
  private val mInstanceCreator: InstanceCreator = object : InstanceCreator {
    override fun <T> create(clazz: Class<T>): T? {
      return null
    }
  }
  private val mExposedManager: ExposedSettingsManager
  private val iEnsure: IEnsure?
  
  init {
    // Looked up once per instance; with iEnsure null, all reports through ?. are silently skipped.
    mExposedManager = ExposedSettingsManager.obtain(AppContextProvider.context())
    iEnsure = ServiceLocator.get(IEnsure::class.java)
  }
}
