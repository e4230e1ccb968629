/*
 * Rounds to nearest with ties going up, so 2.5 gives 3; NaN throws.
 */
package density

import kotlin.math.roundToInt

/** Pixel rounding for sizes computed from dp. */
object DensityUtils {
    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()
}
