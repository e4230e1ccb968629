/*
 * Wraps one loaded hub rewarded ad and passes the adapter's show callbacks on to the
 * HubRewardAdListener that loaded it. HubAdSdkAdaptionDelegator creates it; show installs the
 * bridging callback and then starts the ad.
 */
package com.fenrivel.novel.advert.adadkapi;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.util.Map;

/** A loaded hub rewarded ad; showing it reports to the listener of its load. */
public final class HubRewardAd {
    private final PAGMRewardAd ad;
    private final HubRewardAdListener listener;

    /**
     * The constructor is package-private, so within this document only HubAdSdkAdaptionDelegator
     * creates instances.
     */
    HubRewardAd(PAGMRewardAd ad, HubRewardAdListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public boolean isReady() {
        // Any status other than AD_IS_READY counts as not ready.
        return ad.isReadyStatus() == PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
    }

    public void show(Activity activity) {
        // The callback is assigned right before showAd, and each show call replaces the callback
        // of the previous one.
        ad.pagmRewardAdCallback = new PAGMRewardAdCallback() {
            @Override
            public void onUserEarnedReward(PAGMRewardItem rewardItem) {
                // The reward's amount and name are passed through unchanged.
                listener.onUserEarnedReward(rewardItem.getRewardAmount(), rewardItem.getRewardName());
            }

            @Override
            public void onAdShowed() {
                listener.onAdShowed();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                listener.onAdClosed();
                // The listener hears the close first, and only then is the adapter ad destroyed.
                ad.onDestroy();
            }

            @Override
            public void onAdShowFailed(PAGMErrorModel error) {
                listener.onAdShowFailed(error.getErrorCode(), error.getErrorMessage());
            }

            @Override
            public void onAdReturnRevenue(Map<String, String> revenue) {
            }
        };
        ad.showAd(activity, null);
    }
}
