/*
 * Converts dp to pixels, reads the display width and dismisses dialogs without failing. A null
 * context or activity falls back to the application context.
 */
package lib.novel.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.fenrivel.baselib.base.BaseApplication;

/** View sizes and dialog handling. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static int dp2px(Context context, float dp) {
        Context c = context != null ? context : BaseApplication.getAppContext();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25 and gives 26, and 1 dp at density 1.5 gives 2.
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        Context c = activity != null ? activity : BaseApplication.getAppContext();
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    /** Dismisses the dialog if it shows; a dialog whose window is gone is left alone. */
    public static void safeDismiss(Dialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
            // the window was already detached
        }
    }
}
