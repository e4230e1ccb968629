// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.sdk;

import android.content.Context;

import adstandin.AdStandIn;

public final class AppLovinSdk {
    public static final String VERSION = "12.5.0";
    private static AppLovinSdk instance;
    private boolean initialized;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Initialises offline; the listener hears of it on the main thread. */
    public void initializeSdk(SdkInitializationListener listener) {
        AdStandIn.post(() -> {
            initialized = !AdStandIn.initFails;
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration(initialized));
            }
        });
    }
}
