/*
 * Exposes a Vungle ad as a mediation interstitial through the shared VungleIVRVAppOpenAd wrapper.
 * Unlike the app-open and rewarded adapters, loadAd first checks that the Vungle SDK is
 * initialised; if it is not, loadAd fails at once with code 112 without touching the wrapper.
 * Presentation events go to pagmInterstitialAdCallback from the base class, and reward events are
 * ignored.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.vungle.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.vungle.VungleAdapterUtils;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.Map;

public class VungleInterstitial extends PAGMInterstitialAd
{
    /**
     * Wrapper that keeps the placement, bid response and config between load and show; it is built
     * from the configuration given to the constructor.
     */
    private final VungleIVRVAppOpenAd vungleRewardInterstitial;

    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;


    public VungleInterstitial(PAGMAdConfiguration mAdConfiguration, PAGMAdLoadCallback<PAGMInterstitialAd> callback)
    {
        this.mCallback = callback;
        vungleRewardInterstitial = new VungleIVRVAppOpenAd(mAdConfiguration);
    }


    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Ready only when the SDK reports the stored placement as playable; before loadAd the
        // placement is null.
        return vungleRewardInterstitial.canPlayAd() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;

    }

    public void loadAd()
    {
        // Initialisation is checked on every load, and the wrapper's own load runs only when the
        // check passes.
        if(Vungle.isInitialized()) {
            vungleRewardInterstitial.loadAd(new AdLoadCallback() {
                @Override
                public void onAdLoad() {
                    // On success, this adapter is passed as the loaded ad.
                    mCallback.onSuccess(VungleInterstitial.this);
                }

                @Override
                public void onError(PAGMErrorModel error) {
                    mCallback.onFailure(error);
                }
            });
        } else {
            // Fails synchronously with code 112; privacy status is not updated on this path
            // because the wrapper's load never runs.
            mCallback.onFailure(new PAGMErrorModel(112, "testing"));
        }
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtra)
    {
        vungleRewardInterstitial.show(new AdInteractionCallback() {
            @Override
            public void onAdDismissed() {
                if(pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdShowed() {
                if(pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                }
            }

            // Interstitials carry no reward, so this event is dropped.
            @Override
            public void onUserEarnedReward(PAGMRewardItem rewardItem) {

            }
            @Override
            public void onAdClicked() {
                if(pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }
            }
            @Override
            public void onAdShowFailed(String placementId, VungleException vungleError) {
                // Falls back to the load callback when no interstitial callback is attached, so
                // the error is still reported.
                if(pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(VungleAdapterUtils.getAdnError(vungleError));
                }else if(mCallback != null) {
                    mCallback.onFailure(VungleAdapterUtils.getAdnError(vungleError));
                }
            }

        });
    }

}
