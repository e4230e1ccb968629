/*
 * Looks up the page recorder for a context and converts dp to pixels. Unlike the sdk density
 * helper, dp2px here needs a non-null context.
 */
package core.shared.ui.util;

import android.content.Context;

import com.fenrivel.baselib.report.PageRecorder;
/** Page helpers of the shared views. */
public final class UiUtils {
    private UiUtils() {
    }

    /** The parameters the context's page was opened with; null when none. */
    public static PageRecorder getPageRecorder(Context context) {
        return PageRecorder.from(context);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
