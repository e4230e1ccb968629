/*
 * Static helpers that read the screen's pixel size and density from a Context's resources and set
 * the status bar's icon tone and layout through the decor view's system UI flags. The pixel
 * conversions round to the nearest pixel rather than truncating.
 */
package common.novel.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.content.res.Resources;
import android.view.View;

/** Screen size and status bar helpers. */
public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen; an id of 0 means the resource was not
        // found, and the height is then 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        // Uses the system resources, so no context is needed, but any density set for a particular
        // context is not applied.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Dark status bar icons on a light page, or light icons. */
    @SuppressWarnings("deprecation")
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light status bar bit and keeps every other flag already on the
        // decor view.
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLight(Activity activity, boolean light) {
        setLightStatusBar(activity, light);
    }

    /** Lays the page out under a transparent status bar. */
    @SuppressWarnings("deprecation")
    public static void initStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the layout flags into the existing ones so the content draws behind the status bar,
        // then makes the bar transparent so that content shows through.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
