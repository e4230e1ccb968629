// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api.v2;

public class PAGPrivacyConfig {
    private final boolean limitPersonalAds;

    public PAGPrivacyConfig(boolean limitPersonalAds) {
        this.limitPersonalAds = limitPersonalAds;
    }

    public boolean isLimitPersonalAds() {
        return limitPersonalAds;
    }
}
