/*
 * Wraps a TopOn ATRewardVideoAd as a TTBaseAd. loadAd creates the TopOn ad with the application
 * context, attaches the single listener held here and starts the load. Load results go through two
 * abstract hooks that subclasses implement, while show, click, close and reward events go to
 * mTTAdatperCallback only when it is an ITTAdapterRewardedAdListener. TopOn errors are rewrapped
 * as mediation errors with code 2270 for load failures and 2280 for display failures, keeping
 * TopOn's code and description in the message. showAd and isReadyStatus both read the ad created
 * by loadAd, so before a load they show nothing and report not ready.
 */
package com.bytedance.msdk.adapter.topon.ad

import android.app.Activity
import android.text.TextUtils
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener
import com.bytedance.msdk.adapter.util.ThreadHelper
import com.bytedance.msdk.api.TTAdConstant
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.PAGAdConstant
import com.bytedance.msdk.base.TTBaseAd
import mediation.ad.adapter.topon.reward.task.RewardedAdDestroyTask
import mediation.common.text.log.LogStrings
import mediation.core.sdk.app.AppContextHolder
import mediation.core.sdk.util.Logger

abstract class TopOnRewardedAd : TTBaseAd() {
    /**
     * Null until loadAd runs with a non-empty slot id; each later load replaces it with a new
     * instance.
     */
    var topOnRewardAd: ATRewardVideoAd? = null
    /**
     * One listener instance per wrapper, attached to every ATRewardVideoAd this object creates.
     */
    private val topOnListener = object : ATRewardVideoListener {
        override fun onRewardedVideoAdLoaded() {
            val adStatusInfo = topOnRewardAd?.checkAdStatus()
            val adInfo = adStatusInfo?.atTopAdInfo
            // TopOn's eCPM is multiplied by 100, e.g. 1.25 becomes 125.0; without ad info the
            // result is 0.0.
            val price = (if (adInfo != null) adInfo.ecpm else 0.0) * 100
            LogStrings.appendAndLog(
                LogStrings.builder("topOn load success callback - onAdLoaded, realEcpm:")
                    .append(if (adInfo != null) adInfo.ecpm else null).append(", convertEcpm:")
                    .append(price).append(",pricision:")
                    .append(if (adInfo != null) adInfo.ecpmPrecision else null).append(",currency:"),
                if (adInfo != null) adInfo.currency else null, "TTMediationSDK_TOPON"
            )
            // cpm is overwritten only when ad info exists, so a missing status leaves any earlier
            // cpm in place.
            if (adInfo != null) {
                cpm = price
            }
            // Passes this wrapper rather than the TopOn object, so the caller receives the
            // TTBaseAd it will later show.
            notifyTopOnRewardedAdLoaded(this@TopOnRewardedAd)
        }

        override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
            Logger.w("TTMediationSDK_TOPON", "TopOn show callback - onAdDisplayed")
            if (mTTAdatperCallback is ITTAdapterRewardedAdListener) {
                (mTTAdatperCallback as ITTAdapterRewardedAdListener).onRewardedAdShow()
            }
        }

        // Play end is only logged; the reward reaches the listener separately through onReward.
        override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {
            Logger.w("TTMediationSDK_TOPON", "TopOn show callback - onRewardedVideoCompleted")
        }

        override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
            Logger.w("TTMediationSDK_TOPON", "TopOn show callback - onAdClicked")
            if (mTTAdatperCallback is ITTAdapterRewardedAdListener) {
                (mTTAdatperCallback as ITTAdapterRewardedAdListener).onRewardClick()
            }
        }

        override fun onRewardedVideoAdPlayFailed(adError: AdError?, atAdInfo: ATAdInfo?) {
            Logger.w("TTMediationSDK_TOPON", "TopOn show callback - onAdDisplayFailed")
            // Display failures become code 2280 with a "code-desc" message built from the TopOn
            // error; a null error yields "null-null".
            if (mTTAdatperCallback is ITTAdapterRewardedAdListener) {
                (mTTAdatperCallback as ITTAdapterRewardedAdListener).onRewardedAdShowFail(
                    com.bytedance.msdk.api.AdError(
                        2280,
                        "${adError?.code}-${adError?.desc}"
                    )
                )
            }
        }

        override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
            Logger.w("TTMediationSDK_TOPON", "TopOn show callback - onAdHidden")
            if (mTTAdatperCallback is ITTAdapterRewardedAdListener) {
                (mTTAdatperCallback as ITTAdapterRewardedAdListener).onRewardedAdClosed()
            }
        }

        override fun onReward(atAdInfo: ATAdInfo?) {
            Logger.i(
                "TTMediationSDK_TOPON",
                "TopOn reward callback - onUserRewarded, user earned the reward."
            )
            if (mTTAdatperCallback is ITTAdapterRewardedAdListener) {
                (mTTAdatperCallback as ITTAdapterRewardedAdListener).onRewardVerify(object :
                    RewardItem {
                    override fun rewardVerify(): Boolean {
                        return true
                    }

                    override fun getRewardName(): String {
                        // Missing ad info or a missing reward name gives an empty name.
                        return atAdInfo?.scenarioRewardName ?: ""
                    }

                    override fun getAmount(): Float {
                        var amount = 0f
                        try {
                            // Null ad info counts as 0, and any exception during conversion also
                            // leaves the amount at 0.
                            amount = (atAdInfo?.scenarioRewardNumber ?: 0).toFloat()
                        } catch (e: Exception) {
                        }
                        return amount
                    }

                    override fun getCustomData(): Map<String, Any>? {
                        // Custom data is null here, unlike the empty map that the adapter's
                        // mix-interstitial reward item returns.
                        return null
                    }
                })
            }
        }

        override fun onRewardedVideoAdFailed(adError: AdError?) {
            Logger.i(
                "TTMediationSDK_TOPON",
                "TopOn load fail callback - onAdLoadFailed, errorCode: " + adError?.code
            )
            // Load failures go to the abstract hook instead of mTTAdatperCallback, with code 2270
            // and the same "code-desc" message form.
            notifyTopOnRewardedAdLoadFailed(
                com.bytedance.msdk.api.AdError(
                    2270,
                    "${adError?.code}-${adError?.desc}"
                )
            )
        }
    }
    override fun isReadyStatus(): PAGAdConstant.AdIsReadyStatus {
        val ad = topOnRewardAd
        // Ready only when a load has created the ad and TopOn itself reports it ready.
        val isReady = ad != null && ad.isAdReady
        return if (isReady) {
            PAGAdConstant.AdIsReadyStatus.AD_IS_READY
        } else {
            PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    abstract fun notifyTopOnRewardedAdLoaded(ttAd: TTBaseAd)
    abstract fun notifyTopOnRewardedAdLoadFailed(loadError: com.bytedance.msdk.api.AdError)
    override fun showAd(
        activity: Activity?,
        config: Map<TTAdConstant.GroMoreExtraKey, Any>?
    ) {
        Logger.d("TTMediationSDK_TOPON", "topOnRewardAd showAd")
        // The field is copied to a local so that the null check and the ready check use the same
        // instance.
        val topOnRewardAd = topOnRewardAd
        if (topOnRewardAd != null) {
            // When the ad exists but is not yet ready, nothing is shown and no callback is sent.
            if (topOnRewardAd.isAdReady) {
                topOnRewardAd.show(activity)
            }
        } else {
            Logger.i("TTMediationSDK_TOPON", "The topon rewarded ad wasn't ready yet")
        }
    }

    fun loadAd(slotId: String, rit: String) {
        Logger.d(
            "TTMediationSDK_TOPON",
            "start to load tOPN Reward ad, slotId: $slotId, ritId: $rit"
        )
        // An empty or null slot id is reported through the load-failure hook and no TopOn ad is
        // created.
        if (TextUtils.isEmpty(slotId)) {
            notifyTopOnRewardedAdLoadFailed(
                com.bytedance.msdk.api.AdError("load error, activity is null or slotId is null!")
            )
            return
        }
        topOnRewardAd = ATRewardVideoAd(AppContextHolder.getContext(), slotId)
        // The listener is attached before load() so that the load callbacks reach it.
        topOnRewardAd?.setAdListener(topOnListener)
        topOnRewardAd?.load()
    }

    override fun hasDestroyed(): Boolean {
        return destroyed
    }

    override fun onDestroy() {
        Logger.d("TTMediationSDK_TOPON", "TopOnRewardedAd onDestroy")
        // Tearing down the TopOn ad is posted to the UI thread as a task holding this wrapper,
        // before the destroyed flag is set.
        ThreadHelper.runOnUiThread(RewardedAdDestroyTask(this))
        super.onDestroy()
        destroyed = true
        super.onDestroy()
    }

    /**
     * Volatile so that hasDestroyed, on any thread, sees the value written in onDestroy.
     */
    @Volatile
    private var destroyed = false

}
