/*
 * Reads the status bar and screen heights from resources, while isSmallScreen uses the system
 * metrics and so needs no context.
 */
package core.novel.base.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen sizes; a small screen is one less than 640dp high. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the dimen was not found, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isSmallScreen() {
        android.util.DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // 640dp in pixels is density times 640: at density 2 that is 1280, so a screen 1200 pixels
        // high counts as small.
        return metrics.heightPixels < metrics.density * 640f;
    }
}
