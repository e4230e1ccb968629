/*
 * Converts density-independent pixels to pixels.
 */
package common.base.lib.util;

import android.content.Context;

/** Sizes in pixels. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounded to the nearest pixel: 10dp at density 1.5 gives 15, and 0.3dp at density 1 gives
        // 0.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
