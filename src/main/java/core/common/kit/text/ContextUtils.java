/*
 * Small static helpers: a test for empty text, and a walk from a context to its activity, which
 * also decides which context to use for the screen size.
 */
package core.common.kit.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** Text and context helpers of the comment pages. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** The activity the context belongs to, or null. */
    public static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers through getBaseContext until it reaches an Activity. A
        // context that is not a wrapper, or null, ends the loop and gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The context whose window gives the screen size: its activity when it has one. */
    public static Context getScreenSize(Context context) {
        Activity activity = findActivity(context);
        return activity != null ? activity : context;
    }
}
