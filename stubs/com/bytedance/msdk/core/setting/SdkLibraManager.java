// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.core.setting;

/** Switches the SDK reads from its server settings; the stand-in keeps their defaults. */
public final class SdkLibraManager {
    /** Whether MAX rewarded ads share one ad object per slot so no callback is lost. */
    public static boolean fixMaxCallbackLoss = true;

    private SdkLibraManager() {
    }
}
