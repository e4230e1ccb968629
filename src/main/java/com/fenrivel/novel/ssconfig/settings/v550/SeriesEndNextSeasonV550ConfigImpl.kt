/*
 * Implements the series_end_next_season_v550 setting by reading a JSON string from mStorage,
 * parsing it with Gson into SeriesEndNextSeasonV550Model and caching the result. getModel records
 * an exposure on every call, then returns the cached model or parses and caches the stored string.
 * updateSettings may load a response itself when given none, using a saved version number and
 * markers in SettingsStore to decide. It then writes the setting's raw string into mStorage and
 * saves the response version. The two methods share mCachedSettings: getModel sees newly written
 * data only after updateSettings removes the cached entry.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import settingsexposure.ExposedManager
import fu.ActorPageResult
import common.ApplicationHolder
import fu.DramaTracker
import settingscore.SettingsStore
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

class `SeriesEndNextSeasonV550Config$$Impl`(
    private val mStorage: VisibilityUtils?
) : SeriesEndNextSeasonV550Config {
    private val mStickySettings = ConcurrentHashMap<String, Any?>()
    private val mTransientSettings = ConcurrentHashMap<String, Any?>()
    /**
     * Holds parsed models by storage key. getModel fills it, and updateSettings removes the entry
     * whenever it writes new JSON.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any?>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T : Any?> create(c: Class<T>?): T? {
            return null
        }
    }
    /**
     * Also used by updateSettings: when isExposed is false, VERSION is saved even if no response
     * was loaded.
     */
    private val mExposedManager: ExposedManager =  ExposedManager.create(ApplicationHolder.getApplication())

    /**
     * Nullable; each use below checks for null before reporting a caught error.
     */
    private val iEnsure = ServiceLocator.get<IEnsure?>(IEnsure::class.java)

    companion object {
        private val GSON = Gson()

        // Compared with the int saved in SettingsStore under this setting's key; any other saved
        // value makes updateSettings load a response.
        private const val VERSION = -1978658410
    }

    override fun getModel(): SeriesEndNextSeasonV550Model? {
        // 记录该设置项的曝光
        mExposedManager.recordExposure("series_end_next_season_v550")

        var content: SeriesEndNextSeasonV550Model? = null
        // Only non-null models are ever put in the map, so a hit always gives a parsed model.
        if (mCachedSettings.containsKey("series_end_next_season_v550")) {
            val obj = mCachedSettings["series_end_next_season_v550"] as SeriesEndNextSeasonV550Model?
            content = obj
        } else {
            val storage = this.mStorage
            if (storage != null && storage.contains("series_end_next_season_v550")) {
                val str = storage.getString("series_end_next_season_v550")
                // Malformed JSON is caught and printed, so the method returns null instead of
                // throwing.
                try {
                    val typeOfT = object : TypeToken<SeriesEndNextSeasonV550Model?>() {}.type
                    val obj = GSON.fromJson<SeriesEndNextSeasonV550Model?>(str, typeOfT)
                    content = obj
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // ConcurrentHashMap rejects null values, so only a successful parse is cached; a
            // missing or unparsable string is read again on each call.
            if (content != null) {
                mCachedSettings["series_end_next_season_v550"] = content as SeriesEndNextSeasonV550Model?
            }
        }

        return content
    }


    override fun updateSettings(result: ActorPageInfo?) {
        val settingsStore  = SettingsStore.getInstance(ApplicationHolder.getApplication())
        var result = result
        // A null result means no response was passed in, so the code may load one itself.
        if (result == null) {
            // If the saved int differs from VERSION, a response is loaded and VERSION is saved, so
            // the next call without a response takes the else branch.
            if (`SeriesEndNextSeasonV550Config$$Impl`.Companion.VERSION != settingsStore.getInt("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config")) {
                result = DramaTracker.getInstance(ApplicationHolder.getApplication()).load("")
                try {
                    // When exposed, VERSION is saved only if a response was loaded; otherwise it
                    // is saved regardless.
                    if (mExposedManager.isExposed()) {
                        result?.apply {
                            settingsStore.putInt("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config", `SeriesEndNextSeasonV550Config$$Impl`.Companion.VERSION)
                        }
                    } else {
                        settingsStore.putInt("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config", `SeriesEndNextSeasonV550Config$$Impl`.Companion.VERSION)
                    }
                } catch (isUseOneSpThrowable: Throwable) {
                    // On failure VERSION is still saved when a response exists, and the error is
                    // reported through iEnsure.
                    result?.apply {
                        settingsStore.putInt("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config", `SeriesEndNextSeasonV550Config$$Impl`.Companion.VERSION)
                    }
                    val iEnsure = this.iEnsure
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(isUseOneSpThrowable, "isUseOneSpForAppSettings error")
                    }
                }
            } else {
                // With VERSION already saved, a load happens whenever the store reports a value
                // for this key. Otherwise a load happens once after exposure, guarded by the mark
                // set right after it.
                if (settingsStore.hasValue("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config", "")) {
                    result = DramaTracker.getInstance(ApplicationHolder.getApplication()).load("")
                } else {
                    try {
                        if (result == null && mExposedManager.isExposed() && !settingsStore.isMarked("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config")) {
                            result = DramaTracker.getInstance(ApplicationHolder.getApplication()).load("")
                            settingsStore.mark("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config")
                        }
                    } catch (isUseOneSpThrowable: Throwable) {
                        val iEnsure2 = this.iEnsure
                        if (iEnsure2 != null) {
                            iEnsure2.ensureNotReachHere(isUseOneSpThrowable, "isUseOneSpForAppSettings error")
                        }
                    }
                }
            }
        }

        // Nothing is written when mStorage or result is null. A response whose JSON lacks this key
        // leaves the stored string and the cache as they are, but storage is still applied and the
        // version saved.
        this.mStorage?.let { storage ->
            if (result != null) {
                val json = result.json
                if (json != null) {
                    if (json.has("series_end_next_season_v550")) {
                        val str = json.optString("series_end_next_season_v550")
                        storage.putString("series_end_next_season_v550", str)
                        // Removing the entry makes the next getModel parse the string just
                        // written.
                        mCachedSettings.remove("series_end_next_season_v550")
                    }
                }
                storage.apply()
                settingsStore.putVersion("series_end_next_season_v550_com.fenrivel.novel.ssconfig.settings.v550.SeriesEndNextSeasonV550Config", result.version)
            }
        }

    }
}
