/*
 * Wraps the static Vungle SDK calls for one full-screen placement; the app-open, interstitial and
 * rewarded adapters in this package all use it. loadAd reads the placement id, bid response and ad
 * settings from the configuration and stores them. canPlayAd and show reuse those stored values,
 * so loadAd has to run first. SDK load and play callbacks are translated into AdLoadCallback and
 * AdInteractionCallback calls.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.vungle.ad;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.vungle.VungleAdapterUtils;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public class VungleIVRVAppOpenAd
{
    private final PAGMAdConfiguration mConfiguration;
    /**
     * Set only by loadAd, from the adn_slot_id server parameter; null until then.
     */
    private String mPlacementId;
    private AdConfig mAdConfig;
    /**
     * Null when there is no bid; an empty bid string is turned into null during load.
     */
    private String mBidResponse;

    public VungleIVRVAppOpenAd(PAGMAdConfiguration mAdConfiguration)
    {
        mConfiguration = mAdConfiguration;
    }

    public boolean canPlayAd()
    {
        return Vungle.canPlayAd(mPlacementId, mBidResponse);
    }


    public void loadAd(AdLoadCallback adLoadCallback)
    {
        // Privacy status is updated from the child-directed flag before anything else, so even a
        // load that fails on a missing placement still applies it.
        VungleAdapterUtils.updatePrivacyStatus(mConfiguration.getChildDirected());
        Bundle bundle = mConfiguration.getServerParameters();
        mBidResponse = mConfiguration.getBidResponse();
        // An empty bid response becomes null, so a missing bid always reaches the SDK as null.
        if (TextUtils.isEmpty(mBidResponse)) {
            mBidResponse = null;
        }

        // If the bundle is null, the placement keeps its previous value; on a first load that
        // value is null, and the check below then fails.
        if(bundle!=null){
            mPlacementId = bundle.getString("adn_slot_id");
        }
        if (TextUtils.isEmpty(mPlacementId)) {
            // A missing placement fails with adapter error 102 and returns before Vungle.loadAd is
            // called.
            adLoadCallback.onError(VungleAdapterUtils.getAdapterError(102));
            return;
        }
        // A fresh AdConfig is built on each load, filled from the mediation extras, and kept for
        // show.
        mAdConfig = new AdConfig();
        VungleAdapterUtils.setAdConfig(mAdConfig, mConfiguration.getMediationExtras());

        Vungle.loadAd(mPlacementId, mBidResponse, mAdConfig, new LoadAdCallback() {
            @Override
            public void onAdLoad(String placementId) {
                adLoadCallback.onAdLoad();
            }

            @Override
            public void onError(String placementId, VungleException vungleError) {
                adLoadCallback.onError(VungleAdapterUtils.getAdnError(vungleError));
            }
        });
    }

    public void show(AdInteractionCallback adInteractionListener)
    {
        Vungle.playAd(mPlacementId, mBidResponse, mAdConfig, new PlayAdCallback() {
            @Override
            public void creativeId(String s)
            {

            }

            @Override
            public void onAdEnd(String placementId) {
                // Only the one-argument onAdEnd counts as dismissal; the three-argument overload
                // does nothing, as do creativeId, onAdStart and onAdLeftApplication.
                adInteractionListener.onAdDismissed();
            }

            @Override
            public void onAdStart(String placementId) {

            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {

            }

            @Override
            public void onAdClick(String placementId) {
                adInteractionListener.onAdClicked();
            }

            @Override
            public void onAdRewarded(String placementId) {
                // Vungle's reward callback carries no amount, so a fixed item with amount 1 and
                // type vungle is passed on.
                adInteractionListener.onUserEarnedReward( new PAGMRewardItem(1, "vungle"));

            }

            @Override
            public void onAdLeftApplication(String placementId) {

            }
            @Override
            public void onAdViewed(String placementId) {

                // The viewed event, not onAdStart, is what is reported as shown.
                if (adInteractionListener != null)
                {
                    adInteractionListener.onAdShowed();
                }
            }

            @Override
            public void onError(String placementId, VungleException vungleError) {
                // The placement id and the raw Vungle error are passed up unchanged; each adapter
                // converts the error itself.
                adInteractionListener.onAdShowFailed(placementId,vungleError);
            }
        });
    }
}
