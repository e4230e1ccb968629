/*
 * Interpolates alpha, red, green and blue separately and packs them back into one colour.
 */
package colors

import android.graphics.Color

/** Blends two ARGB colours channel by channel. */
object ColorInterpolator {
    @JvmStatic
    fun blend(from: Int, to: Int, fraction: Float): Int {
        // A linear step per channel, truncated toward zero: from 0 to 255 at fraction 0.5 gives
        // 127.5, stored as 127.
        fun mix(a: Int, b: Int) = (a + (b - a) * fraction).toInt()
        return Color.argb(
            mix(Color.alpha(from), Color.alpha(to)),
            mix(Color.red(from), Color.red(to)),
            mix(Color.green(from), Color.green(to)),
            mix(Color.blue(from), Color.blue(to))
        )
    }
}
