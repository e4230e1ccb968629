/*
 * Gathers static helpers for pixel conversion, screen size, the soft keyboard and the system
 * navigation bar. Every size read comes from the one DisplayMetrics source that metrics chooses,
 * and the keyboard helpers work through the Activity found for the given context.
 */
package core.sdk.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.common.kit.text.ContextUtils;

/** Sizes, screen, keyboard and window helpers of the comment pages. */
public final class DensityUtils {
    private DensityUtils() {
    }

    /**
     * A null context falls back to the system-wide resources, so the size helpers here accept null
     * instead of throwing.
     */
    private static DisplayMetrics metrics(Context context) {
        return (context != null ? context.getResources() : Resources.getSystem()).getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to nearest with halves going up: 3dp at density 2.5 is 7.5, which becomes 8.
        return Math.round(dp * metrics(context).density);
    }

    /**
     * Gives the same result as dp2px; both alias names hand straight to it.
     */
    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static Activity getActivity(Context context) {
        return ContextUtils.findActivity(context);
    }

    /** Hides the soft keyboard of the context's window. */
    public static void hideKeyboard(Context context) {
        // Nothing happens when no Activity can be found for the context.
        Activity activity = getActivity(context);
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // Without a focused view the decor view's token is used, which still names the activity's
        // window.
        View target = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(Context context) {
        hideKeyboard(context);
    }

    /** Whether the system draws a navigation bar below the app. */
    public static boolean hasNavigationBar(Context context) {
        if (context == null) {
            return false;
        }
        Resources resources = context.getResources();
        // The framework bool resource is looked up by name. An id of 0 means the platform lacks
        // it, which is treated as no bar.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id != 0 && resources.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // The same name lookup for the framework dimension, returned in pixels; the result is 0
        // when the resource is missing or the context is null.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** A list that can still be changed, of the given items. */
    public static <T> List<T> asList(T[] items) {
        // Arrays.asList alone gives a fixed-size list, so it is copied into an ArrayList to allow
        // add and remove. The items array must not be null.
        return new ArrayList<>(Arrays.asList(items));
    }
}
