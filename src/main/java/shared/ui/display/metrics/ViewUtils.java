/*
 * Converts dp to pixels by the display density, rounding positive results to the nearest pixel.
 */
package shared.ui.display.metrics;

import android.content.Context;

/** Unit helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
