// Stand-in for the Google Mobile Ads SDK (AdMob; an ad service, not rebuilt): loads nothing,
// answers no fill unless a test sets adstandin.AdStandIn.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    /** The adapters' states by adapter name; the stand-in has no mediation adapters. */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
