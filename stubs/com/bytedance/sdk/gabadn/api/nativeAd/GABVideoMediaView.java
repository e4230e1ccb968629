// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.api.nativeAd;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a native video ad plays in. */
public class GABVideoMediaView extends FrameLayout {
    public GABVideoMediaView(Context context) {
        super(context);
    }
}
