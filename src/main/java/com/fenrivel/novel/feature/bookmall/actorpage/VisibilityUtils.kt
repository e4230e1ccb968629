/*
 * Checks that a view and its ancestors are visible, that it is attached, and that some part of it
 * is on screen.
 */
package com.fenrivel.novel.feature.bookmall.actorpage

import android.graphics.Rect
import android.view.View

/** Whether a view is shown and at least part of it lies on the screen. */
object VisibilityUtils {
    fun isVisibleOnScreen(view: View): Boolean =
        view.isShown && view.isAttachedToWindow && view.getGlobalVisibleRect(Rect())
}
