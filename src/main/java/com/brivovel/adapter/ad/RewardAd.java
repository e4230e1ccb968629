/*
 * Bridges an AppLovin MAX rewarded ad into the PAGM mediation adapter. The class is both the PAGM
 * reward ad handed back to the mediation layer and the MAX listener, and it keeps no state of its
 * own. Each PAGM call and each MAX callback is forwarded unchanged to a RewardAdImpl. That helper
 * is given this object so it can report events through its callback and set cpm, network name and
 * extra data on it.
 */
package com.brivovel.adapter.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;

import java.util.Map;

public class RewardAd extends PAGMRewardAd implements MaxRewardedAdListener {
    private final RewardAdImpl adImpl;

    public RewardAd(PAGMRewardAdConfiguration pagmRewardAdConfiguration, PAGMAdLoadCallback<PAGMRewardAd> pagmAdLoadCallback) {
        // The helper is built with this object before the constructor returns, so its outer ad
        // reference is always this instance.
        adImpl = new RewardAdImpl(this, pagmRewardAdConfiguration, pagmAdLoadCallback);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return adImpl.getMediaExtraInfo();
    }

    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        return adImpl.isReadyStatus();
    }

    public void loadAd(String placementId) {
        adImpl.loadAd(placementId);
    }

    public void onAdClicked(final MaxAd ad) {
        adImpl.onAdClicked(ad);
    }

    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        adImpl.onAdDisplayFailed(maxAd, maxError);
    }

    public void onAdDisplayed(final MaxAd ad) {
        adImpl.onAdDisplayed(ad);
    }

    public void onAdHidden(final MaxAd ad) {
        adImpl.onAdHidden(ad);
    }

    public void onAdLoadFailed(final String s, final MaxError errorModel) {
        adImpl.onAdLoadFailed(s, errorModel);
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        adImpl.onAdLoaded(ad);
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        adImpl.onUserRewarded(ad, reward);
    }

    @Override
    public void showAd(final Activity activity, final Map<String, Object> map) {
        // The extras map passed here is not forwarded; the scenario comes from the configuration's
        // mediation extras instead.
        adImpl.showAd(activity);
    }
}
