/*
 * Abstract base for rewarded ads served through the Vungle SDK, leaving subclasses to turn its
 * events into mediation callbacks. load stores the placement, bid markup and mute flag, then asks
 * the SDK to load, using the bidding overload when markup is non-empty and the waterfall overload
 * otherwise. Two SDK callback objects map load and playback events onto the abstract hooks. showAd
 * and isReadyStatus read the fields load stored, so load must run first; before it, the placement
 * is null and the ad reports not ready.
 */
package com.bytedance.msdk.adapter.vungle.ad

import android.app.Activity
import android.text.TextUtils
import logger.ErrorReporter
import logger.TtLogger
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTAdConstant
import com.bytedance.msdk.api.v2.PAGAdConstant.AdIsReadyStatus
import com.bytedance.msdk.base.TTBaseAd
import com.vungle.warren.AdConfig
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

abstract class VungleRewardBaseAd : TTBaseAd() {
    private val TAG = "TTMediationSDK_VUNGLE"

    /**
     * Null until load runs with a placement; while null, showAd reports a failure and
     * isReadyStatus returns AD_IS_NOT_READY.
     */
    private var placementId: String? = null
    /**
     * Non-empty markup selects the bidding overloads in load, showAd and isReadyStatus; null or
     * empty markup selects the waterfall ones.
     */
    private var adMarkup: String? = null
    /**
     * Volatile so that hasDestroyed, if called from another thread, sees the write made in
     * onDestroy.
     */
    @Volatile
    private var destroyed = false
    /**
     * Stays true until load overwrites it; showAd hands it to the AdConfig it builds.
     */
    private var muted = true
    /**
     * These hooks are called from the two SDK callback objects below and from the failure branches
     * of load and showAd.
     */
    protected abstract fun notifyRewardAdLoaded(ad: TTBaseAd)
    protected abstract fun notifyRewardAdFailed(adError: AdError?)
    protected abstract fun onRewardAdShowFail(adError: AdError?)
    protected abstract fun onRewardAdShow()
    protected abstract fun onRewardAdClosed()
    protected abstract fun onRewardAdClick()
    protected abstract fun onRewardVerify()

    /**
     * A successful load hands this instance to notifyRewardAdLoaded; an error becomes an AdError
     * holding the placement and message, while the exception code is only logged.
     */
    private val vungleLoadAdCallback = object : LoadAdCallback {
        override fun onAdLoad(placementId: String?) {
            TtLogger.d(TAG, "Vungle Reward load success callback - onAdLoad, placementId: $placementId")
            notifyRewardAdLoaded(this@VungleRewardBaseAd)
        }

        override fun onError(placementId: String?, vungleError: VungleException?) {
            TtLogger.e(TAG, "Vungle Reward load fail callback - onError, placementId: " + placementId + ", error: " + vungleError?.localizedMessage + ", errorCode: + " + vungleError?.exceptionCode)
            notifyRewardAdFailed(AdError(" placementId = " + placementId + " error = " + vungleError?.localizedMessage))
        }
    }

    /*
     * 广告回调
     */
    private val vunglePlayAdCallback = object : PlayAdCallback {
        // Only start, end, reward, click and error reach subclass hooks; creativeId, onAdViewed
        // and onAdLeftApplication are just logged.
        override fun creativeId(placementId: String?) {
            TtLogger.d(TAG, "Vungle show callback - creativeId: $placementId")
        }

        // This three-argument variant does nothing, so closing reaches onRewardAdClosed only
        // through the single-argument onAdEnd below.
        override fun onAdEnd(placementId: String?, completed: Boolean, isCTAClicked: Boolean) {
        }

        override fun onAdEnd(placementId: String?) {
            TtLogger.d(TAG, "Vungle show callback - onAdEnd, placementId: $placementId")
            onRewardAdClosed()
        }

        override fun onAdStart(placementId: String?) {
            TtLogger.d(TAG, "Vungle show callback - onAdStart, placementId: $placementId")
            onRewardAdShow()
        }

        override fun onAdViewed(placementId: String?) {
            TtLogger.d(TAG, "Vungle show callback - onAdViewed, placementId: $placementId")
        }

        override fun onAdRewarded(placementId: String?) {
            TtLogger.d(TAG, "Vungle show callback - onAdRewarded, placementId: $placementId")
            // The reward goes through its own hook, independent of the close hook.
            onRewardVerify()
        }

        override fun onAdLeftApplication(placementId: String?) {
            TtLogger.d(TAG, "Vungle show callback - onAdLeftApplication, placementId = $placementId")
        }

        override fun onAdClick(placementId: String?) {
            TtLogger.d(TAG, "Vungle show callback - onAdClick, placementId: $placementId")
            onRewardAdClick()
        }

        override fun onError(placementId: String?, vungleError: VungleException?) {
            TtLogger.e(TAG, "Vungle show callback - onError, placementId: $placementId, error: ${vungleError?.localizedMessage}")
            // With no exception the error falls back to code -99999 and an empty message.
            onRewardAdShowFail(
                AdError(vungleError?.exceptionCode ?: -99999, vungleError?.localizedMessage ?: "")
            )
        }
    }

    /**
     * Fields are stored before any check, so later showAd or isReadyStatus calls use them even if
     * this load fails. Success or SDK errors arrive later on vungleLoadAdCallback. For example,
     * load("p1", "", false) takes the waterfall branch and calls Vungle.loadAd("p1", callback).
     */
    fun load(placementId: String?, adm: String?, muted: Boolean) {
        this.muted = muted
        this.placementId = placementId
        this.adMarkup = adm
        try {
            if (Vungle.isInitialized()) {
                // Only null is rejected here; an empty placement string is passed on to the SDK.
                if (this.placementId != null) {

                    if (!TextUtils.isEmpty(adMarkup)) {
                        TtLogger.i(TAG, "Vungle load reward bid ad, getAdm(): " + adMarkup)
                        Vungle.loadAd(this.placementId, adMarkup, null, vungleLoadAdCallback)
                    } else {
                        TtLogger.i(TAG, "Vungle load reward ad waterfall")
                        Vungle.loadAd(this.placementId, vungleLoadAdCallback)
                    }
                } else {
                    notifyRewardAdFailed(AdError("slot id is null, loadAd"))
                    TtLogger.e(TAG, "Vungle SDK slot id is null, loadAd")
                }
            } else {
                notifyRewardAdFailed(AdError("Vungle SDK is not initialized, loadAd"))
                TtLogger.e(TAG, "Vungle SDK is not initialized, loadAd")
            }
        } catch (e: Exception) {
            // Any exception from the SDK calls becomes a generic load failure, and the exception
            // itself goes to ErrorReporter under adNetWorkName.
            notifyRewardAdFailed(AdError("Vungle exception, loadAd"))
            ErrorReporter.report(adNetWorkName, e)
        }
    }

    /**
     * Builds a new AdConfig per call and picks the playAd overload by the same markup rule as
     * load; playback events then arrive on vunglePlayAdCallback.
     */
    override fun showAd(activity: Activity?, map: MutableMap<TTAdConstant.GroMoreExtraKey?, Any?>?) {
        try {
            TtLogger.d(TAG, "Vungle reward prepare show ad")
            val adConfig = AdConfig()
            adConfig.f()
            adConfig.g(this.muted)
            // 展示广告
            if (this.placementId != null) {
                if (!TextUtils.isEmpty(adMarkup)) {
                    TtLogger.i(TAG, "Vungle show reward bid ad, getAdm(): " + adMarkup)
                    Vungle.playAd(this.placementId, adMarkup, adConfig, vunglePlayAdCallback)
                } else {
                    TtLogger.i(TAG, "Vungle show interstitial ad")
                    Vungle.playAd(this.placementId, adConfig, vunglePlayAdCallback)
                }
            } else {
                notifyRewardAdFailed(AdError("slot id is null, loadAd"))
                TtLogger.e(TAG, "Vungle SDK slot id is null, loadAd")
            }
        } catch (e: Exception) {
            // Exceptions here are only logged and reported; no subclass hook is called for them.
            TtLogger.e(TAG, "Vungle show reward ad exception, showAd")
            ErrorReporter.report(adNetWorkName, e)
        }
    }

    /**
     * The returns inside let leave isReadyStatus directly, so the elvis value applies only when
     * placementId is null. A non-null placement is checked with canPlayAd, passing the markup when
     * it is non-empty.
     */
    override fun isReadyStatus(): AdIsReadyStatus {
        val isReadyStatus = placementId?.let {
            if (!TextUtils.isEmpty(adMarkup)) {
                TtLogger.i(TAG, "Vungle show reward bid ad, isReadyStatus: " + Vungle.canPlayAd(it, adMarkup))
                return if (Vungle.canPlayAd(it, adMarkup)) AdIsReadyStatus.AD_IS_READY else AdIsReadyStatus.AD_IS_NOT_READY
            } else {
                // 否则为瀑布流广告并判断广告是否准备完毕
                TtLogger.i(TAG, "Vungle show reward ad, isReadyStatus: " + Vungle.canPlayAd(it))
                return if (Vungle.canPlayAd(it)) AdIsReadyStatus.AD_IS_READY else AdIsReadyStatus.AD_IS_NOT_READY
            }
        } ?: AdIsReadyStatus.AD_IS_NOT_READY

        return isReadyStatus
    }

    override fun onDestroy() {
        // super runs first, then the flag that hasDestroyed reports is set.
        super.onDestroy()
        destroyed = true
    }

    override fun hasDestroyed(): Boolean {
        return destroyed
    }
}
