/*
 * Converts dp to pixels by display density, and takes the report params an activity was started
 * with from its intent.
 */
package app.view.utils.ext;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;

import lib.novel.base.event.EventParams;

/** View sizes and a page's report params. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive sizes to nearest: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The report params the page was opened with ("enter_from"), or new empty ones. */
    public static EventParams getEventParams(Activity activity) {
        Serializable params = activity != null ? activity.getIntent().getSerializableExtra("enter_from") : null;
        return params instanceof EventParams ? (EventParams) params : new EventParams();
    }
}
