/*
 * One-shot pre-draw listener: at the first draw after layout it fixes the tab's current width as
 * its minimum and removes itself.
 */
package app.core.novel.pages.library.category;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity;

/**
 * Waits for a category tab's first layout, then keeps the tab at least as wide as its bold text
 * so selecting it does not shift the row.
 */
public final class TabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final NewCategoryDetailActivity activity;
    private final TextView tab;

    public TabPreDrawListener(NewCategoryDetailActivity activity, TextView tab) {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public boolean onPreDraw() {
        // The listener is removed on its first call, so the minimum width is set once and later
        // draws leave it alone.
        tab.getViewTreeObserver().removeOnPreDrawListener(this);
        tab.setMinWidth(tab.getWidth());
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
