/*
 * Implements IAcctLoginAndSignUpOptimizeV544Config over the key-value store passed in as mStorage,
 * plus the shared SettingsStore. updateSettings picks a settings response, fetching one from
 * DramaTracker when handed null and the per-key markers call for it. It copies the model's JSON
 * string into mStorage under KEY, clears the cached model and saves the raw response in
 * SettingsStore. getModel records an exposure, then returns the cached model or parses the stored
 * string with Gson. Until a string exists under KEY, getModel returns null.
 */
package com.fenrivel.novel.ssconfig.settings.v544

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import exposure.ExposureManager

import shared.platform.settings.core.runtime.util.AppContextHolder
import fu.DramaTracker
import settingscore.SettingsStore
import settingsruntime.TypeInstanceCreator

import services.ServiceLocator

import java.util.concurrent.ConcurrentHashMap

class `IAcctLoginAndSignUpOptimizeV544Config$$Impl`(
    private var mStorage: VisibilityUtils?
) : IAcctLoginAndSignUpOptimizeV544Config {

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed models by KEY; only non-null values are stored, and updateSettings removes the entry
     * when fresh JSON arrives.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: TypeInstanceCreator = object : TypeInstanceCreator {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }
    /**
     * Its isEnabled changes how versions are recorded in updateSettings, and getModel reports
     * every read through markExposed.
     */
    private val mExposedManager: ExposureManager = ExposureManager.getInstance(
        AppContextHolder.getContext()
    )
    /**
     * May be null, in which case errors caught in updateSettings are dropped without being
     * reported.
     */
    private var iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java)

    /**
     * A non-null argument skips the whole lookup block. With null, the SettingsStore record under
     * KEY + "_" + interface name decides whether to fetch, e.g.
     * "acct_login_and_signup_optimize_v544_com.fenrivel.novel.ssconfig.settings.v544.IAcctLoginAndSignUpOptimizeV544Config".
     */
    override fun updateSettings(pageInfo: ActorPageInfo?) {
        var pageInfo: ActorPageInfo? = pageInfo
        val sp: SettingsStore = SettingsStore.getInstance(AppContextHolder.getContext())
        if (pageInfo == null) {
            // The stored version differs from VERSION, so fetch once and then record VERSION,
            // sending later null calls to the other branches.
            if (VERSION != sp.getVersion(AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName())) {
                pageInfo = DramaTracker.getInstance(AppContextHolder.getContext())
                    .fetch("")
                try {
                    // With exposure enabled, VERSION is recorded only after a non-null fetch, so
                    // an empty fetch is retried on the next null call; otherwise it is recorded
                    // regardless.
                    if (mExposedManager.isEnabled()) {
                        if (pageInfo != null) {
                            sp.saveVersion(
                                AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName(),
                                VERSION
                            )
                        }
                    } else {
                        sp.saveVersion(
                            AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName(),
                            VERSION
                        )
                    }
                } catch (tr: Throwable) {
                    // If isEnabled threw, the version is still saved when a response was obtained,
                    // and the error goes to iEnsure.
                    if (pageInfo != null) {
                        sp.saveVersion(
                            AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName(),
                            VERSION
                        )
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(tr, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (sp.isUnset(
                    AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName(),
                    ""
                )
            ) {
                // The versions match but isUnset returned true for the key, so fetch again without
                // updating any marker.
                pageInfo = DramaTracker.getInstance(AppContextHolder.getContext())
                    .fetch("")
            } else {
                try {
                    // Fetches at most once per key while exposure is enabled: markSet makes
                    // hasBeenSet true for later calls.
                    if (pageInfo == null && mExposedManager.isEnabled() && !sp.hasBeenSet(
                            AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName()
                        )
                    ) {
                        pageInfo = DramaTracker.getInstance(
                            AppContextHolder.getContext()
                        ).fetch("")
                        sp.markSet(AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName())
                    }
                } catch (tr: Throwable) {
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(tr, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // A local copy of the mutable field lets Kotlin smart-cast it after the null check.
        val mStorage: VisibilityUtils? = mStorage
        if (pageInfo == null || mStorage == null) {
            return
        }
        val data = pageInfo.json
        // Only the model's own entry is copied; a response without KEY leaves the stored string
        // and cached model unchanged.
        if (data != null && data.has(AcctLoginAndSignUpOptimizeV544Model.KEY)) {
            mStorage.putString(
                AcctLoginAndSignUpOptimizeV544Model.KEY,
                data.optString(AcctLoginAndSignUpOptimizeV544Model.KEY)
            )
            mCachedSettings.remove(AcctLoginAndSignUpOptimizeV544Model.KEY)
        }
        mStorage.apply()
        // Saves the whole raw response under the per-key name, even when it held no KEY entry.
        sp.saveSettings(
            AcctLoginAndSignUpOptimizeV544Model.KEY + "_" + IAcctLoginAndSignUpOptimizeV544Config::class.java.getName(),
            pageInfo.rawJson
        )
    }

    override fun getModel(): AcctLoginAndSignUpOptimizeV544Model? {
        // The exposure is recorded before the cache check, so cache hits count too.
        mExposedManager.markExposed(AcctLoginAndSignUpOptimizeV544Model.KEY)
        var value: AcctLoginAndSignUpOptimizeV544Model? = null
        if (mCachedSettings.containsKey(AcctLoginAndSignUpOptimizeV544Model.KEY)) {
            value = mCachedSettings.get(AcctLoginAndSignUpOptimizeV544Model.KEY) as AcctLoginAndSignUpOptimizeV544Model?
            return value
        }
        val mStorage: VisibilityUtils? = mStorage
        // On a cache miss, parse the stored string; on a parse exception the stack trace is
        // printed and value stays null.
        if (mStorage != null && mStorage.contains(AcctLoginAndSignUpOptimizeV544Model.KEY)) {
            val rawJson = mStorage.getString(AcctLoginAndSignUpOptimizeV544Model.KEY)
            try {
                value = GSON.fromJson(
                    rawJson,
                    object : TypeToken<AcctLoginAndSignUpOptimizeV544Model?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Null results are not cached, so a missing or unparseable entry is read again on every
        // call.
        if (value != null) {
            mCachedSettings.put(AcctLoginAndSignUpOptimizeV544Model.KEY, value)
        }
        return value
    }

    companion object {

        /**
         * Compared with the version saved in SettingsStore; a mismatch makes a null updateSettings
         * call fetch.
         */
        private const val VERSION = 1051173284
        private val GSON = Gson()
    }
}
