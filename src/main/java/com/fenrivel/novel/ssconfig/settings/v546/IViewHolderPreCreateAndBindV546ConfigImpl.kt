/*
 * Keeps the melolo_view_holder_pre_create_and_bind_v546 setting readable and up to date; its
 * interface describes it as Video-tab ViewHolder pre-create and pre-bind. getModel hands back a
 * cached ViewHolderPreCreateAndBindV546Model or Gson-parses the string in mStorage. updateSettings
 * copies this key's string into mStorage from a supplied or DramaTracker-fetched response and
 * evicts the cached model. The two methods are tied together through mCachedSettings.
 */
package com.fenrivel.novel.ssconfig.settings.v546

import shared.platform.settings.core.runtime.data.SettingsResponse as ActorPageInfo
import au.VisibilityUtils
import com.bytedance.services.apm.api.IEnsure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import exposure.ExposureManager
import fu.ActorPageResult
import settingscore.AppContext
import fu.DramaTracker
import settingscore.SettingsStore
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import services.ServiceLocator

class `IViewHolderPreCreateAndBindV546Config$$Impl`(private var mStorage: VisibilityUtils?) :
    IViewHolderPreCreateAndBindV546Config {

    companion object {
        /**
         * Checked against the SettingsStore version for the long key; only on a mismatch does a
         * null-bundle update fetch unconditionally and then save this number.
         */
        private const val VERSION = -1327775986
        private val GSON = Gson()
    }

    private val mStickySettings = ConcurrentHashMap<String, Any>()
    private val mTransientSettings = ConcurrentHashMap<String, Any>()
    /**
     * Caches successful parses only; a null result leaves no entry, so storage is consulted again
     * next time.
     */
    private val mCachedSettings = ConcurrentHashMap<String, Any>()
    private val mInstanceCreator = object : ActorPageResult {
        override fun <T> create(c: Class<T>?): T? {
            return null
        }
    }
    private val mExposedManager = ExposureManager.create(AppContext.getContext())
    private val iEnsure: IEnsure? = ServiceLocator.get(IEnsure::class.java) as IEnsure?

    override fun getModel(): ViewHolderPreCreateAndBindV546Model? {
        // The exposure is logged on every call, cached or not.
        mExposedManager.recordExposure("melolo_view_holder_pre_create_and_bind_v546")
        if (mCachedSettings.containsKey("melolo_view_holder_pre_create_and_bind_v546")) {
            return mCachedSettings["melolo_view_holder_pre_create_and_bind_v546"] as ViewHolderPreCreateAndBindV546Model?
        } else {
            var model: ViewHolderPreCreateAndBindV546Model? = null
            if (mStorage != null && mStorage!!.contains("melolo_view_holder_pre_create_and_bind_v546")) {
                val json = mStorage!!.getString("melolo_view_holder_pre_create_and_bind_v546")
                try {
                    model = GSON.fromJson(json, object : TypeToken<ViewHolderPreCreateAndBindV546Model?>() {}.type)
                } catch (e : Exception) {
                    // On malformed JSON the stack trace is printed and null comes back instead of
                    // an exception.
                    e.printStackTrace()
                }
            }
            if (model != null) {
                mCachedSettings["melolo_view_holder_pre_create_and_bind_v546"] = model
            }
            return model
        }
    }

    override fun updateSettings(bundle: ActorPageInfo?) {
        val sp = SettingsStore.getInstance(AppContext.getContext())
        var settingsMap: ActorPageInfo? = bundle
        // Only a null bundle triggers the version, value and sync checks; a supplied bundle is
        // stored as is.
        if (settingsMap == null) {
            val version = sp.getVersion("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config")
            if (VERSION != version) {
                settingsMap = DramaTracker.getInstance(AppContext.getContext()).fetch("")
                try {
                    // Exposed: save VERSION only after a non-null fetch, so a null fetch is
                    // retried next time. Not exposed: save it regardless; for example, a null
                    // fetch writes nothing to mStorage, but the stored version now equals VERSION.
                    if (mExposedManager.isExposed()) {
                        if (settingsMap != null) {
                            sp.putVersion("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config", VERSION)
                        }
                    } else {
                        sp.putVersion("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config", VERSION)
                    }
                } catch (t: Throwable) {
                    // A throw from isExposed still lets a non-null response mark the version
                    // current; the error is then reported through iEnsure if present.
                    if (settingsMap != null) {
                        sp.putVersion("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config", VERSION)
                    }
                    iEnsure?.ensureNotReachHere(t, "isUseOneSpForAppSettings error")
                }
            } else if (sp.hasValue("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config", "")) {
                settingsMap = DramaTracker.getInstance(AppContext.getContext()).fetch("")
            } else {
                try {
                    // The null test is always true at this point. A fetch happens only when
                    // exposed and not yet synced, and markSynced is skipped if the fetch throws.
                    if (settingsMap == null && mExposedManager.isExposed() && !sp.isSynced("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config")) {
                        settingsMap = DramaTracker.getInstance(AppContext.getContext()).fetch("")
                        sp.markSynced("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config")
                    }
                } catch (e: Throwable) {
                    iEnsure?.ensureNotReachHere(e, "isUseOneSpForAppSettings error")
                }
            }

        }
        if (settingsMap != null && mStorage != null) {
            val jsonObj: JSONObject? = settingsMap.getJson()
            // Without this key in the response, mStorage keeps its old string and the cached model
            // stays valid.
            if (jsonObj != null && jsonObj.has("melolo_view_holder_pre_create_and_bind_v546")) {
                mStorage!!.putString(
                    "melolo_view_holder_pre_create_and_bind_v546",
                    jsonObj.optString("melolo_view_holder_pre_create_and_bind_v546")
                )
                mCachedSettings.remove("melolo_view_holder_pre_create_and_bind_v546")
            }
            // apply and saveRaw run whenever a response and storage exist, whether or not the key
            // was present.
            mStorage!!.apply()

            sp.saveRaw("melolo_view_holder_pre_create_and_bind_v546_com.fenrivel.novel.ssconfig.settings.v546.IViewHolderPreCreateAndBindV546Config", settingsMap.getRaw())
        }

    }

}
