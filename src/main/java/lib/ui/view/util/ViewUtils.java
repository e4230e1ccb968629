/*
 * Converts dp to pixels as an unrounded float: 1.5 dp at density 2 gives 3.0.
 */
package lib.ui.view.util;

import android.content.Context;

/** Sizes in pixels. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static float dp2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
