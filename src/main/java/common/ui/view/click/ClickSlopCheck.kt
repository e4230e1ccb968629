/*
 * Debounces a view's clicks with one timestamp held in the listener's closure.
 */
package common.ui.view.click

import android.view.View

/**
 * Sets a click listener that ignores a second click within the same 300 ms, so a row dragged a
 * little and released is not taken for two clicks.
 */
fun View.setOnClickWithSlopCheck(listener: View.OnClickListener) {
    var last = 0L
    setOnClickListener { view ->
        val now = android.os.SystemClock.uptimeMillis()
        // A dropped click leaves last unchanged, so taps at 1000, 1250 and 1300 ms pass the first
        // and third. A value of 0 means no click has been accepted yet.
        if (last == 0L || now - last >= 300) {
            last = now
            listener.onClick(view)
        }
    }
}
