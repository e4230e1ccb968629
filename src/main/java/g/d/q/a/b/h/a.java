/*
 * Static a stays null until a() is called; each call copies the holder's current context into it.
 */
package g.d.q.a.b.h;

import android.content.Context;

import shared.platform.settings.core.runtime.util.AppContextHolder;

/** The application context the settings framework works in, kept under the name these readers read it by once a() has set it. */
public final class a {
    public static Context a;

    private a() {
    }

    public static void a() {
        a = AppContextHolder.getContext();
    }
}
