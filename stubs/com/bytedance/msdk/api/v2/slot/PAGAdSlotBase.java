// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.slot;

/** What the host asked for in one ad slot. */
public class PAGAdSlotBase {
    private final String adUnitAd;

    public PAGAdSlotBase(String adUnitAd) {
        this.adUnitAd = adUnitAd;
    }

    /** The host's own ad unit id for the slot, or null. */
    public String getAdUnitAd() {
        return adUnitAd;
    }
}
