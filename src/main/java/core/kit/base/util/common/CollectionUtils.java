/*
 * Static forwarders: the completion status goes to the common status helper, and a context's page
 * recorder comes from PageRecorder.from.
 */
package core.kit.base.util.common;

import android.content.Context;

import com.fenrivel.baselib.report.PageRecorder;

/** Helpers of the reader's catalog. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** "0" is a finished book; a missing status is one still written. */
    public static boolean isCompleted(String creationStatus) {
        // Delegates the whole check, so the rule for which statuses count as finished lives in the
        // other CollectionUtils.
        return com.common.core.utils.status.CollectionUtils.isCompleted(creationStatus);
    }

    /** The report fields the page of the context was opened with, or null. */
    public static PageRecorder getPageRecorder(Context context) {
        return PageRecorder.from(context);
    }
}
