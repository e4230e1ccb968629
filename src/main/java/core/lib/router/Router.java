/*
 * Resolves a route to a component through the common router and wraps the result in a
 * RouteRequest. The request's constructor is package-private, so requests are made here.
 */
package core.lib.router;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/** Finds the app's page for a route, as the manifest's route table names it; none for another route. */
public final class Router {
    private Router() {
    }

    public static RouteRequest buildRoute(Context context, String route) {
        Intent intent = new Intent();
        ComponentName page = common.route.core.Router.resolve(context, route);
        // A route that does not resolve still gives a request, just with no component, and open
        // then refuses it.
        if (page != null) {
            intent.setComponent(page);
        }
        return new RouteRequest(context, route, intent);
    }
}
