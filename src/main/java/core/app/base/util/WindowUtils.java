/*
 * Sets a page's soft-input mode; a null page or a null window is skipped.
 */
package core.app.base.util;

import android.app.Activity;
import android.view.WindowManager;

/** Window set-up of pages with a text input: the window resizes above the soft keyboard. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setupWindow(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // setSoftInputMode replaces the whole mode, so along with resizing, the keyboard
            // starts hidden when the page opens.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }
}
