/*
 * Changes the window's system bar look through AndroidX compat helpers: the icon contrast of both
 * bars, and whether content lays out behind them. setImmersive only forwards to applyImmersive.
 */
package systemui

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Sets the system bars' icons dark (on a light bar) or light (on a dark bar). */
object ImmersiveHelper {
    @JvmStatic
    fun setLightSystemBars(activity: Activity, light: Boolean) {
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        // Status and navigation bars always get the same setting.
        controller.isAppearanceLightStatusBars = light
        controller.isAppearanceLightNavigationBars = light
    }

    /** Lays the page out under a transparent status bar (immersive), or back below it. */
    @JvmStatic
    fun applyImmersive(activity: Activity, immersive: Boolean) {
        // false lets content draw behind the bars, so the page must handle the insets itself.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(activity.window, !immersive)
        // The colour is set only on entering; leaving keeps whatever colour the bar already has.
        if (immersive) {
            activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }

    @JvmStatic
    fun setImmersive(activity: Activity, immersive: Boolean) = applyImmersive(activity, immersive)
}
