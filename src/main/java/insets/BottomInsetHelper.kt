/*
 * Always returns 0f, so callers add no room.
 */
package insets

/** The extra room (dp) the player keeps above the screen's bottom edge for the bottom bar. */
object BottomInsetHelper {
    @JvmStatic
    fun getBottomOffsetDp(): Float = 0f
}
