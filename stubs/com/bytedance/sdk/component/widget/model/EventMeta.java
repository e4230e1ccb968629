// Stand-in for the ad SDK's component library (the maker's, not rebuilt): the event fields of an
// ad that MaterialMeta hands to the SDK's event reporting.
package com.bytedance.sdk.component.widget.model;

/** Which ad an event belongs to, and the ad's extra log info. */
public class EventMeta {
    private String mAdId;
    private String extInfo;

    public void setmAdId(String adId) {
        this.mAdId = adId;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
