/*
 * Backs the subtitle TTNet inject setting with a string store. getModel parses the stored JSON
 * into ShortPlayerV550SubtitleTTNetInjectModel with Gson and memoises the result. updateSettings
 * writes the setting's raw JSON from a SettingsResponse into the same store, then drops the cached
 * entry so the next getModel call parses again. When updateSettings gets no response, it uses a
 * marker in OneSpStorage to decide whether to fetch one through DramaTracker itself.
 */
package com.fenrivel.novel.ssconfig.settings.v550

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils

import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import settingsexposure.ExposedManager

import fu.ActorPageResult
import shared.platform.settings.core.runtime.util.AppContextHolder
import fu.DramaTracker
import settingsruntime.OneSpStorage

import java.util.concurrent.ConcurrentHashMap

import services.ServiceLocator

class `IShortPlayerV550SubtitleTTNetInjectConfig$$Impl`(
    private var mStorage: VisibilityUtils?,
) : IShortPlayerV550SubtitleTTNetInjectConfig {
    /**
     * Key for the setting's JSON in storage and in the response, and prefix of the OneSpStorage
     * marker key, e.g.
     * short_player_v550_subtitle_ttnet_inject_com.fenrivel.novel.ssconfig.settings.v550.IShortPlayerV550SubtitleTTNetInjectConfig.
     */
    private val storageKey = "short_player_v550_subtitle_ttnet_inject"
    private val mStickySettings = ConcurrentHashMap<String?, Any?>()
    private val mTransientSettings = ConcurrentHashMap<String?, Any?>()
    /**
     * Holds the parsed model under storageKey; only non-null models are put here, so a missing or
     * unparsable value is read and parsed again on every getModel call.
     */
    private val mCachedSettings = ConcurrentHashMap<String?, Any?>()
    private val mInstanceCreator: ActorPageResult?
    private val mExposedManager: ExposedManager?
    private val iEnsure: IEnsure?

    init {
        this.mInstanceCreator = object : ActorPageResult {
            override fun <T> create(c: Class<T>): T? {
                return null
            }
        }
        this.mExposedManager = ExposedManager.getInstance(AppContextHolder.get())
        this.iEnsure = ServiceLocator.getService(IEnsure::class.java)
    }

    override fun getModel(): ShortPlayerV550SubtitleTTNetInjectModel? {
        // Reports the key to the exposure manager on every read, whether or not the model is
        // cached.
        mExposedManager!!.expose(storageKey)

        if (mCachedSettings.containsKey(this.storageKey)) {
            return mCachedSettings[this.storageKey] as ShortPlayerV550SubtitleTTNetInjectModel?
        } else {
            var model: ShortPlayerV550SubtitleTTNetInjectModel? = null
            // Without storage or without the key, the result is null and nothing is cached.
            if (mStorage != null && mStorage!!.contains(this.storageKey)) {
                val value =
                    mStorage!!.getString(this.storageKey)
                // A malformed JSON string is only printed; model stays null and null is returned.
                try {
                    model = GSON.fromJson(
                        value,
                        (object : TypeToken<ShortPlayerV550SubtitleTTNetInjectModel?>() {
                        }.type)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (model != null) {
                mCachedSettings[this.storageKey] = model
            }
            return model
        }
    }

    override fun updateSettings(pageInfo: ActorPageInfo?) {
        val oneSpAdapter = OneSpStorage.getInstance(AppContextHolder.get())

        var originPageInfo = pageInfo
        // Only a null pageInfo leads to a possible fetch through DramaTracker; a non-null one goes
        // straight to the write step.
        if (originPageInfo == null) {
            // A marker int that differs from VERSION forces a fetch; VERSION is then written, so
            // later calls take the else branch.
            if ((VERSION !=
                        oneSpAdapter.getInt((this.storageKey + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name)))
            ) {
                originPageInfo =
                    DramaTracker.getInstance(AppContextHolder.get())
                        .fetchSettings("")
                var isUseOneSp: Boolean
                try {
                    // With exposure enabled, VERSION is recorded only if the fetch returned a
                    // response, so an empty fetch is retried on the next call; with exposure
                    // disabled, it is always recorded.
                    isUseOneSp = mExposedManager!!.isEnabled()
                    if (isUseOneSp) {
                        if (originPageInfo != null) {
                            oneSpAdapter.putInt(
                                (this.storageKey
                                        + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name),
                                VERSION
                            )
                        }
                    } else {
                        oneSpAdapter.putInt(
                            (this.storageKey
                                    + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name),
                            VERSION
                        )
                    }
                } catch (t: Throwable) {
                    // If reading the exposure flag fails, VERSION is still recorded for a non-null
                    // response, and the error is reported through IEnsure when that service was
                    // found.
                    if (originPageInfo != null) {
                        oneSpAdapter.putInt(
                            (this.storageKey
                                    + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name),
                            VERSION
                        )
                    }
                    if (this.iEnsure != null) {
                        this.iEnsure.ensureNotReachHere(
                            t,
                            "isUseOneSpForAppSettings error"
                        )
                    }
                }
            } else {
                // With a matching marker, hasValue on the marker key with an empty string decides
                // whether to fetch again; its result is force-unwrapped.
                if (oneSpAdapter.hasValue(
                        (this.storageKey
                                + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name),
                        ""
                    )!!
                ) {
                    originPageInfo =
                        DramaTracker.getInstance(AppContextHolder.get())
                            .fetchSettings("")
                } else {
                    var isUseOneSp = false
                    try {
                        if (originPageInfo == null) {
                            isUseOneSp = mExposedManager!!.isEnabled()
                            if (isUseOneSp) {
                                // With exposure enabled and no marker key at all, the response is
                                // fetched and the marker key removed.
                                if ((!oneSpAdapter.hasKey(
                                        (this.storageKey
                                                + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name)
                                    )!!)
                                ) {
                                    originPageInfo =
                                        DramaTracker.getInstance(AppContextHolder.get())
                                            .fetchSettings("")
                                    oneSpAdapter.remove(
                                        (this.storageKey
                                                + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name)
                                    )
                                }
                            }
                        }
                    } catch (t: Throwable) {
                        if (this.iEnsure != null) {
                            this.iEnsure.ensureNotReachHere(
                                t,
                                "isUseOneSpForAppSettings error"
                            )
                        }
                    }
                }
            }
        }

        // Writing needs both a response and storage; otherwise the call ends without touching
        // either store.
        if (originPageInfo != null && mStorage != null) {
            val json = originPageInfo.json
            if (json != null) {
                // Only a response whose JSON contains storageKey replaces the stored string, and
                // the cache entry is then dropped so getModel parses the new value.
                if (json.has(this.storageKey)) {
                    mStorage!!.putString(
                        this.storageKey,
                        json.optString(this.storageKey)
                    )

                    mCachedSettings.remove(this.storageKey)
                }
            }
            // apply() runs even when the key was absent, and the marker key is then set to the
            // response's version string.
            mStorage!!.apply()
            oneSpAdapter.putString(
                (this.storageKey
                        + "_" + IShortPlayerV550SubtitleTTNetInjectConfig::class.java.name),
                originPageInfo.version
            )
        }
    }

    companion object {
        /**
         * Compared with the int stored under the marker key to decide whether updateSettings must
         * fetch settings itself.
         */
        private const val VERSION = 782151088
        private val GSON = Gson()
    }
}
