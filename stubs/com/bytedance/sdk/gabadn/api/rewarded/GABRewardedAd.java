// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.api.rewarded;

import android.app.Activity;

import com.bytedance.sdk.gabadn.api.GABLoad;
import com.bytedance.sdk.gabadn.api.GABadnAd;
import com.bytedance.sdk.gabadn.api.GabAdData;

import adstandin.AdStandIn;

public class GABRewardedAd extends GABadnAd {
    private GABRewardedAdInteractionListener listener;
    private boolean shown;

    private GABRewardedAd(GabAdData data) {
        super(data);
    }

    public static void loadAd(String slotId, GABRewardedRequest request, GABRewardedAdLoadListener listener) {
        GABLoad.answer(slotId, new GABLoad.Answer() {
            @Override
            public void fill() {
                listener.onAdLoaded(new GABRewardedAd(standInData(slotId)));
            }

            @Override
            public void error(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    public void setAdInteractionListener(GABRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the ad once: shown, a granted click, the reward when granted, closed. */
    public void show(Activity activity) {
        final GABRewardedAdInteractionListener shownTo = listener;
        if (shown || shownTo == null) {
            return;
        }
        shown = true;
        AdStandIn.play(shownTo::onAdShowed, shownTo::onAdClicked,
                () -> shownTo.onUserEarnedReward(new GABRewardItem(AdStandIn.REWARD_AMOUNT, AdStandIn.REWARD_LABEL)),
                shownTo::onAdDismissed);
    }
}
