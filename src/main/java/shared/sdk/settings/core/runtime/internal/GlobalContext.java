/*
 * Forwards to AppContextHolder on every call, so it always returns the same context as
 * AppContextHolder.getContext.
 */
package shared.sdk.settings.core.runtime.internal;

import android.content.Context;

import shared.platform.settings.core.runtime.util.AppContextHolder;

/**
 * The application context the settings framework works in ({@link AppContextHolder}), under the
 * names these readers ask for it by.
 */
public final class GlobalContext {
    private GlobalContext() {
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }
}
