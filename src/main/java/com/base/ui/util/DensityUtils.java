/*
 * Computes pixel sizes from the display metrics of the given context, or of the application
 * context when it is null. dp and sp go through TypedValue.applyDimension.
 */
package com.base.ui.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.util.TypedValue;

import com.fenrivel.baselib.base.BaseApplication;

/** Sizes in pixels: from dp, of text, of the screen. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        Context c = context != null ? context : BaseApplication.getAppContext();
        // Rounded to nearest: 1.5 dp at density 3 gives 4.5, rounded to 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics()));
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    /** The width of the text drawn at the size in sp. */
    public static float getTextWidth(Context context, String text, int sizeSp) {
        Context c = context != null ? context : BaseApplication.getAppContext();
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, c.getResources().getDisplayMetrics()));
        // A null text measures 0. The Paint is new on each call, so only the size set above
        // affects the width.
        return text == null ? 0f : paint.measureText(text);
    }

    public static int getScreenWidth(Activity activity) {
        Context c = activity != null ? activity : BaseApplication.getAppContext();
        // Falls back to the application context's metrics when activity is null.
        return c.getResources().getDisplayMetrics().widthPixels;
    }
}
