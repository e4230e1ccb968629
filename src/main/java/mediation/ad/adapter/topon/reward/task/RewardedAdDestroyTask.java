/*
 * run detaches the listener from the ATRewardVideoAd held by the wrapper, then clears the
 * wrapper's reference. With no ad held it does nothing, so a second run has no effect.
 */
package mediation.ad.adapter.topon.reward.task;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.bytedance.msdk.adapter.topon.ad.TopOnRewardedAd;

/** Drops a TopOn rewarded ad on the main thread once the host destroys it. */
public final class RewardedAdDestroyTask implements Runnable {
    private final TopOnRewardedAd ad;

    public RewardedAdDestroyTask(TopOnRewardedAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ATRewardVideoAd rewardAd = ad.getTopOnRewardAd();
        if (rewardAd != null) {
            // The listener is cleared first, so later events from the dropped ad reach no one.
            rewardAd.setAdListener(null);
            ad.setTopOnRewardAd(null);
        }
    }
}
