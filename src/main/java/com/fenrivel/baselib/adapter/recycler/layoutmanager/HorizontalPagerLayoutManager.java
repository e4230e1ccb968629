/*
 * A horizontal LinearLayoutManager that sizes every child to itemWidthRatio of the list's inner
 * width. When attached to a window it adds a PagerSnapHelper, so flings come to rest on one item.
 */
package com.fenrivel.baselib.adapter.recycler.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list layout whose items are a given share of the list's width, snapping to one
 * item at a time.
 */
public class HorizontalPagerLayoutManager extends PagerLayoutManager {
    private final float itemWidthRatio;
    /** The space between two items in pixels (callers pass 0 for none). */
    public final int itemSpacing;
    private final int pageOffset;

    public HorizontalPagerLayoutManager(Context context, float itemWidthRatio, int itemSpacing, int pageOffset, boolean reverseLayout) {
        super(context, HORIZONTAL, reverseLayout);
        this.itemSpacing = itemSpacing;
        this.itemWidthRatio = itemWidthRatio;
        this.pageOffset = pageOffset;
    }

    /** Kotlin default-argument form: bit 16 defaults reverseLayout to false. */
    public HorizontalPagerLayoutManager(Context context, float itemWidthRatio, int itemSpacing, int pageOffset, boolean reverseLayout, int mask) {
        // For example, mask 16 forces reverseLayout to false, while mask 0 keeps the value passed
        // in.
        this(context, itemWidthRatio, itemSpacing, pageOffset, (mask & 16) == 0 && reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // PagerSnapHelper throws when the RecyclerView already has an OnFlingListener, so the
        // helper is attached only when none is set.
        if (view.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams params) {
        // The inner width leaves out the padding. For example, a width of 1080 with 20 px padding
        // on each side and a ratio of 0.8 gives (int)(1040 × 0.8) = 832 px.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0; in that case, or with a ratio of 0 or below,
        // each child keeps its own width.
        if (width > 0 && itemWidthRatio > 0f) {
            params.width = (int) (width * itemWidthRatio);
        }
        return super.checkLayoutParams(params);
    }
}
