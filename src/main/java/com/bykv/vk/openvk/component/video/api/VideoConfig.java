/*
 * One process-wide Context for the video component; the field is volatile, so a value set on one
 * thread shows on others.
 */
package com.bykv.vk.openvk.component.video.api;

import android.content.Context;

/**
 * The video component's settings: the application context it keeps its caches under.
 */
public class VideoConfig {
    private static volatile Context context;

    public static Context getContext() {
        return context;
    }

    /** Keeps the application context of the one given. */
    public static void setContext(Context ctx) {
        // Null clears it; a null application context falls back to ctx itself.
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }
}
