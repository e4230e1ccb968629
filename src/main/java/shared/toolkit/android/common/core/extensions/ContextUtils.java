/*
 * Converts dp to pixels and reads the "enter_from" extra an activity was started with.
 * parentPageOf hands the intent's extras to parentPageFromExtras, and a missing intent or missing
 * extras gives null.
 */
package shared.toolkit.android.common.core.extensions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Sizes, and the page a page was opened from ("enter_from" of its extras). */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Object parentPageOf(Activity activity) {
        return activity.getIntent() == null ? null : parentPageFromExtras(activity.getIntent().getExtras());
    }

    public static Object parentPageFromExtras(Bundle extras) {
        return extras == null ? null : extras.get("enter_from");
    }
}
