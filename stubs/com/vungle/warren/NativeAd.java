// Stand-in for the Vungle ad SDK (an ad service, not rebuilt; its members keep the SDK's short
// names that the adapters call): loads nothing, answers no fill unless a test sets
// adstandin.AdStandIn.
package com.vungle.warren;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.vungle.warren.error.VungleException;
import com.vungle.warren.ui.view.MediaView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adstandin.AdStandIn;

public class NativeAd {
    /** The placement id. */
    public final String b;
    /** The ad's text assets (APP_NAME, APP_DESCRIPTION, CTA_BUTTON_TEXT, SPONSORED_BY); null until loaded. */
    public Map<String, String> e;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.b = placementId;
    }

    /** Loads the ad. */
    public void e(AdConfig config, String markup, NativeAdListener listener) {
        this.listener = listener;
        AdStandIn.post(() -> {
            if (!Vungle.isInitialized()) {
                listener.onAdLoadError(b, new VungleException(VungleException.VUNGLE_NOT_INTIALIZED));
            } else if (AdStandIn.fill) {
                Map<String, String> assets = new HashMap<>();
                assets.put("APP_NAME", "Ad");
                assets.put("APP_DESCRIPTION", "");
                assets.put("CTA_BUTTON_TEXT", "Open");
                assets.put("SPONSORED_BY", "Vungle");
                e = assets;
                listener.onNativeAdLoaded(this);
            } else {
                listener.onAdLoadError(b, new VungleException(VungleException.NO_SERVE));
            }
        });
    }

    /** The icon url; the stand-in ad has none. */
    public String d() {
        return "";
    }

    /** Registers the ad's views: the impression is reported, and a granted click. */
    public void g(NativeAdLayout layout, MediaView mediaView, ImageView iconView, List<View> clickViews) {
        final NativeAdListener current = listener;
        if (current == null || e == null) {
            return;
        }
        AdStandIn.post(() -> {
            current.onAdImpression(b);
            if (AdStandIn.click) {
                current.onAdClick(b);
            }
        });
    }

    /** Detaches the ad from the views it was registered with. */
    public void unregisterView() {
        listener = null;
    }

    public void destroy() {
        listener = null;
        e = null;
    }
}
