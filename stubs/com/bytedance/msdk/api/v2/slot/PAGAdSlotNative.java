// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.slot;

public class PAGAdSlotNative extends PAGAdSlotBase {
    /** 1 is a 320x50 banner, others the 300x250 rectangle. */
    private final Integer bannerSize;

    public PAGAdSlotNative(String adUnitAd, Integer bannerSize) {
        super(adUnitAd);
        this.bannerSize = bannerSize;
    }

    public Integer getBannerSize() {
        return bannerSize;
    }
}
