/*
 * Exposes a Vungle ad as a mediation rewarded ad through the shared VungleIVRVAppOpenAd wrapper.
 * loadAd forwards straight to the wrapper, with no SDK initialisation check, and passes this
 * object on success. showAd maps presentation events to pagmRewardAdCallback from the base class.
 * Unlike the other two Vungle adapters, it also forwards rewards.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.vungle.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.vungle.VungleAdapterUtils;
import com.vungle.warren.error.VungleException;

import java.util.Map;

public class VungleReward extends PAGMRewardAd
{
    /**
     * Wrapper whose stored placement and bid response are set only by loadAd, so readiness and
     * show both depend on an earlier load.
     */
    private final VungleIVRVAppOpenAd vungleRewardInterstitial;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;


    public VungleReward(PAGMRewardAdConfiguration mAdConfiguration, PAGMAdLoadCallback<PAGMRewardAd> callback)
    {
        this.mCallback = callback;
        vungleRewardInterstitial = new VungleIVRVAppOpenAd(mAdConfiguration);
    }


    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Asks the SDK on every call; nothing is cached here.
        return vungleRewardInterstitial.canPlayAd() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void loadAd()
    {
        // A missing adn_slot_id reaches onError with code 102 before any SDK load is attempted.
        vungleRewardInterstitial.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoad() {
                mCallback.onSuccess(VungleReward.this);
            }

            @Override
            public void onError(PAGMErrorModel error)
            {
                mCallback.onFailure(error);
            }
        });

    }

    @Override
    public void showAd(Activity activity, Map<String, Object> localExtra)
    {
        vungleRewardInterstitial.show(new AdInteractionCallback() {
            @Override
            public void onAdDismissed() {
                if(pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdShowed() {
                if(pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowed();
                }
            }

            @Override
            public void onUserEarnedReward(PAGMRewardItem rewardItem) {

                if(pagmRewardAdCallback != null) {
                    // A new item with amount 1 and type vungle is built here rather than
                    // forwarding the argument; the wrapper builds its item with the same values.
                    pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1, "vungle"));
                }
            }
            @Override
            public void onAdClicked() {
                if(pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }
            }
            @Override
            public void onAdShowFailed(String placementId, VungleException vungleError) {
                // Show failures fall back to the load callback when no reward callback is
                // attached, so the error is still reported.
                if(pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowFailed(VungleAdapterUtils.getAdnError(vungleError));
                }else if(mCallback != null) {
                    mCallback.onFailure(VungleAdapterUtils.getAdnError(vungleError));
                }
            }

        });
    }


}
