/*
 * Callbacks for one hub rewarded ad. The load result comes from HubAdSdkAdaptionDelegator, and the
 * show events come through HubRewardAd.show.
 */
package com.fenrivel.novel.advert.adadkapi;

/** Follows one hub rewarded ad from its load to its close. */
public interface HubRewardAdListener {
    void onAdLoaded(HubRewardAd ad);

    void onAdLoadFailed(int code, String message);

    void onAdShowed();

    void onAdClicked();

    void onUserEarnedReward(int amount, String name);

    void onAdClosed();

    void onAdShowFailed(int code, String message);
}
