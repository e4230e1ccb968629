// Stand-in for the TopOn ad SDK (an ad service, not rebuilt): loads nothing, answers no fill
// unless a test sets adstandin.AdStandIn.
package com.anythink.core.api;

import adstandin.AdStandIn;

/** Load state of one full-screen TopOn placement. */
public abstract class FullscreenStandIn {
    protected final String placementId;
    protected ATAdInfo loaded;

    protected FullscreenStandIn(String placementId) {
        this.placementId = placementId;
    }

    /** Answers on the main thread: the loaded ad, or the error. */
    protected void startLoad(Runnable onLoaded, java.util.function.Consumer<AdError> onFailed) {
        AdStandIn.post(() -> {
            if (!ATSDK.isInitialized()) {
                onFailed.accept(new AdError(AdError.NOT_INIT, "sdk not init"));
            } else if (AdStandIn.fill) {
                loaded = new ATAdInfo();
                onLoaded.run();
            } else {
                onFailed.accept(new AdError(AdError.NO_FILL, AdStandIn.NO_FILL));
            }
        });
    }

    public boolean isAdReady() {
        return loaded != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }
}
