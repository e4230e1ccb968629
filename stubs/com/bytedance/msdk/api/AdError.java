// Stand-in for the GroMore mediation SDK (an ad service, not rebuilt): the base types that a
// network adapter extends and the callbacks it answers through; it loads nothing itself.
package com.bytedance.msdk.api;

public class AdError {
    public static final int ERROR_CODE_UNKNOWN = -1;
    public final int code;
    public final String message;

    public AdError(String message) {
        this(ERROR_CODE_UNKNOWN, message);
    }

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
