// Stand-in for the Vungle ad SDK (an ad service, not rebuilt; its members keep the SDK's short
// names that the adapters call): loads nothing, answers no fill unless a test sets
// adstandin.AdStandIn.
package com.vungle.warren.error;

public class VungleException extends Exception {
    public static final int NO_SERVE = 1;
    public static final int VUNGLE_NOT_INTIALIZED = 9;
    public static final int AD_UNABLE_TO_PLAY = 10;
    public static final int PLACEMENT_NOT_FOUND = 13;

    /** The error code, under the SDK's short name. */
    public final int a;

    public VungleException(int code) {
        super(message(code));
        this.a = code;
    }

    public int getExceptionCode() {
        return a;
    }

    private static String message(int code) {
        switch (code) {
            case NO_SERVE:
                return "No fill";
            case VUNGLE_NOT_INTIALIZED:
                return "Vungle is not initialized";
            case AD_UNABLE_TO_PLAY:
                return "Ad unable to play";
            case PLACEMENT_NOT_FOUND:
                return "Placement not found";
            default:
                return "Vungle error " + code;
        }
    }
}
