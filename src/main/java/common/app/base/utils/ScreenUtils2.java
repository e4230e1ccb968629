/*
 * Reads the width in pixels from the given context's resources' display metrics; the context must
 * be non-null.
 */
package common.app.base.utils;

import android.content.Context;

/** Screen size helpers. */
public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
