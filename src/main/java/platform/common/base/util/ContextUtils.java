/*
 * getActivity follows ContextWrapper.getBaseContext() down until it meets an Activity. A
 * ContextThemeWrapper around an activity yields that activity, while the application context ends
 * at a base that is not a wrapper and yields null.
 */
package platform.common.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Finds the activity behind a context, unwrapping context wrappers; null when there is none. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Activity getActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            // A wrapper that is its own base would loop forever, so the walk stops with null.
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }
}
