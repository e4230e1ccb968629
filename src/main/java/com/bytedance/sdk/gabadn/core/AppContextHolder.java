/*
 * Gives the SDK the context held by the app's base application; getContext and getAppContext
 * return the same object.
 */
package com.bytedance.sdk.gabadn.core;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** The application context for the GAB SDK's helpers. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    public static Context getContext() {
        return getAppContext();
    }
}
