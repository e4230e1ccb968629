/*
 * Stateless; a asks Router for a builder of the route and wraps it, with the context, in a new
 * request.
 */
package h.a.n0;

import android.content.Context;

import common.route.core.Router;

/** Builds a route request ("//page") for the page that answers it. */
public final class h_2 {
    private h_2() {
    }

    public static g_2 a(Context context, String route) {
        return new g_2(context, route, Router.buildRoute(context, route));
    }
}
