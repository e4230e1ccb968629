/*
 * Joins three checks with a short-circuit and, so getGlobalVisibleRect runs only for an attached,
 * shown view and is false when none of it is on screen.
 */
package bookmallcommon

import android.graphics.Rect
import android.view.View

/** Whether a list row can be seen: attached, shown and partly on screen. */
object ViewVisibilityChecker {
    @JvmStatic
    fun isVisible(view: View): Boolean =
        view.isAttachedToWindow && view.isShown && view.getGlobalVisibleRect(Rect())
}
