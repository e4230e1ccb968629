/*
 * Changes a view's visibility behind a null guard. hide uses GONE, so a hidden view also gives up
 * its layout space.
 */
package app.core.common.util;

import android.view.View;

/** Shows or hides a view; nothing for a missing view. */
public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
