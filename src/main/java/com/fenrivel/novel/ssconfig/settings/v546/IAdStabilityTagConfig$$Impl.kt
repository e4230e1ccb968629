/*
 * Backs IAdStabilityTagConfig with the storage passed to the constructor. updateSettings writes
 * the raw JSON text for "ad_stability_tag_enable" into that storage, and the model getter parses
 * the text with one shared Gson instance into AdStabilityTagConfig. The two meet in
 * mCachedSettings: the getter fills it after a successful parse, and updateSettings removes the
 * entry whenever it writes a new string, so the next read parses the new text. When updateSettings
 * gets a null response it may load one itself through DramaTracker, guarded by version, change and
 * mark state kept in SettingsDexHelper.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import settingsexposure.ExposedManager
import fu.ActorPageResult
import fu.DramaTracker
import settingsinternal.SettingsContextHolder
import settingsinternal.SettingsDexHelper
import java.util.concurrent.ConcurrentHashMap
import services.ServiceLocator

/**
 * Compared with the version SettingsDexHelper holds for this class's key. On a mismatch, a
 * null-response update loads settings and then stores this value.
 */
private const val VERSION = -127611206

open class `IAdStabilityTagConfig$$Impl`(storage: VisibilityUtils?) : IAdStabilityTagConfig {

    companion object {
        private val GSON = Gson()
    }

    /**
     * May be null. In that case the getter always returns null, and updateSettings writes nothing,
     * not even the update token.
     */
    private var mStorage: VisibilityUtils? = storage
    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Parsed beans by key. Only non-null parse results go in, so a missing or unparsable value is
     * looked up in storage again on every read.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator: ActorPageResult = object : ActorPageResult {
        override fun <T : Any> create(c: Class<T>): T? {
            return null
        }
    }
    private var mExposedManager: ExposedManager
    /**
     * Optional reporter. Every use goes through ?., so without the service the errors are simply
     * not reported.
     */
    private var iEnsure: IEnsure?

    init {
        mExposedManager = ExposedManager.getInstance(SettingsContextHolder.getContext())
        iEnsure = ServiceLocator.getService(IEnsure::class.java)
    }

    /**
     * Marks the key as exposed on every read, whether or not the cache hits. Without a cache hit
     * it parses the stored string: a stored {"enable":false} gives AdStabilityTagConfig(enable =
     * false), which is then cached. A string that Gson rejects is printed via printStackTrace, and
     * the getter returns null.
     */
    override val model: AdStabilityTagConfig?
        get() {
            mExposedManager.markExposed("ad_stability_tag_enable")
            if (mCachedSettings.containsKey("ad_stability_tag_enable")) {
                return mCachedSettings["ad_stability_tag_enable"] as AdStabilityTagConfig?
            } else {
                val storage: VisibilityUtils? = mStorage
                var valueBean: AdStabilityTagConfig? = null
                if (storage != null && storage.contains("ad_stability_tag_enable")) {
                    val json = storage.getString("ad_stability_tag_enable")
                    try {
                        valueBean = GSON.fromJson<AdStabilityTagConfig?>(
                            json,
                            object : TypeToken<AdStabilityTagConfig?>() {}.getType()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (valueBean != null) {
                    mCachedSettings["ad_stability_tag_enable"] = valueBean
                }
                return valueBean
            }
        }

    /**
     * A non-null response is used as given. A null one is replaced, when the checks below allow,
     * by one loaded through DramaTracker; otherwise it stays null and nothing is written.
     */
    override fun updateSettings(response: ActorPageInfo?) {
        var response: ActorPageInfo? = response
        val settingsDexHelper: SettingsDexHelper = SettingsDexHelper.getInstance(
            SettingsContextHolder.getContext()
        )

        if (response == null) {
            // Reload the settings when the stored version differs from this class's version
            if (VERSION != settingsDexHelper.getVersion("ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig")) {
                // Loaded before the version is recorded below. Once VERSION is stored, later
                // null-response calls take the else branch instead of loading again.
                response = DramaTracker.getInstance(SettingsContextHolder.getContext()).loadSettings("")
                try {
                    // When isUseOneSpForAppSettings is true, VERSION is recorded only if the load
                    // returned a response, so a null load is tried again on the next call.
                    // Otherwise VERSION is recorded even after a null load.
                    if (mExposedManager.isUseOneSpForAppSettings()) {
                        if (response != null) {
                            settingsDexHelper.setVersion(
                                "ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig",
                                VERSION
                            )
                        }
                    } else {
                        settingsDexHelper.setVersion(
                            "ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig",
                            VERSION
                        )
                    }
                } catch (e: Throwable) {
                    // If isUseOneSpForAppSettings throws, the version is recorded only for a
                    // non-null response, and then the error is reported.
                    if (response != null) {
                        settingsDexHelper.setVersion(
                            "ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig",
                            VERSION
                        )
                    }

                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            } else {
                // The version matches. A load happens only when isChanged reports a change for
                // this key, or once while the key is unmarked and isUseOneSpForAppSettings is
                // true.
                if (settingsDexHelper.isChanged(
                        "ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig",
                        ""
                    )
                ) {
                    response = DramaTracker.getInstance(SettingsContextHolder.getContext()).loadSettings("")
                } else {
                    try {
                        if (response == null && mExposedManager.isUseOneSpForAppSettings()) {
                            if (!settingsDexHelper.isMarked(
                                    "ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig"
                                )
                            ) {
                                response = DramaTracker.getInstance(SettingsContextHolder.getContext()).loadSettings("")
                                // The mark is set whether or not loadSettings returned a response,
                                // so a null result on this path is not loaded again once isMarked
                                // reports the mark.
                                settingsDexHelper.mark("ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig")
                            }
                        }
                    } catch (e: Throwable) {
                        iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                    }
                }
            }
        }
        // Only a response passed in or loaded above reaches storage.
        if (response != null) {
            val storage: VisibilityUtils? = mStorage
            if (storage != null) {
                val jsonObject = response.getSettingsJson();
                // The value is copied as the text optString returns and is not parsed here; the
                // getter parses it on a later read. A response without the key leaves the old
                // stored string in place.
                if (jsonObject != null && jsonObject.has("ad_stability_tag_enable")) {
                    storage.putString(
                        "ad_stability_tag_enable",
                        jsonObject.optString("ad_stability_tag_enable")
                    )
                    // Removing the cached bean after the write makes the next model read parse the
                    // new string instead of returning the old bean.
                    mCachedSettings.remove("ad_stability_tag_enable")
                }
                // apply runs even when nothing was put. The update token is recorded for every
                // non-null response that reaches a non-null storage.
                storage.apply()
                settingsDexHelper.setUpdateToken(
                    "ad_stability_tag_enable_com.fenrivel.novel.ssconfig.settings.v546.IAdStabilityTagConfig",
                    response.getUpdateToken()
                )
            }
        }
    }
}
