// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api;

import android.util.Log;

/** Reports an ad network's start-up to the SDK's own event log (here: the device log). */
public final class AdEvent4Outer {
    public static final AdEvent4Outer INSTANCE = new AdEvent4Outer();
    private static final String TAG = "AdEvent4Outer";

    private AdEvent4Outer() {
    }

    public void onAdEventAdnInitStart(String adnName) {
        Log.i(TAG, "adn init start " + adnName);
    }

    public void onAdEventAdnInitEnd(String adnName, long cost) {
        Log.i(TAG, "adn init end " + adnName + " cost=" + cost);
    }

    public void onAdEventAdnInitError(String adnName, String error) {
        Log.i(TAG, "adn init error " + adnName + " " + error);
    }
}
