/*
 * Wraps a loaded AdMob rewarded interstitial for the mediation layer. loadAd hands this object,
 * the configuration and the load callback to a loader. showAd attaches AdMob listeners that turn
 * clicks, dismissal, impressions, show failures, paid events and earned rewards into calls on the
 * outer ad's reward callback. The loaded ad lives in mRewardedInterstitialAd: showAd reads it and
 * dismissal clears it, so a dismissed ad cannot be shown again. How revenue is reported depends on
 * the adn_name server parameter.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.admob.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.admob.AdMobUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import loader.AdMobRewardedInterstitialLoader;

import java.util.HashMap;

/**
 * AdMobRewardedInterstitialAd bridging
 */
public class AdMobRewardedInterstitialAdImpl
{

    /**
     * Public, so it can be assigned from outside this class; null means no ad is held, which makes
     * showAd report a failure and getReqId return null.
     */
    public RewardedInterstitialAd mRewardedInterstitialAd;
    /**
     * The mediation-facing ad: its pagmRewardAdCallback receives every event, and its sub-network
     * name and event extras are filled on paid events.
     */
    private final AdMobRewardedInterstitialAd outerAd;

    public AdMobRewardedInterstitialAd getOuterAd() {
        return outerAd;
    }

    /**
     * Passed unchanged to the loader; showAd reads the configuration only for the adn_name server
     * parameter.
     */
    private final PAGMAdLoadCallback<PAGMRewardAd> callback;
    private final PAGMRewardAdConfiguration configuration;

    public AdMobRewardedInterstitialAdImpl(AdMobRewardedInterstitialAd outerAd, PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.outerAd = outerAd;
        this.configuration = configuration;
        this.callback = callback;
    }

    /**
     * Returns the AdMob response id of the held ad, or null when none is held, which includes
     * after the ad has been dismissed.
     */
    public String getReqId() {
        if(mRewardedInterstitialAd != null){
            return mRewardedInterstitialAd.getResponseInfo().getResponseId();
        }
        return null;
    }

    /**
     * Loading is delegated entirely; the loader gets this object, the configuration and the
     * callback so it can report success or failure.
     */
    public void loadAd() {
        new AdMobRewardedInterstitialLoader(this, configuration, callback).run();
    }

    /**
     * Listeners are attached before show so that no event from this presentation is missed; every
     * forwarding step checks that the outer callback exists, so events are dropped silently when
     * it is null.
     */
    public void showAd(Activity activity) {
        // An ad that was never loaded or was already dismissed is reported as show failure code
        // 102 instead of throwing.
        if(mRewardedInterstitialAd == null) {
            if(outerAd.pagmRewardAdCallback != null) {
                outerAd.pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(102, "Reward ad is not available"));
            }
            return;
        }

        mRewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                if(outerAd.pagmRewardAdCallback != null) {
                    outerAd.pagmRewardAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if(outerAd.pagmRewardAdCallback != null) {
                    outerAd.pagmRewardAdCallback.onAdDismissed();
                }
                // Clearing the ad after dismissal makes a second showAd report code 102 and makes
                // getReqId return null.
                mRewardedInterstitialAd = null;
            }
            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if(outerAd.pagmRewardAdCallback != null) {
                    // AdMob's error code and message are passed through unchanged.
                    outerAd.pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(adError.getCode(), adError.getMessage()));
                }
            }
            @Override
            public void onAdImpression() {
                if(outerAd.pagmRewardAdCallback != null) {
                    outerAd.pagmRewardAdCallback.onAdShowed();
                    // the plain admob channel reports revenue without a value
                    if("admob".equals(configuration.getServerParameters().getString("adn_name"))){
                        outerAd.pagmRewardAdCallback.onAdReturnRevenue(null);
                    }
                }
            }
        });


        // The paid-event listener is attached only for adn_name admob_m, so the two revenue paths
        // never both fire for one ad.
        if("admob_m".equals(configuration.getServerParameters().getString("adn_name"))){

            mRewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    AdapterResponseInfo subAdapterResponse = null;
                    // Reads the response info of the held ad at the moment of the paid event to
                    // find which ad source actually served it.
                    ResponseInfo responseInfo = mRewardedInterstitialAd.getResponseInfo();
                    if (responseInfo != null) {
                        subAdapterResponse = responseInfo.getLoadedAdapterResponseInfo();
                        if(subAdapterResponse != null) {
                            // The sub-network name is recorded only when both the response info
                            // and the loaded adapter info are present.
                            outerAd.setSubAdnName(subAdapterResponse.getAdSourceName());
                        }
                    }
                    // Extras are set on every paid event, even when the response info is missing,
                    // in which case the helper receives nulls.
                    outerAd.setAdnEventExtra(AdMobUtils.createExtraInfo(adValue, subAdapterResponse, responseInfo));

                    if(outerAd.pagmRewardAdCallback != null) {
                        //ad income callback：cpm，currency
                        if (adValue != null) {
                            HashMap<String, String> ecpmInfo = new HashMap<>();
                            // Micros are divided by 1000 with long division and then turned into a
                            // string: 2,500,000 micros gives "2500", and 999 micros gives "0".
                            ecpmInfo.put("cpm", String.valueOf(adValue.getValueMicros() / 1000));
                            ecpmInfo.put("currency", adValue.getCurrencyCode());
                            outerAd.pagmRewardAdCallback.onAdReturnRevenue(ecpmInfo);
                        }
                    }
                }
            });
        }

        mRewardedInterstitialAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                if(outerAd.pagmRewardAdCallback != null) {
                    // AdMob's reward amount and type are copied into the mediation reward item.
                    outerAd.pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(rewardItem.getAmount(), rewardItem.getType()));
                }
            }
        });
    }

}
