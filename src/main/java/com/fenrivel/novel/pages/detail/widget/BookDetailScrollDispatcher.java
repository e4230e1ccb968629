/*
 * Maps the vertical scroll of a NestedScrollView to a fraction from 0 to 1 and passes it to
 * subclasses.
 */
package com.fenrivel.novel.pages.detail.widget;

import androidx.core.widget.NestedScrollView;

/**
 * Turns the scroll of the detail page into how far the header is scrolled away: 0 at the top,
 * 1 once the scroll reaches the header's height less the offset.
 */
public abstract class BookDetailScrollDispatcher implements NestedScrollView.OnScrollChangeListener {
    private final int verticalOffset;

    public BookDetailScrollDispatcher(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For a view 1200 px high and an offset of 100 the range is 500, so scrollY 250 gives 0.5
        // and any scrollY from 500 up gives 1; a range of zero or less always gives 0 and so
        // avoids dividing by zero.
        int range = view.getHeight() / 2 - verticalOffset;
        onScrollOffsetChanged(range <= 0 ? 0f : Math.min(1f, Math.max(0f, scrollY / (float) range)));
    }

    public abstract void onScrollOffsetChanged(float verticalOffset);
}
