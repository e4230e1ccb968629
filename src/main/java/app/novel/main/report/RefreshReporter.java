/*
 * Sends one analytics event per pull-to-refresh, always tagged with the discover tab and the pull
 * type, whichever screen calls it.
 */
package app.novel.main.report;

import lib.novel.base.report.EventReporter;
import lib.novel.base.event.EventParams;

/** Reports the user's pull-to-refresh on the mall. */
public final class RefreshReporter {
    public static final RefreshReporter INSTANCE = new RefreshReporter();

    public void onPullRefresh() {
        EventParams params = new EventParams();
        params.put("tab_name", "discover");
        params.put("refresh_type", "pull");
        EventReporter.report("mall_pull_refresh", params);
    }
}
