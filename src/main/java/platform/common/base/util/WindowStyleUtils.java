/*
 * Both methods read the decor view's current system UI flags and set or clear only their own bits,
 * so the calls combine and keep flags set by other code.
 */
package platform.common.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Window looks of a page that draws under the status bar. */
public final class WindowStyleUtils {
    private WindowStyleUtils() {
    }

    /** The page draws under a transparent status bar. */
    public static void applyImmersive(Activity activity, boolean immersive) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Layout-fullscreen lets content run under the status bar, and layout-stable keeps the
        // insets the same whether the bars show or hide.
        decor.setSystemUiVisibility(immersive ? decor.getSystemUiVisibility() | flags : decor.getSystemUiVisibility() & ~flags);
        // Turning immersive off clears the layout flags but leaves the status bar colour as it
        // was.
        if (immersive) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Dark status bar icons, for a light page. */
    public static void applyLightStyle(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
