/*
 * Holds the state and logic behind a RewardAd. Loading runs as a RewardLoadTask on the PAGM thread
 * executor, and the MAX listener callbacks then land here. Load results go to the load callback
 * given at construction. Show, click, dismiss, reward and display-failure events go to the outer
 * ad's pagmRewardAdCallback and are skipped when that is null. The last MAX ad seen on load or
 * display is kept for getMediaExtraInfo.
 */
package com.brivovel.adapter.ad;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.brivovel.adapter.MyAdapterUtils;

import loader.RewardLoadTask;

import java.util.HashMap;
import java.util.Map;

public class RewardAdImpl {

    /**
     * Public and not assigned in this class. showAd dereferences it without a check, so it must
     * hold an ad before a show, and isReadyStatus treats null as not ready.
     */
    public MaxRewardedAd maxRewardAd;
    private final RewardAd outerAd;
    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    private MaxAd mMaxAd;

    public RewardAdImpl(RewardAd outerAd, PAGMRewardAdConfiguration pagmRewardAdConfiguration, PAGMAdLoadCallback<PAGMRewardAd> pagmAdLoadCallback) {
        this.outerAd = outerAd;
        mConfiguration = pagmRewardAdConfiguration;
        mCallback = pagmAdLoadCallback;
    }

    public Map<String, Object> getMediaExtraInfo() {
        // A new map is returned on each call. Before any load or display it is empty; otherwise
        // its single max_ad entry is the latest MAX ad.
        Map<String, Object> extraInfo = new HashMap<>();
        if (mMaxAd != null) {
            extraInfo.put("max_ad", mMaxAd);
        }
        return extraInfo;
    }

    public RewardAd getOuterAd() {
        return outerAd;
    }

    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        if (maxRewardAd != null && maxRewardAd.isReady()) {
            return PAGMBaseAd.AdIsReadyStatus.AD_IS_READY;
        }
        return PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void loadAd(String placementId) {
        // The load runs on the executor rather than the caller's thread, so this returns before
        // any result is known.
        PAGMUtils.getThreadExecutor().submit(new RewardLoadTask(this, placementId, mConfiguration, mCallback));
    }

    public void onAdClicked(final MaxAd ad) {
        PAGMAdCallback pagmRewardAdCallback = outerAd.pagmRewardAdCallback;
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdClicked();
        }
    }

    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError maxError) {
        if (outerAd.pagmRewardAdCallback != null) {
            PAGMErrorModel error = new PAGMErrorModel(maxError.getCode(), maxError.getMessage());
            outerAd.pagmRewardAdCallback.onAdShowFailed(error);
        }
    }

    public void onAdDisplayed(final MaxAd ad) {
        mMaxAd = ad;
        PAGMAdCallback pagmRewardAdCallback = outerAd.pagmRewardAdCallback;
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdShowed();
            // Revenue is reported right after the show event with a null argument, and only when a
            // callback is set.
            outerAd.pagmRewardAdCallback.onAdReturnRevenue(null);
        }
    }

    public void onAdHidden(final MaxAd ad) {
        PAGMAdCallback pagmRewardAdCallback = outerAd.pagmRewardAdCallback;
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdDismissed();
        }
    }

    public void onAdLoadFailed(final String s, final MaxError errorModel) {
        PAGMErrorModel error = new PAGMErrorModel(errorModel.getCode(), errorModel.getMessage());
        // The MAX error code and message are copied unchanged into the PAGM error model.
        mCallback.onFailure(error);
    }

    public void onAdLoaded(final MaxAd ad) {
        if (ad != null) {
            mMaxAd = ad;
            // Revenue is scaled by 100000 to give the cpm, so a revenue of 0.002 becomes a cpm of
            // 200.
            double revenue = ad.getRevenue();
            String subAdnName = ad.getNetworkName();
            outerAd.setCpm(revenue * 100000.0);
            outerAd.setSubAdnName(subAdnName);
            outerAd.setAdnEventExtra(MyAdapterUtils.getMediationInfoJson(ad));
        }
        // Success is reported even when ad is null, in which case no cpm, network name or event
        // extra is set.
        mCallback.onSuccess(outerAd);
    }

    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        if (outerAd.pagmRewardAdCallback != null) {
            // The MAX reward's amount and label carry over unchanged.
            PAGMRewardItem rewardItem = new PAGMRewardItem(reward.getAmount(), reward.getLabel());
            outerAd.pagmRewardAdCallback.onUserEarnedReward(rewardItem);
        }
    }

    public void showAd(Activity activity) {
        // The scenario passed to MAX is derived by MyAdapterUtils from the configuration's
        // mediation extras.
        maxRewardAd.showAd(MyAdapterUtils.getScenario(mConfiguration.getMediationExtras()));
    }
}
