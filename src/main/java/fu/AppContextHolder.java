/*
 * Has no state and cannot be instantiated; get reads the framework holder's context anew on every
 * call instead of keeping it.
 */
package fu;

import android.content.Context;

/** The application context the settings framework works in ({@link shared.platform.settings.core.runtime.util.AppContextHolder}). */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context get() {
        return shared.platform.settings.core.runtime.util.AppContextHolder.getContext();
    }
}
