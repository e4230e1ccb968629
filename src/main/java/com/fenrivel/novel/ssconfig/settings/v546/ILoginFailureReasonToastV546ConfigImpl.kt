/*
 * Serves one settings entry as a typed model and keeps its stored copy up to date. getModel marks
 * the entry as exposed, then answers from an in-memory cache or parses the JSON string kept in
 * storage with Gson, caching any non-null result. updateSettings uses a pushed response or, when
 * given null, decides from a stored version stamp, a reload flag and a one-SP migration flag
 * whether to load the local settings instead. It then writes the entry's raw JSON into storage and
 * clears the cache, so the next read parses the new value.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import shared.platform.settings.core.runtime.data.exposed.ExposedSettingsManager
import fu.ActorPageResult
import fu.DramaTracker
import settingsstore.SettingsEnvironment
import shared.platform.settings.core.runtime.util.SettingsSpStore
import java.util.concurrent.ConcurrentHashMap
import services.ServiceLocator

/**
 * Backed by the given storage; when storage is null, getModel returns null and updateSettings
 * writes nothing.
 */
class `ILoginFailureReasonToastV546Config$$Impl`(
    private var storage: VisibilityUtils?, 
) : ILoginFailureReasonToastV546Config {
    
    companion object {
        /**
         * Stamp compared with the stored version in updateSettings and written back after a
         * reload; realSettingsVersion below must hold the same value.
         */
        private const val VERSION = 1953183849
        private val GSON = Gson()
    }
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Holds the parsed model under the storage key. ConcurrentHashMap rejects null values, so only
     * non-null models are cached, and a missing or unparsable entry is re-read from storage on
     * each call.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : ActorPageResult {
        override fun <T> create(c: Class<T>?): T? = null
    }
    private val exposedManager = ExposedSettingsManager.getInstance(
        SettingsEnvironment.getContext()
    )
    private val iEnsure = ServiceLocator.getService(IEnsure::class.java) as IEnsure?
    
    override fun getModel(): LoginFailureReasonToastV546Model? {
        exposedManager.markExposed("login_failure_reason_toast_v546")
        if (mCachedSettings.containsKey("login_failure_reason_toast_v546")) {
            return mCachedSettings["login_failure_reason_toast_v546"] as LoginFailureReasonToastV546Model?
        } else {
            var model: LoginFailureReasonToastV546Model? = null
            if (storage?.contains("login_failure_reason_toast_v546") == true) {
                val json = storage?.getString("login_failure_reason_toast_v546")
                try {
                    // A parse exception is printed and swallowed, so malformed JSON yields null
                    // instead of an error.
                    model = GSON.fromJson(json, object : TypeToken<LoginFailureReasonToastV546Model?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (model != null) {
                mCachedSettings["login_failure_reason_toast_v546"] = model
            }
            return model
        }
    }
    
    /**
     * A non-null data is used as given; only a null call runs the version, reload and migration
     * checks, which may leave settings null so that nothing is written.
     */
    override fun updateSettings(data: ActorPageInfo?) {
        var settings: ActorPageInfo? = data
        val spStore = SettingsSpStore.getInstance(
            SettingsEnvironment.getContext()
        )
        if (data == null) {
            // Reload from the local settings when the stored version differs from this build's
            val realSettingsVersion = 1953183849
            // The key joins the storage key to the interface's qualified name; the version,
            // reload, migration and token calls all use this same key.
            val cachedSettingsVersion = spStore.getSettingsVersion("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config")
            if (realSettingsVersion != cachedSettingsVersion) {
                settings =
                    DramaTracker.getInstance(SettingsEnvironment.getContext())
                        .getLocalSettings("")
                try {
                    // With one-SP enabled the version is stamped only when local settings were
                    // found, so a failed load is retried on the next null update; with it disabled
                    // the stamp is written either way.
                    if (exposedManager.isOneSpEnabled()) {
                        if (null != settings) {
                            spStore.setSettingsVersion("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config", VERSION)
                        }
                    } else {
                        spStore.setSettingsVersion("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config", VERSION)
                    }
                } catch (e: Throwable) {
                    // Reached when the one-SP check throws: the version is stamped only if
                    // settings were loaded, and the error is then reported.
                    if (null != settings) {
                        spStore.setSettingsVersion("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else if (spStore.needsReload("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config", "")) {
                settings =
                    DramaTracker.getInstance(SettingsEnvironment.getContext())
                        .getLocalSettings("")
            } else {
                try {
                    // With one-SP enabled, local settings are loaded once for this key, and
                    // marking it migrated makes later null updates skip this load.
                    if (null == data && exposedManager.isOneSpEnabled()) {
                        val publicSettings = spStore.isMigratedToOneSp("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config")
                        if (!publicSettings) {
                            settings =
                                DramaTracker.getInstance(SettingsEnvironment.getContext())
                                    .getLocalSettings("")
                            spStore.markMigratedToOneSp("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config")
                        }
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }
        }
        val editor = storage
        // Example: a null update with a matching version, no reload flag and one-SP disabled
        // leaves settings null, so storage, cache and token stay unchanged.
        if (settings != null && editor != null) {
            val obj = settings.getSettingsJson()
            if (obj != null) {
                // A response without this key leaves the stored JSON and the cached model as they
                // are, but the editor is still applied and the token saved.
                if (obj.has("login_failure_reason_toast_v546")) {
                    // Store the raw JSON and drop the cached model so the next read parses it again
                    val json = obj.optString("login_failure_reason_toast_v546")
                    editor.putString("login_failure_reason_toast_v546", json)
                    mCachedSettings.remove("login_failure_reason_toast_v546")
                }

            }
            editor.apply()
            spStore.saveToken("login_failure_reason_toast_v546_com.fenrivel.novel.ssconfig.settings.v546.ILoginFailureReasonToastV546Config", settings.getToken())
        }
    }
}
