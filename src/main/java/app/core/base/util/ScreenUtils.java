/*
 * Converts between dp and pixels with the context's display density, and reads screen, status bar
 * and navigation bar sizes from the platform's dimen resources. getActivity unwraps a context to
 * its activity. The status bar helpers edit the decor view's system UI flags by adding or removing
 * bits, keeping the rest. statusBarHeight and getDisplayWidth are aliases of getStatusBarHeight
 * and getScreenWidth.
 */
package app.core.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.graphics.Color;
import android.view.View;

/** Screen measures and the status bar of pages. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating to round: 10 dp at density 2.625 is 26.25 + 0.5, giving 26
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the platform has no such dimen, and the height is then 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int statusBarHeight(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static float pxToDp(Context context, float px) {
        // Not rounded: 27 px at density 3 is 9.0 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** A screen narrower than 360dp. */
    public static boolean isSmallScreen() {
        // Uses the system resources, so no context is needed; 1080 px at density 3 is 360 dp,
        // which is not small.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels / metrics.density < 360f;
    }

    /** The activity behind the context, or null. */
    public static Activity getActivity(Context context) {
        // Walks down the wrapper chain and ends with null at the first context that is not a
        // ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        if (activity != null) {
            setLightStatusBar(activity, light);
        }
    }

    /** Lays the page out under a transparent status bar. */
    @SuppressWarnings("deprecation")
    public static void fitStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the layout flags in so that the system UI flags already set stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons on a light page, or light icons. */
    @SuppressWarnings("deprecation")
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
