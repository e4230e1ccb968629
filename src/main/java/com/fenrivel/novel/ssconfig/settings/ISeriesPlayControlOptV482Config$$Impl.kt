/*
 * Serves the "series_play_control_opt_v482" setting from a SettingsStorage that holds it as a JSON
 * string. Reading model parses the string with Gson into SeriesPlayControlOptV482Model and caches
 * it in mCachedSettings. updateSettings uses the given update or, when none is given, fetches one
 * if the saved version differs, the token changed or a first one-SP fetch is due; it then writes
 * the raw JSON, drops the cached model and saves the token. Dropping the cache is what lets the
 * next read see the new value. SettingsPrefs entries use the key joined to the interface name.
 */
package com.fenrivel.novel.ssconfig.settings

import shared.platform.settings.core.runtime.data.SettingsStorage
import shared.platform.settings.core.runtime.data.SettingsResponse as SettingsUpdate
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exposure.ExposureManager
import shared.platform.settings.core.runtime.util.AppContextHolder
import shared.platform.settings.core.runtime.util.InstanceCreator
import settingscore.SettingsFetcher
import fu.SettingsPrefs
import services.ServiceLocator
import java.util.concurrent.ConcurrentHashMap

/**
 * Nullable: without storage, model always yields null and updateSettings stores nothing.
 */
class `ISeriesPlayControlOptV482Config$$Impl` constructor(
    private var mStorage: SettingsStorage?
)  : ISeriesPlayControlOptV482Config {
    private val iEnsure: IEnsure?
    private val mExposedManager: ExposureManager
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Only non-null models go in, since ConcurrentHashMap cannot hold null values.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: InstanceCreator = NullInstanceCreator()

    // Creates no instances; every request yields null
    class NullInstanceCreator : InstanceCreator {
        override fun <T> create(clazz: Class<T>): T? = null
    }

    /**
     * The TypeToken subclass carries the model's generic type for Gson.
     */
    class ModelTypeToken : TypeToken<SeriesPlayControlOptV482Model>()

    companion object {
        /**
         * Checked against the version in SettingsPrefs; a mismatch triggers a fetch in
         * updateSettings when no update is passed.
         */
        private const val VERSION: Int = -531016055
        private val GSON = Gson()
    }

    init {
        mExposedManager = ExposureManager.getInstance(AppContextHolder.getContext())
        iEnsure = ServiceLocator.getService(IEnsure::class.java) as IEnsure?
    }

    override val model: SeriesPlayControlOptV482Model?
        get() {
            // Exposure is marked on each read, whether the model comes from cache, storage or is
            // null.
            mExposedManager.markExposed("series_play_control_opt_v482");
            var model: SeriesPlayControlOptV482Model? = null
            if (mCachedSettings.containsKey("series_play_control_opt_v482")) {
                model = mCachedSettings.get("series_play_control_opt_v482") as SeriesPlayControlOptV482Model?
            } else {
                val storage = mStorage
                val json =
                    if (storage == null || !storage.contains("series_play_control_opt_v482")) null else storage.getString(
                        "series_play_control_opt_v482"
                    )
                model = if (json == null) null else {
                    try {
                        GSON.fromJson<SeriesPlayControlOptV482Model>(json, ModelTypeToken().type)
                    } catch (e: Exception) {
                        // Unparseable JSON gives null without caching, so each later read tries to
                        // parse again.
                        e.printStackTrace()
                        null
                    }
                }
                if (model != null) {
                    mCachedSettings["series_play_control_opt_v482"] = model
                }
            }
            return model
        }

    /**
     * A passed update bypasses every fetch. Without one, the checks run in order: version mismatch
     * fetches and records VERSION, a changed token fetches, and in one-SP mode an unfetched key
     * fetches once.
     */
    override fun updateSettings(update: SettingsUpdate?) {
        var mCurrentUpdate: SettingsUpdate? = update
        val prefs = SettingsPrefs.getInstance(AppContextHolder.getContext())
        if (mCurrentUpdate == null) {
            if (VERSION != prefs.getVersion("series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config")) {
                mCurrentUpdate = SettingsFetcher.getInstance(AppContextHolder.getContext()).loadSettings("")
                try {
                    // Under one-SP mode VERSION is recorded only if data came back, so a null
                    // fetch is retried next call; otherwise it is recorded unconditionally.
                    if (ExposureManager.useOneSpForAppSettings) {
                        if (null != mCurrentUpdate) {
                            prefs.setVersion(
                                VERSION,
                                "series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config"
                            )
                        }
                    } else {
                        prefs.setVersion(
                            VERSION,
                            "series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config"
                        )
                    }
                } catch (e: Throwable) {
                    // When reading the flag throws, data already fetched still gets VERSION
                    // recorded, and IEnsure receives the error.
                    if (null != mCurrentUpdate) {
                        prefs.setVersion(
                            VERSION,
                            "series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config"
                        )
                    }
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            } else if (prefs.isTokenChanged(
                    "series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config",
                    "")
            ) {
                mCurrentUpdate = SettingsFetcher.getInstance(AppContextHolder.getContext()).loadSettings("")
            } else if (mCurrentUpdate == null) {
                try {
                    if (ExposureManager.useOneSpForAppSettings && !prefs.hasFetched("series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config")) {
                        mCurrentUpdate = SettingsFetcher.getInstance(AppContextHolder.getContext()).loadSettings("")
                        // Marked only once loadSettings has returned, so a throwing fetch leaves
                        // this branch open for a later call.
                        prefs.markFetched("series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config")
                    }
                } catch (e: Throwable) {
                    if (iEnsure != null) {
                        iEnsure.ensureNotReachHere(e, "isUseOneSpForAppSettings error");
                    }
                }

            }
        }
        val storage = mStorage
        // Requires both an update and storage. A JSON body without the key leaves storage and
        // cache unchanged, though apply and the token save still happen.
        if (null != mCurrentUpdate) {
            if (null != storage) {
                val body = mCurrentUpdate.settingsJson
                if (null != body) {
                    if (body.has("series_play_control_opt_v482")) {
                        // optString keeps the value as text, a nested object's JSON included, for
                        // the getter to parse later.
                        storage.putString(
                            "series_play_control_opt_v482",
                            body.optString("series_play_control_opt_v482")
                        )
                        mCachedSettings.remove("series_play_control_opt_v482")
                    }
                }
                storage.apply()
                // isTokenChanged later compares against this saved token when no update is passed.
                prefs.putToken(
                    "series_play_control_opt_v482_com.fenrivel.novel.ssconfig.settings.ISeriesPlayControlOptV482Config",
                    mCurrentUpdate.token
                )
            }
        }
    }
}
