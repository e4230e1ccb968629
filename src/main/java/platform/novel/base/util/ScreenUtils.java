/*
 * statusBarHeight reads the system dimension by name, in pixels for the context's display. It
 * returns 0 for a null context or when the resource is absent.
 */
package platform.novel.base.util;

import android.content.Context;

/** Screen sizes; nothing without a context. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int statusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
