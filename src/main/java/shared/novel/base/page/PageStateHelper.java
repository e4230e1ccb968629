/*
 * Sends one page_state event per call and names the page by its activity's simple class name.
 */
package shared.novel.base.page;

import android.app.Activity;

import lib.novel.base.applog.EventLogParams;
import lib.novel.base.report.EventReporter;

/** Reports the load state of a page: still loading, or all its content shown. */
public final class PageStateHelper {
    private PageStateHelper() {
    }

    /** Kotlin default-argument form; bit 2 of mask leaves loading at false. */
    public static void update(Activity activity, boolean loading, int mask) {
        // A null activity sends nothing.
        if (activity == null) {
            return;
        }
        EventLogParams params = new EventLogParams();
        params.put("page", activity.getClass().getSimpleName());
        // For example loading true with mask 0 reports loading, while loading true with mask 2, or
        // loading false with any mask, reports loaded.
        params.put("state", (mask & 2) == 0 && loading ? "loading" : "loaded");
        EventReporter.report("page_state", params);
    }
}
