/*
 * Sets or clears the light-status-bar flag on a page's decor view.
 */
package core.app.base.util;

import android.app.Activity;
import android.view.View;

/** Light status bar (dark icons) for a page, or not; nothing without a page. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    public static void setStatusBarLight(Activity activity, boolean light) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and writes them back, so only the light bit changes and the
        // other system UI flags stay as they were.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
