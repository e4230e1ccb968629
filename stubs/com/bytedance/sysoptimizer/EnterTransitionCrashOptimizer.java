package com.bytedance.sysoptimizer;

import android.content.Context;

/**
 * Stand-in for the system-crash optimizer SDK (outside, not rebuilt). It is never installed here,
 * so it holds no context and pages skip the workaround it guards.
 */
public final class EnterTransitionCrashOptimizer {
    private static Context context;

    private EnterTransitionCrashOptimizer() {
    }

    public static Context getContext() {
        return context;
    }
}
