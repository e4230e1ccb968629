/*
 * Adds 0.5 then truncates: 1 dp at density 2.75 gives 3.25, so 3 px.
 */
package app.ui.kit.base.common.util;

import android.content.Context;

/** Sizes in pixels. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
