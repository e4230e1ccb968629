package core.novel.base.report;

import android.app.Activity;
import android.content.Intent;

import com.fenrivel.baselib.report.PageRecorder;

import java.io.Serializable;
import java.util.Map;

import lib.novel.base.event.EventParams;

/**
 * The report parameters a page was opened with: the "enter_from" extra of its intent, a map or the
 * opener's page recorder.
 */
public final class EventParamsFactory {
    private EventParamsFactory() {
    }

    /** A copy of the opener's parameters, or null when the activity has none. */
    public static EventParams create(Activity activity) {
        Intent intent = activity != null ? activity.getIntent() : null;
        Serializable value = intent != null ? intent.getSerializableExtra("enter_from") : null;
        if (value instanceof PageRecorder) {
            return new EventParams(((PageRecorder) value).getAll());
        }
        return value instanceof Map ? new EventParams((Map<?, ?>) value) : null;
    }
}
