/*
 * Screen height, rounding, a click wrapper and keyboard hiding, each stateless and independent of
 * the others.
 */
package common.ui.view.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

/** View helpers of the web dialog. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static float getScreenHeight(Context context) {
        // heightPixels is an int widened to float, so the result never has a fraction.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int roundToInt(float value) {
        return Math.round(value);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(v -> {
            // On every click, ClickAgent is told before the caller's listener runs.
            ClickAgent.onClick(v);
            listener.onClick(v);
        });
    }

    /** Closes the soft keyboard of the page the context belongs to. */
    public static void hideKeyboard(Context context) {
        // Only an Activity context works. Any other context, a page with no focused view, or no
        // input service leaves the keyboard as it is.
        if (context instanceof android.app.Activity) {
            View focus = ((android.app.Activity) context).getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (focus != null && imm != null) {
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
