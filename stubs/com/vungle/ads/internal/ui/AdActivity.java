// Stand-in for the Vungle ad SDK's full-screen ad page (an ad service, not rebuilt): an empty
// page that closes when its ad would end.
package com.vungle.ads.internal.ui;

import android.app.Activity;

public abstract class AdActivity extends Activity {
    /** Whether the ad page may follow the device's rotation. */
    public boolean canRotate$vungle_ads_release() {
        return false;
    }
}
