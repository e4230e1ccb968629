// Stand-in for the Xiaomi GetApps referrer library's listener (not served). The AppsFlyer SDK
// names it in a class it loads at start; the library itself is absent, so AppsFlyer skips it.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
