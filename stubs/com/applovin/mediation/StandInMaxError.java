// Stand-in for the AppLovin MAX ad SDK (an ad service, not rebuilt): loads nothing, answers no
// fill unless a test sets adstandin.AdStandIn.
package com.applovin.mediation;

public final class StandInMaxError implements MaxError {
    private final int code;
    private final String message;

    public StandInMaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
