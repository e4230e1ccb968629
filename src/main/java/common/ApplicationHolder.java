/*
 * A static pass-through with no state of its own; getApplication returns exactly what
 * AppContextHolder.getContext returns at the moment of the call.
 */
package common;

import android.content.Context;

import shared.platform.settings.core.runtime.util.AppContextHolder;

/**
 * The application context the settings framework works in ({@link AppContextHolder}), under the
 * names these readers ask for it by.
 */
public final class ApplicationHolder {
    private ApplicationHolder() {
    }

    public static Context getApplication() {
        return AppContextHolder.getContext();
    }
}
