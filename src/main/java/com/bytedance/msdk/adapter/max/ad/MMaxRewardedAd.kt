/*
 * Adapts one MAX rewarded ad to the mediation SDK's base ad. loadAd picks the shared or the own
 * MAX object from the config snapshot taken at each load. maxAdListener passes load results to
 * loaderAdapter and show events to the SDK callback, and onDestroy drops whichever object was
 * used.
 */
package com.bytedance.msdk.adapter.max.ad

import android.app.Activity
import appcontext.ContextProvider
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.bytedance.msdk.adapter.TTAbsAdLoaderAdapter
import com.bytedance.msdk.adapter.listener.ITTAdapterRewardedAdListener
import com.bytedance.msdk.adapter.max.MaxRewardedAdConfig
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.TTAdConstant
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.PAGAdConstant
import com.bytedance.msdk.base.TTBaseAd

/**
 * One MAX rewarded ad of a slot for the mediation SDK. With the callback-loss fix on, the ads of a
 * slot share one MAX ad object through MaxRewardedAdSession; otherwise each has its own. Load
 * results go to the loader adapter, show events to the SDK's rewarded listener.
 */
internal class MMaxRewardedAd(
    private val slotId: String,
    private val loaderAdapter: TTAbsAdLoaderAdapter
) : TTBaseAd() {
    /**
     * Set only by onDestroy; read by hasDestroyed and the own-ad ready check.
     */
    @Volatile
    private var destroyed = false
    /**
     * When set, isReadyStatus and showAd go through the session and never look at ownAd.
     */
    private var session: MaxRewardedAdSession? = null
    private var ownAd: MaxRewardedAd? = null

    /**
     * A safe cast: if the callback is unset or of another type, this returns null and every show
     * event is dropped.
     */
    private fun rewardListener(): ITTAdapterRewardedAdListener? = mTTAdatperCallback as? ITTAdapterRewardedAdListener

    val maxAdListener: MaxRewardedAdListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            // MAX reports revenue per impression; the SDK compares cpm, so it is scaled the same
            // way as the other MAX formats.
            cpm = ad.revenue * 100000.0
            loaderAdapter.notifyAdLoaded(this@MMaxRewardedAd)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            loaderAdapter.notifyAdFailed(AdError(error.code, error.message))
        }

        override fun onAdDisplayed(ad: MaxAd) {
            rewardListener()?.onRewardedAdShow()
        }

        override fun onAdHidden(ad: MaxAd) {
            rewardListener()?.onRewardedAdClosed()
        }

        override fun onAdClicked(ad: MaxAd) {
            rewardListener()?.onRewardClick()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            rewardListener()?.onRewardedAdShowFail(AdError(error.code, error.message))
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            // The reward is always reported as verified, with MAX's amount, an empty name when the
            // label is null, and no custom data.
            rewardListener()?.onRewardVerify(object : RewardItem {
                override fun rewardVerify(): Boolean = true

                override fun getAmount(): Float = reward.amount.toFloat()

                override fun getRewardName(): String = reward.label ?: ""

                override fun getCustomData(): Map<String, Any>? = null
            })
        }
    }

    fun loadAd(ssConfig: String?) {
        if (MaxRewardedAdConfig.snapshotForLoad()) {
            session = MaxRewardedAdSession.getOrCreate(slotId).also { it.load(this, ssConfig) }
        } else {
            // The MAX instance and its listener are set up once per object; later loads reuse
            // them.
            val ad = ownAd ?: MaxRewardedAd.getInstance(slotId, ContextProvider.appContext()).also {
                it.setListener(maxAdListener)
                ownAd = it
            }
            // Set only when a config string is given; otherwise the ad keeps any value set
            // earlier.
            ssConfig?.let { ad.setExtraParameter("jC7Fp", it) }
            ad.loadAd()
        }
    }

    override fun isReadyStatus(): PAGAdConstant.AdIsReadyStatus {
        // The session decides for this ad; the own path needs a ready MAX ad and no destroy, and
        // no ad at all means not ready.
        val ready = session?.isReady(this) ?: (ownAd?.isReady == true && !destroyed)
        return if (ready) PAGAdConstant.AdIsReadyStatus.AD_IS_READY else PAGAdConstant.AdIsReadyStatus.AD_IS_NOT_READY
    }

    override fun showAd(activity: Activity?, groMoreExtra: Map<TTAdConstant.GroMoreExtraKey, Any>?) {
        val currentSession = session
        if (currentSession != null) {
            // Only when the session lets this ad take the shared object does the MAX ad show;
            // otherwise the SDK hears a show failure.
            if (currentSession.startShowing(this)) {
                currentSession.ad.showAd()
            } else {
                rewardListener()?.onRewardedAdShowFail(AdError("max rewarded ad is not ready"))
            }
            return
        }
        val ad = ownAd
        if (ad != null && ad.isReady) {
            ad.showAd()
        } else {
            rewardListener()?.onRewardedAdShowFail(AdError("max rewarded ad is not ready"))
        }
    }

    override fun hasDestroyed(): Boolean = destroyed

    /**
     * Marks destroyed first so ready checks fail, then releases the session or destroys the own
     * ad, then lets the base class clean up.
     */
    override fun onDestroy() {
        destroyed = true
        session?.release(this)
        session = null
        ownAd?.destroy()
        ownAd = null
        super.onDestroy()
    }
}
