/*
 * Reads the status bar height from the platform's dimension resource.
 */
package app.core.common.util;

import android.content.Context;

/** Screen sizes. */
public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the resource id is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
