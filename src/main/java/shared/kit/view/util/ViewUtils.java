/*
 * Static helpers the half-screen sign-in page uses to read its opening parameters from
 * PageRecorder and to close itself.
 */
package shared.kit.view.util;

import android.app.Activity;

import com.fenrivel.baselib.report.PageRecorder;
import lib.novel.base.event.EventParams;
/** Page helpers of the half-screen sign-in page. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The parameters the page was opened with; empty when none. */
    public static EventParams getEventParams(Activity activity) {
        EventParams params = new EventParams();
        PageRecorder recorder = PageRecorder.from(activity);
        if (recorder != null) {
            // The recorder's extras are copied into a new EventParams, so adding entries to the
            // result leaves the recorder's map as it was.
            params.params.putAll(recorder.extras);
        }
        return params;
    }

    /** Closes the page unless it is already closing. */
    public static void closeActivity(Activity activity) {
        // A null activity, or one that is already finishing, is left alone, so closing twice does
        // nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
