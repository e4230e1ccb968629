/*
 * Converts dp and sp to pixels with the display-wide metrics of Resources.getSystem(), except for
 * the two Context overloads, which use that context's own metrics. Int results are rounded to the
 * nearest pixel and float results are not: 3 dp at density 2.75 gives 8 from dpToPx(int) and 8.25
 * from dpToPxF.
 */
package video.series.base.component.shortvideo.impl.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** dp to pixel sizes of the series player, by the screen's density. */
public final class DimenUtils {
    private DimenUtils() {
    }

    private static float density() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * density());
    }

    public static int dpToPxInt(int dp) {
        return dpToPx(dp);
    }

    public static float dpToPxF(float dp) {
        return dp * density();
    }

    public static float dpToPx(float dp) {
        return dpToPxF(dp);
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dpToPx(context, dp));
    }

    /** A text size in sp as pixels. */
    public static float toPx(float sp) {
        // scaledDensity is the density times the user's font scale, so 10 sp at density 3 with
        // scale 1.3 is 39 px.
        return sp * Resources.getSystem().getDisplayMetrics().scaledDensity;
    }
}
