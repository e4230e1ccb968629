/*
 * Converts dip and sp values to pixels and reads the screen width from a Context's display
 * metrics, returning 0 when the Context is null.
 */
package com.ss.android.mannor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class UIUtils {
    public static final UIUtils INSTANCE = new UIUtils();

    private UIUtils() {
    }

    public static final float dip2Px(Context context, float dipValue) {
        if (context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Adds 0.5f and returns a float without truncating it; with density 3.0 and 10 dip the
            // result is 30.5.
            return (resources.getDisplayMetrics().density * dipValue) + 0.5f;
        }
        return 0.0f;
    }

    public static final int getScreenWidth(Context context) {
        int width;
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Width is 0 when no display metrics are returned.
        if (displayMetrics != null) {
            width = displayMetrics.widthPixels;
        } else {
            width = 0;
        }
        return width;
    }

    public static final float sp2px(Context context, float spValue) {
        float px;
        if (context != null) {
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the user's font scale is applied along with
            // density.
            px = TypedValue.applyDimension(2, spValue, resources.getDisplayMetrics());
        } else {
            px = 0.0f;
        }
        return px;
    }
}
