/*
 * Resizes the page's main content view so that it ends where the window's visible frame ends,
 * which keeps the content above the soft keyboard. The constructor registers a global layout
 * listener that re-measures the frame after every layout pass.
 */
package shared.app.base.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen page's content above the soft keyboard: on each layout the content is
 * resized to the part of the window that stays visible.
 */
public final class KeyboardAssist {
    private final View content;
    /**
     * The bottom edge last applied, or 0 before the first resize. Because it starts at 0, the
     * first positive reading is always applied.
     */
    private int lastVisibleHeight;

    public KeyboardAssist(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // Falls back to the content frame itself when the page has not added a child view yet.
        content = frame.getChildCount() > 0 ? frame.getChildAt(0) : frame;
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int height = visible.bottom;
        // Skipping an unchanged height keeps requestLayout from firing this listener over and
        // over.
        if (height != lastVisibleHeight && height > 0) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = height;
            content.requestLayout();
            lastVisibleHeight = height;
        }
    }
}
