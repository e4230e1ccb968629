/*
 * Starts the search activity by its class name. The carousel data and the report arguments are
 * attached as extras only when they are present.
 */
package lib.novel.biz.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import h.g0.b.d0.l.SearchScrollData;
import lib.novel.base.report.ReportArgs;

/** Opens the search page, with the carousel words of the bar it was opened from. */
public final class SearchRouter {
    public static final SearchRouter INSTANCE = new SearchRouter();

    public void openSearchPage(Context context, SearchScrollData scrollData, ReportArgs reportArgs) {
        // Without a context nothing is opened.
        if (context == null) {
            return;
        }
        // The search page is another part's screen: it is named, not linked.
        Intent intent = new Intent().setClassName(context, "com.fenrivel.novel.pages.search.SearchActivity");
        if (scrollData != null) {
            intent.putExtra("scroll_data", scrollData);
        }
        if (reportArgs != null) {
            intent.putExtra("enter_from", reportArgs);
        }
        // Android requires the new-task flag when starting an activity from a context that is not
        // an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
