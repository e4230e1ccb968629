/*
 * Wraps the Vungle SDK's load and play calls for one interstitial placement and turns the SDK
 * callbacks into the abstract notify/on* hooks that subclasses implement. load records the
 * placement id, the optional bid markup (adm) and the mute flag. playAd, isReadyStatus and load
 * all branch on whether adm is empty, using the bid overloads of the Vungle calls when it is not.
 * load must run first, because playAd and isReadyStatus read the fields it sets and treat a null
 * placement id as not loadable or not ready. Load results arrive through loadAdCallback and
 * display events through playAdCallback.
 */
package com.bytedance.msdk.adapter.vungle.ad

import android.app.Activity
import android.text.TextUtils
import android.view.ViewGroup
import logging.ErrorReporter
import logging.TtLogger
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTAdConstant
import com.bytedance.msdk.api.v2.PAGAdConstant
import com.bytedance.msdk.base.TTBaseAd
import com.vungle.warren.AdConfig
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException

abstract class VungleInterstitialBaseAd : TTBaseAd() {

    /**
     * Defaults to true until load overwrites it; playAd hands it to the AdConfig it builds for
     * each play.
     */
    private var mutedVideo = true

    /**
     * Volatile so that a flag written by onDestroy on one thread is seen by hasDestroyed called
     * from another.
     */
    @Volatile
    private var mDestroyed = false

    /**
     * Both stay null until load runs. A null or empty adm selects the non-bid SDK overloads in
     * load, playAd and isReadyStatus alike.
     */
    private var placementId: String? = null
    private var adm: String? = null

    /**
     * The fields are assigned before any check, so a failed load still leaves them set for later
     * isReadyStatus or playAd calls. Every synchronous failure (SDK not initialized, null
     * placement id, thrown exception) goes to notifyInterstitialAdFailed; success arrives later
     * through loadAdCallback.
     */
    fun load(placementId: String?, adm: String?, mutedVideo: Boolean) {
        this.mutedVideo = mutedVideo
        this.placementId = placementId
        this.adm = adm
        try {
            // The SDK must already be initialized, since nothing in this class initializes it.
            if (Vungle.isInitialized()) {
                // Only a null placement id fails this check; an empty string still goes on to the
                // SDK.
                this.placementId?.let { placementId ->
                    if (!TextUtils.isEmpty(this.adm)) {
                        TtLogger.debug("TTMediationSDK_VUNGLE", "Vungle load interstitial bid ad, getAdm(): " + this.adm)
                        Vungle.loadAd(placementId, this.adm, null, loadAdCallback)
                    } else {
                        TtLogger.debug("TTMediationSDK_VUNGLE", "Vungle load interstitial ad")
                        Vungle.loadAd(placementId, loadAdCallback)
                    }
                } ?: run {
                    notifyInterstitialAdFailed(AdError("slot id is null, loadAd"))
                    TtLogger.error("TTMediationSDK_VUNGLE", "Vungle SDK slot id is null, loadAd")
                }
            } else {
                notifyInterstitialAdFailed(AdError("Vungle SDK is not initialized, loadAd"))
                TtLogger.error("TTMediationSDK_VUNGLE", "Vungle SDK is not initialized, loadAd")
            }
        } catch (exception: Exception) {
            notifyInterstitialAdFailed(AdError("Vungle exception, loadAd"))
            ErrorReporter.report(adNetWorkName, exception)
        }
    }

    /**
     * 播放广告
     */
    fun playAd() {
        // A fresh AdConfig is built on each call, so the mute setting is whatever the last load
        // stored. The same adm test as load picks the bid or plain playAd overload, keeping play
        // consistent with how the ad was loaded.
        try {
            TtLogger.info("TTMediationSDK_VUNGLE", "Vungle Interstitial prepare show ad")
            val adConfig = AdConfig()
            adConfig.f()
            adConfig.g(mutedVideo)
            placementId?.let { placementId ->
                if (!TextUtils.isEmpty(adm)) {
                    TtLogger.debug("TTMediationSDK_VUNGLE", "Vungle show interstitial bid ad, getAdm(): " + adm)
                    Vungle.playAd(placementId, adm, adConfig, playAdCallback)
                } else {
                    TtLogger.debug("TTMediationSDK_VUNGLE", "Vungle show interstitial ad")
                    Vungle.playAd(placementId, adConfig, playAdCallback)
                }
            } ?: run {
                notifyInterstitialAdFailed(AdError("slot id is null, loadAd"))
                TtLogger.error("TTMediationSDK_VUNGLE", "Vungle SDK slot id is null, loadAd")
            }
        } catch (e: Exception) {
            TtLogger.error("TTMediationSDK_VUNGLE", "Vungle show interstitial ad exception, showAd")
            ErrorReporter.report(adNetWorkName, e)
        }
    }


    override fun hasDestroyed(): Boolean {
        return mDestroyed
    }

    /**
     * super.onDestroy runs before the flag is set, so hasDestroyed still returns false during the
     * superclass teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDestroyed = true
    }

    /**
     * Asks Vungle.canPlayAd synchronously, using the same placement id and adm pairing as load.
     * With no placement id (load never called), it returns AD_IS_NOT_READY without touching the
     * SDK.
     */
    override fun isReadyStatus(): PAGAdConstant.AdIsReadyStatus {
        placementId?.let { placementId ->
            return if (!TextUtils.isEmpty(adm)) {
                TtLogger.debug(
                    "TTMediationSDK_VUNGLE",
                    "Vungle show interstitial bid ad, isReadyStatus: " + Vungle.canPlayAd(
                        placementId,
                        adm
                    )
                )
                if (Vungle.canPlayAd(
                        placementId,
                        adm
                    )
                ) PAGAdConstant.AdIsReadyStatus.AD_IS_READY else PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
            } else {
                TtLogger.debug(
                    "TTMediationSDK_VUNGLE",
                    "Vungle show interstitial ad, isReadyStatus: " + Vungle.canPlayAd(placementId)
                )
                if (Vungle.canPlayAd(placementId)) PAGAdConstant.AdIsReadyStatus.AD_IS_READY else PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        } ?: run {
            return PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    /**
     * The activity, extra data and view group arguments of both show entry points are not passed
     * on to playAd.
     */
    override fun showAd(activity: Activity?, extraData: MutableMap<TTAdConstant.GroMoreExtraKey, Any>?) {
        playAd()
    }

    override fun showSplashAd(viewGroup: ViewGroup?, activity: Activity?) {
        playAd()
    }

    /**
     * 插屏类型广告监听
     */
    private val loadAdCallback = object : LoadAdCallback {

        // Passes this adapter object itself as the loaded ad to the subclass hook.
        override fun onAdLoad(placementReferenceId: String?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle load success callback - onAdLoad, placementId: $placementReferenceId"
            )
            this@VungleInterstitialBaseAd.notifyInterstitialAdLoaded(this@VungleInterstitialBaseAd)
        }

        // The AdError text is built from the placement id and the exception message; a null
        // exception gives the text "null" after "error = ".
        override fun onError(placementReferenceId: String?, vungleException: VungleException?) {
            TtLogger.error(
                "TTMediationSDK_VUNGLE",
                "Vungle load fail callback - onError, placementId: " + placementReferenceId
                        + ", error: " + vungleException?.localizedMessage + ", errorCode: + " + vungleException?.a
            )
            this@VungleInterstitialBaseAd.notifyInterstitialAdFailed(AdError(" placementId = " + placementReferenceId + " error = " + vungleException?.localizedMessage))
        }
    }

    /**
     * 插屏广告播放回调
     */
    private val playAdCallback = object : PlayAdCallback {

        // Only logged; the creative id is not stored anywhere.
        override fun creativeId(creativeId: String?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle show callback - creativeId: $creativeId"
            )
        }

        // The display events map one to one: onAdStart to onInterstitialAdShow, the
        // single-argument onAdEnd to onInterstitialAdClosed, and onAdClick to
        // onInterstitialAdClick.
        override fun onAdStart(placementReferenceId: String?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle show callback - onAdStart, placementId: $placementReferenceId"
            )
            this@VungleInterstitialBaseAd.onInterstitialAdShow()
        }

        override fun onAdEnd(placementReferenceId: String?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle show callback - onAdEnd, placementId: $placementReferenceId"
            )
            this@VungleInterstitialBaseAd.onInterstitialAdClosed()
        }

        override fun onAdEnd(
            placementReferenceId: String?,
            wasSuccessfulView: Boolean,
            wasCallToActionClicked: Boolean
        ) {
        }

        override fun onAdClick(placementReferenceId: String?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle show callback - onAdClick, placementId: $placementReferenceId"
            )
            this@VungleInterstitialBaseAd.onInterstitialAdClick()
        }

        override fun onAdRewarded(placementReferenceId: String?) {
        }

        override fun onAdLeftApplication(placementReferenceId: String?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle show callback - onAdLeftApplication, placementId = $placementReferenceId"
            )
        }

        override fun onAdViewed(placementReferenceId: String?) {
            TtLogger.info(
                "TTMediationSDK_VUNGLE",
                "Vungle show callback - onAdViewed, placementId: $placementReferenceId"
            )
        }

        // Play errors are logged and reported through onInterstitialAdShowFail.
        override fun onError(placementReferenceId: String?, exception: VungleException?) {
            TtLogger.error(
                "TTMediationSDK_VUNGLE",
                "Vungle show callback - onError, placementId: $placementReferenceId, error: ${exception?.localizedMessage}"
            )
            this@VungleInterstitialBaseAd.onInterstitialAdShowFail(AdError(" placementId = " + placementReferenceId + " error = " + exception?.localizedMessage))
        }
    }

    /**
     * These are subclass hooks. The two notify methods receive load outcomes and the on* methods
     * receive display events, called from the callbacks above or from the failure paths in load
     * and playAd.
     */
    abstract fun notifyInterstitialAdLoaded(ttBaseAd: TTBaseAd)

    abstract fun notifyInterstitialAdFailed(adError: AdError)

    abstract fun onInterstitialAdShow()

    abstract fun onInterstitialAdClick()

    abstract fun onInterstitialAdClosed()

    abstract fun onInterstitialAdShowFail(adError: AdError)
}
