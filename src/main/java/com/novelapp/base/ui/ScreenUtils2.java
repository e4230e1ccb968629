/*
 * Both methods pass the activity and the value straight to StatusBarUtils with no checks, so the
 * result depends wholly on that class.
 */
package com.novelapp.base.ui;

import android.app.Activity;

import shared.app.base.util.StatusBarUtils;

/** The status bar of a page (colour, light or dark icons); see StatusBarUtils. */
public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        StatusBarUtils.setLightStatusBar(activity, light);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarUtils.setStatusBarColor(activity, color);
    }
}
