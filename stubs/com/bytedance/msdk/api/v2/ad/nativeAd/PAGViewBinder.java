// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.ad.nativeAd;

/** The view ids of the host's native ad layout. */
public class PAGViewBinder {
    public final int layoutId;
    public final int iconImageId;
    public final int mediaViewId;
    public final int logoLayoutId;

    public PAGViewBinder(int layoutId, int iconImageId, int mediaViewId, int logoLayoutId) {
        this.layoutId = layoutId;
        this.iconImageId = iconImageId;
        this.mediaViewId = mediaViewId;
        this.logoLayoutId = logoLayoutId;
    }
}
