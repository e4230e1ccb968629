/*
 * Reads screen sizes from the platform's own resources.
 */
package shared.novel.base.utils;

import android.content.Context;

/** Screen measures. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The height of the system navigation bar, from the system's dimension. */
    public static int getNavigationBarHeight(Context context) {
        // getIdentifier returns 0 when the dimension is absent, and in that case the reported
        // height is 0.
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
