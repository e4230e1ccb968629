// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.FullscreenStandIn;

import adstandin.AdStandIn;

public class ATRewardVideoAd extends FullscreenStandIn {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
            }
        }, error -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(error);
            }
        });
    }

    /**
     * The activity is ignored and no video plays; only listener calls go to AdStandIn.play,
     * whereas TopOn plays the ad full screen over this activity.
     */
    public void show(Activity activity) {
        final ATAdInfo info = loaded;
        final ATRewardVideoListener shownTo = listener;
        if (info == null || shownTo == null) {
            return;
        }
        loaded = null;
        AdStandIn.play(() -> shownTo.onRewardedVideoAdPlayStart(info),
                () -> shownTo.onRewardedVideoAdPlayClicked(info),
                () -> {
                    shownTo.onRewardedVideoAdPlayEnd(info);
                    shownTo.onReward(info);
                },
                () -> shownTo.onRewardedVideoAdClosed(info));
    }
}
