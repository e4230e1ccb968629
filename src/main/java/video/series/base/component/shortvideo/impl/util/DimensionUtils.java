/*
 * Converts dp to whole pixels and reads screen and navigation bar sizes, always through the given
 * context's resources and display metrics. Every dp overload ends in the float one, which rounds
 * the applyDimension result, so 5 dp at density 2.625 (13.125 px) gives 13.
 */
package video.series.base.component.shortvideo.impl.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** Screen sizes and dp conversions of the series player. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(Context context, int dp) {
        return dpToPx(context, (float) dp);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height of the system navigation bar; 0 when the device has none. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier answers 0 when the platform has no such dimension, and that case is
        // reported as a height of 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
