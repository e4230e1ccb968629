/*
 * Implements IAdNovalinkVipEntryV544Config. updateSettings resolves a SettingsResponse, using
 * DramaTracker when given null and SettingsStore's version and set markers allow it. It writes the
 * "enable" model's JSON string into mStorage, invalidates the cached model and stores the raw
 * response. getModel marks the key exposed, serves a cached model when present and otherwise
 * parses mStorage's string with Gson. The two methods share mCachedSettings and mStorage; getModel
 * yields null until a string has been stored under KEY.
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

class `IAdNovalinkVipEntryV544Config$$Impl`(
    private var mStorage: VisibilityUtils?
) : IAdNovalinkVipEntryV544Config {

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Only non-null parsed models are held here, and the entry is removed whenever updateSettings
     * writes new JSON for KEY.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: TypeInstanceCreator = object : TypeInstanceCreator {
        override fun <T> create(type: Class<T>): T? {
            return null
        }
    }
    /**
     * Consulted for isEnabled while recording versions and told about every getModel call.
     */
    private val mExposedManager: ExposureManager = ExposureManager.getInstance(
        AppContextHolder.getContext()
    )
    /**
     * When this lookup yields null, errors caught in updateSettings are silently dropped.
     */
    private var iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java)

    /**
     * A non-null argument goes straight to persistence. The SettingsStore name used throughout is
     * KEY + "_" + the interface's Java name, e.g.
     * "ad_novalink_vip_entry_v544_com.fenrivel.novel.ssconfig.settings.v544.IAdNovalinkVipEntryV544Config".
     */
    override fun updateSettings(pageInfo: ActorPageInfo?) {
        var pageInfo: ActorPageInfo? = pageInfo
        val sp: SettingsStore = SettingsStore.getInstance(AppContextHolder.getContext())
        if (pageInfo == null) {
            // A saved version other than VERSION forces a fetch; VERSION is then recorded so later
            // null calls fall through.
            if (VERSION != sp.getVersion(AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName())) {
                pageInfo = DramaTracker.getInstance(AppContextHolder.getContext())
                    .fetch("")
                try {
                    // When exposure is enabled and the fetch returned null, the version stays
                    // unsaved and the fetch repeats on the next null call.
                    if (mExposedManager.isEnabled()) {
                        if (pageInfo != null) {
                            sp.saveVersion(
                                AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName(),
                                VERSION
                            )
                        }
                    } else {
                        sp.saveVersion(
                            AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName(),
                            VERSION
                        )
                    }
                } catch (tr: Throwable) {
                    // A throw from isEnabled still records the version when a response came back,
                    // then reports the error to iEnsure if present.
                    if (pageInfo != null) {
                        sp.saveVersion(
                            AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName(),
                            VERSION
                        )
                    }
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(tr, "isUseOneSpForAppSettings error")
                    }
                }
            } else if (sp.isUnset(
                    AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName(),
                    ""
                )
            ) {
                // A matching version with isUnset true for the key triggers a fetch that leaves
                // all markers as they are.
                pageInfo = DramaTracker.getInstance(AppContextHolder.getContext())
                    .fetch("")
            } else {
                try {
                    // With exposure enabled, only the first null call per key fetches; markSet
                    // flips hasBeenSet so later calls skip it.
                    if (pageInfo == null && mExposedManager.isEnabled() && !sp.hasBeenSet(
                            AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName()
                        )
                    ) {
                        pageInfo = DramaTracker.getInstance(
                            AppContextHolder.getContext()
                        ).fetch("")
                        sp.markSet(AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName())
                    }
                } catch (tr: Throwable) {
                    if (iEnsure != null) {
                        iEnsure!!.ensureNotReachHere(tr, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Copied into a local so the null check smart-casts; the field is a var.
        val mStorage: VisibilityUtils? = mStorage
        // With no response or no storage, nothing is written and the call returns.
        if (pageInfo == null || mStorage == null) {
            return
        }
        val data = pageInfo.json
        // Only the KEY entry is copied out of the response JSON; a response without it keeps the
        // previous string and cache.
        if (data != null && data.has(AdNovalinkVipEntryV544Model.KEY)) {
            mStorage.putString(
                AdNovalinkVipEntryV544Model.KEY,
                data.optString(AdNovalinkVipEntryV544Model.KEY)
            )
            mCachedSettings.remove(AdNovalinkVipEntryV544Model.KEY)
        }
        mStorage.apply()
        // The full raw JSON is saved whether or not it contained KEY.
        sp.saveSettings(
            AdNovalinkVipEntryV544Model.KEY + "_" + IAdNovalinkVipEntryV544Config::class.java.getName(),
            pageInfo.rawJson
        )
    }

    override fun getModel(): AdNovalinkVipEntryV544Model? {
        // Marked before the cache lookup, so every call is reported.
        mExposedManager.markExposed(AdNovalinkVipEntryV544Model.KEY)
        var value: AdNovalinkVipEntryV544Model? = null
        if (mCachedSettings.containsKey(AdNovalinkVipEntryV544Model.KEY)) {
            value = mCachedSettings.get(AdNovalinkVipEntryV544Model.KEY) as AdNovalinkVipEntryV544Model?
            return value
        }
        val mStorage: VisibilityUtils? = mStorage
        // Read and parse the stored string; a parse exception is printed and leaves value null.
        if (mStorage != null && mStorage.contains(AdNovalinkVipEntryV544Model.KEY)) {
            val rawJson = mStorage.getString(AdNovalinkVipEntryV544Model.KEY)
            try {
                value = GSON.fromJson(
                    rawJson,
                    object : TypeToken<AdNovalinkVipEntryV544Model?>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A null result is not cached, so absent or bad JSON is re-read each call.
        if (value != null) {
            mCachedSettings.put(AdNovalinkVipEntryV544Model.KEY, value)
        }
        return value
    }

    companion object {

        /**
         * Matched against SettingsStore's saved version to decide whether a null updateSettings
         * call must fetch.
         */
        private const val VERSION = 1768762731
        private val GSON = Gson()
    }
}
