/*
 * Syncs the series_detail_rating_v542 setting from a settings response into mStorage, and serves
 * it as a Gson-parsed config cached in memory. updateSettings uses a passed-in response or, when
 * given null, may fetch one, gated by a marker in the local store. It then writes this key into
 * mStorage, evicts the cached config and snapshots the raw response. getConfig returns the cached
 * config when present; otherwise it parses the stored string and caches a non-null result. Because
 * updates evict the shared mCachedSettings entry, a read after an update always reparses.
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
 * With a null mStorage, nothing is written and getConfig yields null unless the config was cached
 * earlier.
 */
class `ISeriesDetailRatingV542Config$$Impl`(
    private var mStorage: SettingsStorage?,
) : ISeriesDetailRatingV542Config {

    /**
     * The fetch branches apply only when the argument is null; a supplied response goes straight
     * to the persisting step.
     */
    override fun updateSettings(settingsResult: SettingsResult?) {
        var srtmp = settingsResult
        val sp = LocalSettingsStore.obtain(AppContextProvider.context())
        val ss = mStorage
        // Without a passed-in result, fall back to the locally fetched settings depending on the stored version marker
        if (srtmp == null) {
            val storageSig = "series_detail_rating_v542_com.fenrivel.novel.ssconfig.settings.v542.ISeriesDetailRatingV542Config"
            // A stored int other than the marker leads to a fetch, after which the marker is
            // stored under the signature key.
            if (sp.getInt(storageSig) != 1914218105) {
                srtmp = SettingsFetcher.obtain(AppContextProvider.context())
                    .fetch("")
                try {
                    // In exposed mode a null fetch leaves the marker unwritten, so the next null
                    // call fetches again; outside exposed mode the marker is written even for a
                    // null result.
                    if (mExposedManager.isExposed()) {
                        if (srtmp != null) {
                            sp.putInt(storageSig, 1914218105)
                        }
                    } else {
                        sp.putInt(storageSig, 1914218105)
                    }
                } catch (t: Throwable) {
                    // A throw from isExposed still marks a non-null result and reports the error
                    // when iEnsure is present.
                    if (srtmp != null) {
                        sp.putInt(storageSig, 1914218105)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else if (sp.hasStringValue(storageSig, "")) {
                srtmp = SettingsFetcher.obtain(AppContextProvider.context())
                    .fetch("")
            } else {
                try {
                    // The initialized flag limits this exposed-mode fetch to one; a throw before
                    // markInitialized leaves the flag unset and is reported.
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
        // Requires both a response and mStorage; otherwise neither storage nor the snapshot
        // changes.
        if (srtmp != null && ss != null) {
          val jsonObject = srtmp.getJsonObject()
          // The stored string and cache stay untouched when the response lacks the key; otherwise
          // the new text replaces the stored string and the cache entry is evicted.
          if (jsonObject != null && jsonObject.has("series_detail_rating_v542")) {
            ss.putString(
                "series_detail_rating_v542", 
                jsonObject.optString("series_detail_rating_v542")
            )
            mCachedSettings.remove("series_detail_rating_v542")
          }
          // apply runs whether or not the key was written, followed by a snapshot of the full raw
          // response.
          ss.apply()
          sp.putSnapshot("series_detail_rating_v542_com.fenrivel.novel.ssconfig.settings.v542.ISeriesDetailRatingV542Config", srtmp.getRawSettings())
        }
  }

  /**
   * Example: after an update writes new JSON, the first call parses and caches it, and the
   * following calls return that cached object.
   */
  override fun getConfig(): SeriesDetailRatingV542Config? {
    mExposedManager.markAccessed("series_detail_rating_v542")
    val result: SeriesDetailRatingV542Config?
    if (mCachedSettings.containsKey("series_detail_rating_v542")) {
        // The cache entry only ever comes from this method's own parse, so it is always of this
        // config type.
        result = mCachedSettings["series_detail_rating_v542"] as SeriesDetailRatingV542Config?
    } else {
      val storage = mStorage
      result = if (storage != null && storage.contains("series_detail_rating_v542")) {
        val rawValue = storage.getString("series_detail_rating_v542")
        try {
          // A Gson failure, for example on malformed JSON, is printed and yields null.
          GSON.fromJson<SeriesDetailRatingV542Config>(rawValue, object: TypeToken<SeriesDetailRatingV542Config?>(){}.type)
        } catch(e: Exception) {
          e.printStackTrace()
          null
        }
      } else {
        null
      }
      // ConcurrentHashMap cannot hold null values, so a null result is not cached and storage is
      // reread on each call.
      result?.let { v -> mCachedSettings["series_detail_rating_v542"] = v }
    }
    return result
  }

  companion object {
      private const val VERSION = 1914218105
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
    // iEnsure may be null; every use goes through ?., so error reports are then dropped.
    mExposedManager = ExposedSettingsManager.obtain(AppContextProvider.context())
    iEnsure = ServiceLocator.get(IEnsure::class.java)
  }
}
