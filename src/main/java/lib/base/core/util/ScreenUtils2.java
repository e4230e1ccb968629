package lib.base.core.util;

import android.content.Context;

/** The screen's size. */
public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
