/*
 * Switches only the light status bar bit of the decor view's system UI flags, keeping every other
 * flag as it was.
 */
package lib.ui.base.window.statusbar;

import android.view.View;
import android.view.Window;

/** Dark status bar icons on light pages. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setLightMode(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // true sets the bit for dark icons, false clears it; the bit takes effect from API 23.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
