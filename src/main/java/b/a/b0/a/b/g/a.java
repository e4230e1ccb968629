/*
 * Returns the context held by the settings framework's AppContextHolder through a single static
 * method under this package's name.
 */
package b.a.b0.a.b.g;

import android.content.Context;

import shared.platform.settings.core.runtime.util.AppContextHolder;

/** The application context the settings framework works in, under the name these readers ask for it by. */
public final class a {
    private a() {
    }

    public static Context a() {
        return AppContextHolder.getContext();
    }
}
