// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInMaxAd;
import com.applovin.mediation.StandInMaxError;

import adstandin.AdStandIn;

/** A banner view: a granted load shows it (displayed), and a granted click is reported once. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * The view stays empty, because a granted load only calls the listener, whereas MAX renders
     * the banner inside this view.
     */
    public void loadAd() {
        AdStandIn.post(() -> {
            MaxAdViewAdListener current = listener;
            if (destroyed || current == null) {
                return;
            }
            if (AdStandIn.fill) {
                MaxAd ad = new StandInMaxAd(adUnitId, MaxAdFormat.BANNER);
                current.onAdLoaded(ad);
                current.onAdDisplayed(ad);
                if (AdStandIn.click) {
                    current.onAdClicked(ad);
                }
            } else {
                current.onAdLoadFailed(adUnitId, new StandInMaxError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL));
            }
        });
    }

    /** The stand-in never refreshes, so turning refresh on and off has nothing to change. */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
