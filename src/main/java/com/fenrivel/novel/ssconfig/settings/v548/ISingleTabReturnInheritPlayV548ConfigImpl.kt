/*
 * Backs the single_tab_return_inherit_play_v548 setting: updateSettings copies that key's raw JSON
 * string from a settings response into mStorage, and getModel parses the string with Gson into
 * SingleTabReturnInheritPlayV548Model. mCachedSettings is the state the two share. getModel caches
 * each model it parses, and updateSettings evicts that entry whenever it writes a new string. When
 * no response is given, updateSettings may fetch one locally, steered by a VERSION marker kept in
 * SettingsSpStore.
 */
package com.fenrivel.novel.ssconfig.settings.v548

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import shared.platform.settings.core.runtime.data.SettingsStorage

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.ExposedManager

import settingsruntime.AppContextProvider
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingscore.SettingsFetcher
import shared.platform.settings.core.runtime.util.SettingsSpStore

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

import services.ServiceLocator

public class `ISingleTabReturnInheritPlayV548Config$$Impl`(
  private var mStorage: SettingsStorage?,
) : ISingleTabReturnInheritPlayV548Config {
  private companion object {
    /**
     * Compared with the int kept in SettingsSpStore under the per-class key. A mismatch makes
     * updateSettings fetch locally and then write this value back.
     */
    private const val VERSION: Int = -2124174884

    private val GSON: Gson = Gson()
  }

  private val mStickySettings: MutableMap<String, Any?> = ConcurrentHashMap<String, Any?>()

  private val mTransientSettings: MutableMap<String, Any?> = ConcurrentHashMap<String, Any?>()

  /**
   * Only getModel fills this, after a successful parse, and updateSettings clears it when the
   * stored string changes, so every entry is a model.
   */
  private val mCachedSettings: MutableMap<String, Any?> = ConcurrentHashMap<String, Any?>()

  private val mInstanceCreator: InstanceCreator = object : InstanceCreator{
    override fun <T> create(c: Class<T>): T? {
      var obj: T? = null
       return obj
    }
  }

  private val mExposedManager: ExposedManager = ExposedManager.getInstance(AppContextProvider.getContext())

  private val iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?

  public override fun getModel(): SingleTabReturnInheritPlayV548Model? {
    // The access is recorded before the cache lookup, so cache hits count as accesses too.
    mExposedManager.recordAccess("single_tab_return_inherit_play_v548")
    var model: SingleTabReturnInheritPlayV548Model?
    if(mCachedSettings.containsKey("single_tab_return_inherit_play_v548")) {
      model = mCachedSettings["single_tab_return_inherit_play_v548"] as SingleTabReturnInheritPlayV548Model?
    } else {
      model = null
      // If storage or the key is missing, model stays null. Nulls are not cached, so each later
      // call checks storage again.
      if(mStorage != null && mStorage!!.contains("single_tab_return_inherit_play_v548")) {
        val rawValue: String? = mStorage!!.getString("single_tab_return_inherit_play_v548")
        try {
          model = GSON.fromJson(rawValue, object: TypeToken<SingleTabReturnInheritPlayV548Model>(){}.type)
        }catch(e: Exception){
          // Malformed JSON leaves model null, so the same bad string is parsed again on every call
          // until updateSettings replaces it.
          e.printStackTrace()
        }
      }
      // This guard is needed because ConcurrentHashMap rejects null values with a
      // NullPointerException.
      if(model != null) {
        mCachedSettings["single_tab_return_inherit_play_v548"] = model
      }
    }
    return model
  }

  public override fun updateSettings(pageInfo: ActorPageInfo?) {
    val storage: SettingsStorage? = mStorage
    val spStore: SettingsSpStore = SettingsSpStore.getInstance(AppContextProvider.getContext())
    var newPageInfo: ActorPageInfo? = pageInfo
    // Without given data, fall back to the locally fetched settings depending on the stored version and flags
    if(newPageInfo == null) {
      // Example: the stored int differs from VERSION and the fetch returns null. If not exposed,
      // VERSION is still written, so the next null call skips this branch. If exposed, nothing is
      // written and the fetch is retried on the next call.
      if(VERSION != spStore.getInt("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config")) {
        newPageInfo = SettingsFetcher.getInstance(AppContextProvider.getContext()).fetch("")
        try {
          if (mExposedManager.isExposed()) {
            if (newPageInfo != null) {
              spStore.putInt("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config", VERSION)
            }
          } else {
            spStore.putInt("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config", VERSION)
          }
        } catch (e: Throwable) {
          if(newPageInfo != null) {
            spStore.putInt("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config", VERSION)
          }
          iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
        }
      } else if(spStore.hasValue("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config", "")) {
        // Reached when the stored int equals VERSION and hasValue reports true for the key. It
        // fetches locally without touching the marker.
        newPageInfo = SettingsFetcher.getInstance(AppContextProvider.getContext()).fetch("")
      } else {
        try {
          // Taken only when the app is exposed and spStore lacks the key. The fetch result is used
          // and the key is then removed.
          if(newPageInfo == null && mExposedManager.isExposed() && !spStore.contains("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config")) {
            newPageInfo = SettingsFetcher.getInstance(AppContextProvider.getContext()).fetch("")
            spStore.remove("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config")
          }
        } catch (e: Throwable) {
          iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
        }
      }
    }
    if(newPageInfo != null && storage != null) {
      val info: JSONObject? = newPageInfo.getJson()
      if(info != null && info.has("single_tab_return_inherit_play_v548")) {
        storage.putString("single_tab_return_inherit_play_v548", info.optString("single_tab_return_inherit_play_v548"))
        // The entry is evicted after the write, so the next getModel parses the new string instead
        // of returning the old model.
        mCachedSettings.remove("single_tab_return_inherit_play_v548")
      }
      // apply runs for any response that gets this far, even one without this key. Only the
      // putString above is conditional.
      storage.apply()
      spStore.putVersion("single_tab_return_inherit_play_v548_com.fenrivel.novel.ssconfig.settings.v548.ISingleTabReturnInheritPlayV548Config", newPageInfo.getVersion())
    }
  }
}
