// Stand-in for the crash report SDK (Npth, not served): keeps the app's parameters and crash
// callbacks; it catches and reports nothing.
package com.bytedance.crash;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Npth {
    static volatile ICommonParams params;
    static final Map<ICrashCallback, CrashType> CALLBACKS = new ConcurrentHashMap<>();

    private Npth() {
    }

    public static void init(Context context, ICommonParams commonParams, boolean javaCrash, boolean nativeCrash, boolean anr) {
        params = commonParams;
    }

    public static void registerCrashCallback(ICrashCallback callback, CrashType type) {
        CALLBACKS.put(callback, type);
    }
}
