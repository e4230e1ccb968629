/*
 * Vibrates the device once for the given number of milliseconds, using the application context so
 * callers need none of their own. It does nothing when the vibrator service or hardware is
 * missing.
 */
package a91

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.fenrivel.baselib.base.BaseApplication

/** A short vibration as touch feedback. */
object HapticHelper {
    @JvmStatic
    fun vibrate(durationMs: Long) {
        val vibrator = BaseApplication.getContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        try {
            // Android O and newer take a one-shot VibrationEffect at default amplitude; older
            // releases use the deprecated duration overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(durationMs)
            }
        } catch (e: SecurityException) {
            // no vibrate permission: no feedback
        }
    }
}
