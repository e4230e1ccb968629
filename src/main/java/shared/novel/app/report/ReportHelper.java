/*
 * Builds an explicit intent to the search activity by class name and adds the query and report
 * params only when given. The boolean return tells whether the start went through, and false is
 * also returned for a null context.
 */
package shared.novel.app.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import shared.novel.base.report.ReportParams;

/** Opens the search page with the report fields of the tap. */
public final class ReportHelper {
    public static final ReportHelper INSTANCE = new ReportHelper();
    public static final String SEARCH_ACTIVITY = "com.fenrivel.novel.pages.search.SearchActivity";

    private ReportHelper() {
    }

    /** Opens the search page, with the query filled in when one is given. */
    public boolean openSearch(Context context, String query, ReportParams params) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent().setClassName(context, SEARCH_ACTIVITY);
        if (query != null) {
            intent.putExtra("query", query);
        }
        if (params != null) {
            intent.putExtra("enter_from", params);
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; without it the platform throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w("ReportHelper", "cannot open search", e);
            return false;
        }
    }
}
