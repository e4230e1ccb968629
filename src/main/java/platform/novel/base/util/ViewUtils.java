/*
 * Converts dp to whole pixels by the display density, rounded to nearest: 8 dp at density 2.5
 * gives 20.
 */
package platform.novel.base.util;

import android.content.Context;

/** Sizes for views; 0 without a context. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return context == null ? 0 : Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
