package systemui

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Sets the system bars' icons dark (on a light bar) or light (on a dark bar). */
object ImmersiveHelper {
    @JvmStatic
    fun setLightSystemBars(activity: Activity, light: Boolean) {
        val controller = WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        controller.isAppearanceLightStatusBars = light
        controller.isAppearanceLightNavigationBars = light
    }
}
