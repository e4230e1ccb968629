// Stand-in for the Google Mobile Ads SDK (AdMob; an ad service, not rebuilt): loads nothing,
// answers no fill unless a test sets adstandin.AdStandIn.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /**
     * Unlike the SDK's LoadAdError, this one carries no ResponseInfo.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
