/*
 * Sets how a page's status bar looks by writing to the activity's window and decor view: its
 * colour, its icon style, and whether the content is laid out beneath it. getStatusBarHeight reads
 * the platform's own dimension. Each method stands alone, and calls may come in any order.
 */
package shared.app.base.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

/** Status bar look of a page: colour, light or dark icons, drawing under it, its height. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // ORs the two layout flags into the flags the decor already has, so the content is laid
        // out under the status bar while the other flags stay set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Light status bar: dark icons on a light bar. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-bar bit, leaving every other flag as it was.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's dimension by name; an id of 0 means the resource is missing, and
        // 0 is then returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
