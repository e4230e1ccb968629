/*
 * Converts pixels to dp by dividing by the screen density and rounding to the nearest int: 10 px
 * at density 3 is 3.33, giving 3.
 */
package lib.sdk.ui.util;

import android.content.Context;

/** Size conversions for views. */
public final class UiUtils {
    private UiUtils() {
    }

    /** Pixels to density-independent pixels, rounded: 900 px at density 3 gives 300. */
    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
