// Stand-in for the Smaato ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.ad.AutoReloadInterval;
import com.smaato.sdk.banner.ad.BannerAdSize;

import adstandin.AdStandIn;

public class BannerView extends FrameLayout {
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        default void onAdTTLExpired(BannerView bannerView) {
        }
    }

    private EventListener eventListener;
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Empty here, so no banner is ever reloaded, while the real view reloads on the set interval.
     */
    public void setAutoReloadInterval(AutoReloadInterval interval) {
    }

    /** The answer goes to the listener set by then (the SDK answers after the call returns). */
    public void loadAd(String adSpaceId, BannerAdSize size) {
        // adSpaceId and size are ignored; AdStandIn.fill and AdStandIn.click alone pick the
        // outcome.
        AdStandIn.post(() -> {
            EventListener listener = eventListener;
            if (destroyed || listener == null) {
                return;
            }
            if (AdStandIn.fill) {
                listener.onAdLoaded(this);
                listener.onAdImpression(this);
                if (AdStandIn.click) {
                    listener.onAdClicked(this);
                }
            } else {
                listener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
            }
        });
    }

    public void destroy() {
        destroyed = true;
        eventListener = null;
    }
}
