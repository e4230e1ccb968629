/*
 * Reads the page recorder of a context and converts sizes.
 */
package app.support.ui.helper;

import android.content.Context;

import lib.novel.base.event.EventParams;
import com.fenrivel.baselib.report.PageRecorder;
/** Page helpers of the sign-in pages. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The parameters the context's page was opened with; empty when none. */
    public static EventParams getEventParams(Context context) {
        PageRecorder recorder = PageRecorder.from(context);
        // With no recorder the result is a new empty params object, never null.
        return recorder != null ? new EventParams(recorder.extras) : new EventParams();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to nearest: 3 dp at density 1.5 is 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
