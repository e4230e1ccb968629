/*
 * Switches a page's status bar icons between light and dark by changing only the light-status-bar
 * flag.
 */
package lib.app.base.util;

import android.app.Activity;
import android.view.View;

/** The status bar of a page: dark icons on a light page, light icons on a dark one. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static void setStatusBarStyle(Activity activity, boolean lightIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Keeps every other system UI flag. Light icons clear the flag and dark icons set it, for
        // example flags 0 with lightIcons false gives just the light-status-bar flag.
        flags = lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
