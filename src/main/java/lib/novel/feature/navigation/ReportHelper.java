/*
 * Sends a link string down one of three paths. The migration host goes to UserMigrationManager and
 * counts as opened. An http or https link goes to the web route with url and optional title
 * extras. Any other link goes to the route named by its host, with each query parameter as a
 * string extra. enter_from and the new-task flag are added last, and the result is whatever the
 * route's open returns.
 */
package lib.novel.feature.navigation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;

import com.fenrivel.novel.user.UserMigrationManager;

import common.route.core.RouteBuilder;
import common.route.core.Router;

/**
 * Opens an app link: a web address in the app's web page (route "//webview"), any other link in
 * the page that answers "//" + its host, with the link's query parameters as extras. For example
 * "novel://book_detail?bookId=b1" opens the book detail page of b1. An account migration link goes
 * to the UserMigrationManager.
 */
public final class ReportHelper {
    public static final ReportHelper instance = new ReportHelper();
    /** The host of an account migration link ("novel://user_migration?token=...&name=..."). */
    public static final String MIGRATION_HOST = "user_migration";

    private ReportHelper() {
    }

    public boolean open(Context context, String url, Serializable params, String title, boolean newTask) {
        // A null context or an empty url returns false before any parsing.
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // The host is checked before the scheme, so even a web link whose host is user_migration
        // goes to migration.
        if (MIGRATION_HOST.equals(uri.getHost())) {
            UserMigrationManager.companion.getManager().handleMigrationUri(uri);
            return true;
        }
        RouteBuilder route;
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            route = Router.buildRoute(context, "//webview");
            route.intent.putExtra("url", url);
            if (title != null) {
                route.intent.putExtra("title", title);
            }
        } else {
            route = Router.buildRoute(context, "//" + uri.getHost());
            for (String name : uri.getQueryParameterNames()) {
                // getQueryParameter returns the first value, so a name that is repeated keeps only
                // its first value.
                route.intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        if (params != null) {
            route.intent.putExtra("enter_from", params);
        }
        if (newTask) {
            // Starting an activity from a context that is not an activity needs this flag.
            route.intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        boolean opened = route.open();
        if (!opened) {
            Log.w("ReportHelper", "no page for " + url);
        }
        return opened;
    }

    /** Kotlin default-argument form: bits 3, 4 and 5 of mask leave params, title and newTask unset. */
    public static boolean reportOpen(ReportHelper helper, Context context, String url, Serializable params, String title,
            boolean newTask, int mask) {
        // Mask 4 drops params, mask 8 drops title, and mask 16 forces newTask to false. For
        // example, mask 28 calls open(context, url, null, null, false).
        return helper.open(context, url, (mask & 4) != 0 ? null : params, (mask & 8) != 0 ? null : title,
                (mask & 16) == 0 && newTask);
    }
}
