/*
 * A single shared instance forwarding to BaseApplication; it fails the same way BaseApplication
 * does when called before the application's onCreate.
 */
package com.fenrivel.baselib.sync;

import android.app.Application;

import com.fenrivel.baselib.base.BaseApplication;

/** Hands out the running application. */
public final class AppContextDelegator {
    public static final AppContextDelegator INSTANCE = new AppContextDelegator();

    private AppContextDelegator() {
    }

    public Application getApplication() {
        return BaseApplication.getApplication();
    }
}
