/*
 * h_2 builds this around a router builder. Callers put extras on c_3 and set d and e before b
 * opens the page.
 */
package h.a.n0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import common.route.core.RouteBuilder;

/** A route request: its intent (extras go there) and the enter and exit animations of the page. */
public final class g_2 {
    public final Context a;
    public final String route;
    /** The intent that opens the page. */
    public final Intent c_3;
    /** Enter animation of the opened page, 0 for the default. */
    public int d;
    /** Exit animation of the page left behind, 0 for the default. */
    public int e;
    private final RouteBuilder builder;

    g_2(Context context, String route, RouteBuilder builder) {
        this.a = context;
        this.route = route;
        this.builder = builder;
        // Shares the builder's intent object, so extras put on c_3 are on builder.intent too.
        this.c_3 = builder.intent;
    }

    /** Opens the page. */
    public boolean b() {
        boolean opened = builder.open();
        // The animations apply only when the page opened, the context is an activity and either id
        // is nonzero; with both zero the default stays.
        if (opened && a instanceof Activity && (d != 0 || e != 0)) {
            ((Activity) a).overridePendingTransition(d, e);
        }
        return opened;
    }
}
