/*
 * Loads a TopOn reward-slot ad by choosing one of two inner loaders from the "tt_ad_sub_type"
 * entry of the load map. Sub type 14 uses an interstitial loader whose show, click and close
 * events are translated into rewarded-ad events, while 9 and 0 use a rewarded-video loader. Both
 * loaders report load results back through this adapter's notifyAdLoaded and notifyAdFailed. Any
 * other or missing sub type, a null map or context, or an exception while parsing produces a
 * failure notification instead of a load.
 */
package com.bytedance.msdk.adapter.topon

import android.content.Context
import com.anythink.core.api.ATSDK
import com.bytedance.msdk.adapter.ad.PAGRewardBaseAdapter
import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener
import com.bytedance.msdk.adapter.topon.ad.TopOnInterstitialAd
import com.bytedance.msdk.adapter.topon.ad.TopOnRewardedAd
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.base.TTBaseAd
import mediation.core.sdk.util.Logger

class ToponRewardVideoAdapter : PAGRewardBaseAdapter() {
    /**
     * Holds the last parsed sub type and stays 0 until loadAd reads one.
     */
    var subAdType = 0
    //处理混插类型广告
    inner class TopOnRewardAdMixInterstitial : TopOnInterstitialAd() {
        /**
         * The callback held by the interstitial base is cast to the rewarded listener on each
         * access, so the events below reach the same listener a rewarded load would use.
         */
        val rewardListener: ITTAdapterRewardedAdListener
            get() = this.mTTAdatperCallback as ITTAdapterRewardedAdListener

        override fun notifyTopOnInterstitialAdLoaded(ad: TTBaseAd?) {
            this@ToponRewardVideoAdapter.notifyAdLoaded(ad)
        }

        override fun notifyTopOnInterstitialAdFailed(adError: AdError) {
            this@ToponRewardVideoAdapter.notifyAdFailed(adError)
        }

        override fun interstitialAdShow() {
            rewardListener.onRewardedAdShow()
        }

        /**
         * Closing reports the close first and then a reward verification, so the listener always
         * gets a reward after an interstitial shown in this slot.
         */
        override fun interstitialAdClose() {
            rewardListener.onRewardedAdClosed()
            Logger.i("TTMediationSDK_TOPON", "Reward mix interstitial Add fake onRewardVerify")
            // The interstitial supplies no reward data, so this item always verifies true with an
            // empty name, zero amount and an empty custom-data map.
            rewardListener.onRewardVerify(object : RewardItem {
                override fun rewardVerify(): Boolean {
                    return true
                }

                override fun getRewardName(): String {
                    return ""
                }

                override fun getAmount(): Float {
                    return 0f
                }

                override fun getCustomData(): Map<String, Any> {
                    return HashMap()
                }
            })
        }

        override fun interstitialAdShowFail(adError: AdError) {
        }

        override fun interstitialAdClicked() {
            rewardListener.onRewardClick()
        }
    }

    override fun loadAd(context: Context?, map: Map<String, Any>?) {
        // The base load runs before the null checks, so it receives the map and context even when
        // this load is then rejected.
        super.loadAd(context, map)
        Logger.d("TTMediationSDK_TOPON", "Topon RewardVideo prepare load ad")
        if (map == null || context == null) {
            notifyAdFailed(AdError(90009, "adn load exception"))
            return
        }
        try {
            val obj = map["tt_ad_sub_type"]
            // When no sub type is given, nothing is loaded and a failure is reported to the
            // caller.
            if (obj != null) {
                // A non-numeric value throws here and the catch below turns it into a failure
                // notification; "14", for example, parses to 14 and selects the mix path.
                subAdType = obj.toString().toInt()
                when (subAdType) {
                    14 -> {
                        Logger.d("TTMediationSDK_TOPON", "Reward mix interstitial start loadAd")
                        val mixFullAd = TopOnRewardAdMixInterstitial()
                        // The literal 14 is passed as the rit argument here, whereas the rewarded
                        // path below passes adapterRit.
                        mixFullAd.loadAd(adSlotId, 14)
                    }

                    9, 0 -> {
                        Logger.d("TTMediationSDK_TOPON", "Reward start loadAd")
                        val rewardAd = TopOnRewardAd()
                        rewardAd.loadAd(adSlotId, adapterRit)
                    }

                    else -> notifyAdFailed(AdError("ad sub ad type is not support "))
                }
            } else {
                notifyAdFailed(AdError("ad sub ad type is not support "))
            }
        } catch (e: java.lang.Exception) {
            Logger.e("TTMediationSDK_TOPON", "Reward mix interstitial loadAd Exception", e)
            notifyAdFailed(AdError("sub ad type exception"))
        }
    }

    override fun getSdkVersion(): String {
        var version = "0.0"
        // If the TopOn version lookup throws, the "0.0" fallback is returned.
        try {
            version = ATSDK.getSDKVersionName()
        } catch (e: Exception) {
        }
        return version
    }

    override fun destroy() {}

    override fun getAdNetWorkName(): String {
        return "topon"
    }

    /**
     * Forwards only load success and failure to the adapter; show, click, close and reward events
     * are handled inside TopOnRewardedAd itself.
     */
    inner class TopOnRewardAd : TopOnRewardedAd() {
        override fun notifyTopOnRewardedAdLoaded(ttAd: TTBaseAd) {
            this@ToponRewardVideoAdapter.notifyAdLoaded(ttAd)
        }

        override fun notifyTopOnRewardedAdLoadFailed(loadError: AdError) {
            this@ToponRewardVideoAdapter.notifyAdFailed(loadError)
        }
    }
}
