/*
 * Converts dp to pixels by the screen density, adding 0.5 before the int cast so positive results
 * round: 10 dp at density 2.75 gives 27.5, which becomes 28.
 */
package common.ui.kit.utils;

import android.content.Context;

/** Unit helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }
}
