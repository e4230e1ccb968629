/*
 * Adjusts an activity's window so its status bar suits the page, and reports the bar's height.
 */
package shared.novel.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import common.novel.base.util.ScreenUtils2;

/** The status bar of a page. */
public final class WindowUtils {
    private WindowUtils() {
    }

    /** Dark status bar icons over a light page when light is true. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // Only the light status bar bit is set or cleared, and every other system UI flag already
        // on the decor view is kept.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Lays the page out under a transparent status bar; dark tells whether the bar keeps a shade. */
    public static void setStatusBarTranslucent(Activity activity, boolean dark) {
        // The translucent flag has to be off and the draw-backgrounds flag on, or the color set
        // next has no effect on the status bar.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(dark ? 0x33000000 : Color.TRANSPARENT);
        View decor = activity.getWindow().getDecorView();
        // These flags let content draw under the status bar while the insets stay stable; this
        // code only adds them and never removes them.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils2.getStatusBarHeight(context);
    }
}
