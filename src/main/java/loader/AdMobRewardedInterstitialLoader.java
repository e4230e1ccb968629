/*
 * Runnable that reads the ad unit id from the configuration's server parameters and loads one
 * rewarded interstitial with the Google Mobile Ads library. It reports to the mediation callback:
 * failure with no request when the id is missing, success with the impl's outer ad once the loaded
 * ad is stored on the impl, or failure with the library's code and message.
 */
package loader;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.admob.AdMobUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.admob.ad.AdMobRewardedInterstitialAdImpl;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/** Loads one AdMob rewarded interstitial for the impl and reports the outcome to Pangle. */
public final class AdMobRewardedInterstitialLoader implements Runnable {
    /**
     * Receives the loaded ad and supplies the outer ad that is handed to the callback.
     */
    private final AdMobRewardedInterstitialAdImpl impl;
    private final PAGMRewardAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMRewardAd> callback;

    public AdMobRewardedInterstitialLoader(AdMobRewardedInterstitialAdImpl impl, PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.impl = impl;
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Null server parameters count as a missing ad unit id.
        Bundle serverParameters = configuration.getServerParameters();
        String adUnitId = serverParameters == null ? null : serverParameters.getString(AdMobUtils.KEY_AD_UNIT_ID);
        // TextUtils.isEmpty covers both null and an empty id; that branch sends exactly one
        // onFailure and makes no request.
        if (TextUtils.isEmpty(adUnitId)) {
            callback.onFailure(new PAGMErrorModel(AdMobUtils.ERROR_INVALID_AD_UNIT_ID, "invalid ad unit id"));
            return;
        }
        // A default AdRequest with no extras; each run starts its own load.
        RewardedInterstitialAd.load(configuration.getContext(), adUnitId, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                // Stored before onSuccess so the impl already holds the ad when the callback gets
                // the outer ad; a second run overwrites it.
                impl.mRewardedInterstitialAd = ad;
                callback.onSuccess(impl.getOuterAd());
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // The library's error code and message pass through unchanged.
                callback.onFailure(new PAGMErrorModel(error.getCode(), error.getMessage()));
            }
        });
    }
}
