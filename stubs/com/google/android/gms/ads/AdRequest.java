// Stand-in for the Google Mobile Ads SDK (AdMob; an ad service, not rebuilt): loads nothing,
// answers no fill unless a test sets adstandin.AdStandIn.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final String MAX_AD_CONTENT_RATING_G = "G";

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
