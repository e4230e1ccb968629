// Stand-in for the Google Mobile Ads SDK (AdMob; an ad service, not rebuilt): loads nothing,
// answers no fill unless a test sets adstandin.AdStandIn.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
