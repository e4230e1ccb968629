/*
 * Adapts a MaxRewardedAd to the app's RewardAd while also listening to it. Load events go to the
 * lambdas given at construction. Display, click, reward, failure and hide events go to the
 * AdShowCallback stored by show. Events that come before show, or after destroy clears the
 * callback, are dropped.
 */
package lib.novel.biz.advert.chapterlock

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import common.novel.biz.feature.ad.callback.AdShowCallback
import common.novel.biz.feature.ad.model.RewardAd

/** A rewarded ad of the hub (MAX): it loads once, then shows once to the callback given at show time. */
class HubRewardAd(
    private val ad: MaxRewardedAd,
    private val adUnitId: String,
    private val onLoaded: (RewardAd) -> Unit,
    private val onFailed: (String) -> Unit,
) : RewardAd, MaxRewardedAdListener {
    private var showCallback: AdShowCallback? = null

    override fun getSource() = SOURCE

    override fun show(activity: Activity, callback: AdShowCallback) {
        showCallback = callback
        ad.showAd()
    }

    override fun destroy() {
        showCallback = null
        ad.destroy()
    }

    /**
     * Hands itself to onLoaded, so the object the caller receives is this same adapter.
     */
    override fun onAdLoaded(maxAd: MaxAd?) = onLoaded(this)

    override fun onAdLoadFailed(unitId: String?, error: MaxError?) = onFailed(error?.message ?: "load failed")

    override fun onAdDisplayed(maxAd: MaxAd?) {
        showCallback?.onAdShowed(adUnitId)
    }

    override fun onAdClicked(maxAd: MaxAd?) {
        showCallback?.onAdClick(SOURCE)
    }

    override fun onUserRewarded(maxAd: MaxAd?, reward: MaxReward?) {
        showCallback?.onUserRewarded()
    }

    override fun onAdDisplayFailed(maxAd: MaxAd?, error: MaxError?) {
        // A missing error is reported as code -1 with a null message.
        showCallback?.onAdFailedToShow(error?.code ?: -1, error?.message)
    }

    override fun onAdHidden(maxAd: MaxAd?) {
        showCallback?.onAdDismiss()
    }

    private companion object {
        /**
         * Passed as the source on clicks and returned by getSource.
         */
        const val SOURCE = "max"
    }
}
