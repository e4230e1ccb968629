/*
 * Switches the colour of the status bar icons of an activity's window.
 */
package common.library.app.ui.util;

import android.app.Activity;
import android.view.View;

/** The status bar of a page. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Dark status bar icons for a light page (light true), light ones otherwise. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is set or cleared; every other system UI flag is kept.
        decor.setSystemUiVisibility(light
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
