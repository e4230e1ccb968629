// Stand-in for the Vungle ad SDK (an ad service, not rebuilt; its members keep the SDK's short
// names that the adapters call): loads nothing, answers no fill unless a test sets
// adstandin.AdStandIn.
package com.vungle.warren.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/** Where a native ad's video would play. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
