/*
 * Carries a context, a route and an intent from Router.buildRoute to the caller, who may add
 * extras to the public intent before open starts it.
 */
package core.lib.router;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** A page to open by its route, with the intent that will open it; extras may be added first. */
public final class RouteRequest {
    public final Context context;
    public final String route;
    public final Intent intent;

    RouteRequest(Context context, String route, Intent intent) {
        this.context = context;
        this.route = route;
        this.intent = intent;
    }

    /** Opens the page; a route that no page of the app answers opens nothing. */
    public boolean open() {
        // Router leaves the component unset when no page matches the route, so a missing component
        // means there is no page: the request logs a warning and returns false.
        if (context == null || intent.getComponent() == null) {
            Log.w("Router", "no page for route " + route);
            return false;
        }
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK before it can start an
        // activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
