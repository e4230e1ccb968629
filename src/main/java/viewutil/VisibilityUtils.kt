/*
 * Combines three checks with short-circuit and, so getGlobalVisibleRect runs only on attached,
 * shown views; the Rect it fills is thrown away.
 */
package viewutil

import android.view.View

object VisibilityUtils {
    /** Whether the view is attached, shown and has a part inside its window. */
    @JvmStatic
    fun isVisibleInWindow(view: View): Boolean =
        view.isAttachedToWindow && view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())
}
