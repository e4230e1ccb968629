/*
 * Converts a whole number of dp to pixels with TypedValue.applyDimension and rounds the result
 * with Math.round.
 */
package shared.ui.widget.utils;

import android.content.Context;
import android.util.TypedValue;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
