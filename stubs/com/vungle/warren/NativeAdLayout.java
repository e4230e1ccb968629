// Stand-in for the Vungle ad SDK (an ad service, not rebuilt; its members keep the SDK's short
// names that the adapters call): loads nothing, answers no fill unless a test sets
// adstandin.AdStandIn.
package com.vungle.warren;

import android.content.Context;
import android.widget.FrameLayout;

/** The layout that holds a registered native ad's views. */
public class NativeAdLayout extends FrameLayout {
    /** True once the host asks the layout to report impressions when it is shown. */
    public boolean o;

    public NativeAdLayout(Context context) {
        super(context);
    }

    /** Finishes the setup of the registered views; the stand-in has nothing more to set up. */
    public void d() {
    }
}
