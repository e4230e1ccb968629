/*
 * Exposes a Vungle ad as a mediation app-open ad by delegating to a VungleIVRVAppOpenAd wrapper
 * built from the same configuration. loadAd must run before showAd or isReadyStatus, because the
 * wrapper learns its placement and bid response only while loading. Load results go to the load
 * callback. Presentation events go to pagmAppOpenAdCallback from the base class, and rewards are
 * ignored.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.vungle.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.vungle.VungleAdapterUtils;
import com.vungle.warren.error.VungleException;

import java.util.Map;

public class VungleAppOpen extends PAGMAppOpenAd
{

    /**
     * Shared Vungle wrapper that keeps the placement, bid response and ad config between load and
     * show.
     */
    private final VungleIVRVAppOpenAd vungleRewardInterstitial;
    private final PAGMAdLoadCallback<PAGMAppOpenAd> mCallback;

    public VungleAppOpen(PAGMAppOpenAdConfiguration mAppOpenAdConfig, PAGMAdLoadCallback<PAGMAppOpenAd> callback)
    {
        this.mCallback = callback;
        vungleRewardInterstitial = new VungleIVRVAppOpenAd(mAppOpenAdConfig);
    }


    @Override
    public AdIsReadyStatus isReadyStatus() {
        return vungleRewardInterstitial.canPlayAd() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void loadAd()
    {
        // On success, this object is passed as the loaded ad; a missing placement id fails with
        // code 102 before any SDK call.
        vungleRewardInterstitial.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoad() {
                mCallback.onSuccess(VungleAppOpen.this);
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
                if(pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdShowed() {
                if(pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdShowed();
                }
            }

            // App-open ads carry no reward, so reward events are dropped.
            @Override
            public void onUserEarnedReward(PAGMRewardItem rewardItem) {

            }
            @Override
            public void onAdClicked() {
                if(pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdClicked();
                }
            }
            @Override
            public void onAdShowFailed(String placementId, VungleException vungleError) {
                // A show failure goes to the show callback when one is set; otherwise it is
                // reported through the load callback, so it is not lost when no show callback was
                // attached.
                if(pagmAppOpenAdCallback != null) {
                    pagmAppOpenAdCallback.onAdShowFailed(VungleAdapterUtils.getAdnError(vungleError));
                }else if(mCallback != null) {
                    mCallback.onFailure(VungleAdapterUtils.getAdnError(vungleError));
                }
            }

        });
    }

}
