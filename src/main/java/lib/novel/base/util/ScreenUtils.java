/*
 * Reports the display width in pixels, falling back to the application context when the caller
 * passes null.
 */
package lib.novel.base.util;

import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** Screen sizes. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getDisplayWidth(Context context) {
        Context c = context != null ? context : BaseApplication.getAppContext();
        return c.getResources().getDisplayMetrics().widthPixels;
    }
}
