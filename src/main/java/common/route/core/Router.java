/*
 * Resolves a route string to an activity by scanning the app's own activities and their meta-data,
 * then wraps the result in a RouteBuilder. buildRoute always returns a builder; when no page
 * matches, the intent has no component and open() declines to start it. Each lookup queries the
 * package manager again, with nothing cached.
 */
package common.route.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.os.Bundle;

/**
 * Finds the page of a route ("//banner_close_popup"). The manifest is the route table: a page
 * answers the routes named in its meta-data "route" (several separated by ",").
 */
public final class Router {
    public static final String ROUTE_META_DATA = "route";

    private Router() {
    }

    public static RouteBuilder buildRoute(Context context, String route) {
        Intent intent = new Intent();
        ComponentName page = resolve(context, route);
        if (page != null) {
            intent.setComponent(page);
        }
        return new RouteBuilder(context, route, intent);
    }

    /** The page that answers the route, or null when none does. */
    public static ComponentName resolve(Context context, String route) {
        // A null context or a null route matches nothing.
        if (context == null || route == null) {
            return null;
        }
        try {
            // Requests activities and their meta-data together; without GET_META_DATA every
            // metaData would be null and no route could match.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            if (info.activities == null) {
                return null;
            }
            for (ActivityInfo activity : info.activities) {
                Bundle metaData = activity.metaData;
                String routes = metaData == null ? null : metaData.getString(ROUTE_META_DATA);
                if (routes == null) {
                    continue;
                }
                // Entries are trimmed, so "a, b" answers both a and b. The first matching activity
                // in the returned list wins, and any later activity listing the same route is
                // never reached.
                for (String answered : routes.split(",")) {
                    if (route.equals(answered.trim())) {
                        return new ComponentName(activity.packageName, activity.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            // no package, no pages
        }
        return null;
    }
}
