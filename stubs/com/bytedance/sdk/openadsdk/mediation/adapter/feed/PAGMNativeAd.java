// Stand-in for the Pangle mediation SDK's adapter API (an ad service, not rebuilt): the base
// types that a network adapter implements and the callbacks it answers through.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;

/** A native ad: the network renders it into one view that the host places. */
public abstract class PAGMNativeAd extends PAGMBaseAd {
    /** Set by the mediation SDK when it puts the ad on screen. */
    public PAGMAdCallback pagmNativeAdCallback;

    public abstract View getAdView();
}
