/*
 * Adapts the TTFullScreenVideoAd interface onto a GABInterstitialAdImpl built in the constructor
 * from the given context and material. Each public call forwards to that inner ad, and the
 * caller's listener is wrapped in a GABInterstitialAdWrapper before being passed on.
 */
package com.bytedance.sdk.gabadn.component.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.gabadn.TTFullScreenVideoAd;
import com.bytedance.sdk.gabadn.component.interstitial.GABInterstitialAdImpl;
import com.bytedance.sdk.gabadn.component.interstitial.GABInterstitialAdWrapper;
import com.bytedance.sdk.gabadn.core.model.MaterialMeta;

public class TTFullScreenVideoAdImpl implements TTFullScreenVideoAd {
    private final GABInterstitialAdImpl mPAGInterstitialAd;

    public TTFullScreenVideoAdImpl(Context context, MaterialMeta materialMeta) {
        mPAGInterstitialAd = new GABInterstitialAdImpl(context, materialMeta);
    }

    public GABInterstitialAdImpl getPAGInterstitialAd() {
        return mPAGInterstitialAd;
    }

    public void setCache(String cache) {
        if (mPAGInterstitialAd != null) {
            mPAGInterstitialAd.setCache(cache);
        }
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(final FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        // A fresh wrapper is built on each call around the given listener, since the inner ad's
        // setter takes the wrapper type.
        GABInterstitialAdWrapper interstitialAdWrapper = new GABInterstitialAdWrapper(fullScreenVideoAdInteractionListener);
        if (mPAGInterstitialAd != null) {
            mPAGInterstitialAd.setFullScreenVideoAdInteractionListener(interstitialAdWrapper);
        }
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        if (mPAGInterstitialAd != null) {
            mPAGInterstitialAd.show(activity);
        }
    }

}
