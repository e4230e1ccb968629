// Stand-in for the GAB ad SDK's public API (the maker's ad service, not rebuilt): loads nothing
// from the network and answers "no fill" unless a test sets adstandin.AdStandIn; a granted ad
// plays through its listener. It sits beside the SDK's own classes that the tree holds.
package com.bytedance.sdk.gabadn.api;

/** A loaded GAB ad: who serves it and where a click leads. */
public abstract class GABadnAd {
    private final GabAdData gabAdData;

    protected GABadnAd(GabAdData gabAdData) {
        this.gabAdData = gabAdData;
    }

    public GabAdData getGabAdData() {
        return gabAdData;
    }

    /** The data of a granted stand-in ad of the slot. */
    protected static GabAdData standInData(String slotId) {
        return new GabAdData("stand-in-" + slotId, "creative-" + slotId, "advertiser", "", "", "", 3, "");
    }
}
