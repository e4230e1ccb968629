/*
 * Converts dp to pixels by display density, rounding to the nearest pixel: 3 dp at density 1.5
 * gives 4.5, rounded to 5.
 */
package base.common.core.util;

import android.content.Context;

/** dp to pixels. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
