// Stand-in for the push SDK (not served): a flag as the 1 or 0 its events carry.
package com.ss.android.pull.utils;

public final class PullUtil {
    private PullUtil() {
    }

    public static int fromBoolToInt(boolean value) {
        return value ? 1 : 0;
    }
}
