/*
 * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0 for
 * a null context or a missing resource.
 */
package lib.novel.base.util;

import android.content.Context;

/** The status bar's height, from the system's dimension. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
