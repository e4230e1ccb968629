/*
 * Walks a view's context through its ContextWrapper base contexts until it reaches an Activity. A
 * null view, or a chain that ends at a plain Context, gives null.
 */
package timerreport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** Finds the activity a view is shown in. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static Activity getActivity(View view) {
        Context context = view != null ? view.getContext() : null;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            // Each step unwraps one layer; a ContextThemeWrapper around an activity is unwrapped
            // once, and the next pass finds the activity.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
