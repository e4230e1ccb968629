/*
 * Divides by display density and rounds: 100 px at density 2.75 gives 36.36, so 36 dp.
 */
package shared.sdk.ui.utils;

import android.content.Context;

/** Size conversions for views. */
public final class UIUtils {
    private UIUtils() {
    }

    public static int pxToDp(Context context, int px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
