/*
 * Builds a new library EventParams filled with every entry of the page recorder's extras, or
 * returns null when the activity has no recorder.
 */
package shared.novel.core.params;

import android.app.Activity;

import com.fenrivel.baselib.report.PageRecorder;
import lib.novel.base.event.EventParams;

/** The parameters the page was opened with; null when there are none. */
public final class EventParamsFactory {
    private EventParamsFactory() {
    }

    public static EventParams get(Activity activity) {
        PageRecorder recorder = PageRecorder.from(activity);
        if (recorder == null) {
            return null;
        }
        EventParams params = new EventParams();
        params.putAll(recorder.extras);
        return params;
    }
}
