// Stand-in for the Smaato ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.smaato.sdk.core;

import android.app.Application;

import adstandin.AdStandIn;

public final class SmaatoSdk {
    private static volatile boolean initialised;

    public interface SmaatoSdkInitialisationListener {
        void onInitialisationSuccess();

        void onInitialisationFailure(String error);
    }

    private SmaatoSdk() {
    }

    public static String getVersion() {
        return "22.6.3";
    }

    public static void init(Application application, Config config, String publisherId, SmaatoSdkInitialisationListener listener) {
        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }
        // config is ignored here, so its logging and HTTPS settings take no effect.
        AdStandIn.post(() -> {
            if (AdStandIn.initFails || publisherId == null || publisherId.isEmpty()) {
                listener.onInitialisationFailure("invalid publisher id");
            } else {
                initialised = true;
                listener.onInitialisationSuccess();
            }
        });
    }
}
