/*
 * Forwards to StatusBarUtils.setLightStatusBar unchanged: true gives dark icons on a light bar,
 * and false clears that.
 */
package shared.app.base.util;

import android.app.Activity;

/** The status bar's icons of a page (light or dark); see StatusBarUtils. */
public final class ScreenUtils2 {
    private ScreenUtils2() {
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        StatusBarUtils.setLightStatusBar(activity, light);
    }
}
