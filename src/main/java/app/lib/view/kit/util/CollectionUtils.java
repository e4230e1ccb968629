/*
 * Two static helpers that accept null input without throwing.
 */
package app.lib.view.kit.util;

import android.content.Context;

import app.core.novel.feedback.widget.FeedbackPanel;

/** The status bar's height, and the closing of a shown feedback panel. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks up the platform dimension by name; a missing resource gives id 0, so both a null
        // context and an absent resource yield 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void dismiss(FeedbackPanel panel) {
        // Dismisses only a non-null panel that reports itself shown.
        if (panel != null && panel.isShown()) {
            panel.dismiss();
        }
    }
}
