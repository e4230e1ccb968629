// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.StandInMaxAd;
import com.applovin.mediation.StandInMaxError;

import adstandin.AdStandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** A granted load renders the ad into a new view; a granted click follows it. */
    public void loadAd() {
        AdStandIn.post(() -> {
            MaxNativeAdListener current = listener;
            if (current == null) {
                return;
            }
            if (AdStandIn.fill) {
                MaxAd ad = new StandInMaxAd(adUnitId, MaxAdFormat.NATIVE);
                current.onNativeAdLoaded(new MaxNativeAdView(context), ad);
                if (AdStandIn.click) {
                    current.onNativeAdClicked(ad);
                }
            } else {
                current.onNativeAdLoadFailed(adUnitId, new StandInMaxError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL));
            }
        });
    }

    /**
     * Does nothing in this stub, whereas MAX releases the given native ad.
     */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
    }
}
