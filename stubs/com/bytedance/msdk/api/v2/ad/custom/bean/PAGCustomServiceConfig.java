// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2.ad.custom.bean;

/** The SDK's server settings for one custom network slot. */
public class PAGCustomServiceConfig {
    private final String adnSlotId;
    private final int subAdtype;

    public PAGCustomServiceConfig(String adnSlotId, int subAdtype) {
        this.adnSlotId = adnSlotId;
        this.subAdtype = subAdtype;
    }

    public String getADNNetworkSlotId() {
        return adnSlotId;
    }

    public int getSubAdtype() {
        return subAdtype;
    }
}
