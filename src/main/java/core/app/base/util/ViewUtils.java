/*
 * Converts dp to pixels with Math.round and reads the screen width from the display metrics.
 */
package core.app.base.util;

import android.content.Context;

/** Sizes for views. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Math.round rounds half up: 7 dp at density 1.5 is 10.5, which gives 11.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen width in pixels; 0 without a context. */
    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }
}
