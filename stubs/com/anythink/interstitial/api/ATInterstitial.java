// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.FullscreenStandIn;

import adstandin.AdStandIn;

public class ATInterstitial extends FullscreenStandIn {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        startLoad(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        }, error -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    /**
     * The activity is ignored and nothing is drawn; only listener calls go to AdStandIn.play,
     * whereas TopOn shows the ad full screen over this activity.
     */
    public void show(Activity activity) {
        final ATAdInfo info = loaded;
        final ATInterstitialListener shownTo = listener;
        if (info == null || shownTo == null) {
            return;
        }
        loaded = null;
        AdStandIn.play(() -> {
                    shownTo.onInterstitialAdShow(info);
                    shownTo.onInterstitialAdVideoStart(info);
                },
                () -> shownTo.onInterstitialAdClicked(info),
                null,
                () -> {
                    shownTo.onInterstitialAdVideoEnd(info);
                    shownTo.onInterstitialAdClose(info);
                });
    }
}
