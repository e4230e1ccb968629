/*
 * Replaces the stock divider decoration's spacing and drawing with its own rules for the first and
 * last items. Several public fields name the same parts. between, firstDivider and lastDivider
 * resolve which drawable to use, and showsStart and showsEnd decide whether the outer dividers
 * appear. getItemOffsets reserves space with the same rules that onDraw uses to paint, so the two
 * must change together.
 */
package com.fenrivel.baselib.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider between the rows (or columns, for a horizontal list) that leaves none after the
 * last one unless the end divider is shown; with the start divider shown, a divider (startDrawable
 * when given) also goes before the first. The pages name the same parts in several ways: divider
 * or dividerDrawable for the one between, first/start and last/end for the outer ones.
 */
public class DividerItemDecorationFixed extends DividerItemDecoration {
    /**
     * These public fields are read on every offset and draw pass, so a change takes effect on the
     * next layout or invalidate of the list.
     */
    public Drawable startDrawable;
    public boolean showFirstDivider;
    public boolean showLastDivider;
    /** The divider above the first row; setting it shows that divider. */
    public Drawable firstDivider;
    public Drawable divider;
    public Drawable dividerDrawable;
    public Drawable endDrawable;
    public boolean showStartDivider;
    public boolean drawFirstDivider;
    public boolean showEndDivider;
    public boolean drawLastDivider;
    public boolean drawStart;
    public boolean drawEnd;
    /** The search page's names: the first row's divider, and whether the outer dividers show. */
    public Drawable firstDrawable;
    public boolean showStart;
    public boolean showEnd;
    public boolean drawFirst;
    public boolean drawLast;
    private final int orientation;
    private final Rect bounds = new Rect();

    public DividerItemDecorationFixed(Context context, int orientation) {
        super(context, orientation);
        this.orientation = orientation;
    }

    /** The divider between rows. */
    public void setDivider(Drawable divider) {
        // A null argument is ignored, leaving the previous drawable in place. This sets only the
        // base class drawable, which the divider and dividerDrawable fields both override in
        // between.
        if (divider != null) {
            setDrawable(divider);
        }
    }

    public void setStartDivider(Drawable drawable) {
        startDrawable = drawable;
    }

    public void setFirstDivider(Drawable drawable) {
        startDrawable = drawable;
    }

    public void setStartDrawable(Drawable drawable) {
        startDrawable = drawable;
    }

    public void setEndDivider(Drawable drawable) {
        endDrawable = drawable;
    }

    public void setLastDivider(Drawable drawable) {
        endDrawable = drawable;
    }

    public void setEndDrawable(Drawable drawable) {
        endDrawable = drawable;
    }

    private Drawable between() {
        // Priority order is the divider field, then dividerDrawable, then the base class drawable.
        if (divider != null) {
            return divider;
        }
        return dividerDrawable != null ? dividerDrawable : getDrawable();
    }

    private Drawable firstDivider() {
        // Priority order is firstDivider, then firstDrawable, then startDrawable, then the between
        // divider.
        if (firstDivider != null) {
            return firstDivider;
        }
        if (firstDrawable != null) {
            return firstDrawable;
        }
        return startDrawable != null ? startDrawable : between();
    }

    private Drawable lastDivider() {
        // With no endDrawable, the last item reuses the between divider.
        return endDrawable != null ? endDrawable : between();
    }

    private boolean showsStart() {
        // Setting startDrawable alone does not switch the leading divider on, whereas a non-null
        // firstDivider or firstDrawable does.
        return showFirstDivider || showStartDivider || drawFirstDivider || drawStart || firstDivider != null
                || firstDrawable != null || showStart || drawFirst;
    }

    private boolean showsEnd() {
        // Only flags count here, so an endDrawable is not drawn until one of them is set.
        return showLastDivider || showEndDivider || drawLastDivider || drawEnd || showEnd || drawLast;
    }

    private int size(Drawable drawable) {
        if (drawable == null) {
            return 0;
        }
        // A null drawable takes no space. A horizontal list measures along its width and a
        // vertical one along its height.
        return orientation == HORIZONTAL ? drawable.getIntrinsicWidth() : drawable.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.setEmpty();
        // Worked example for a vertical list of 3 items, with a between divider 2 px tall, a first
        // divider 4 px tall, the start shown and the end not shown. Item 0 gets top 4 and bottom
        // 2, item 1 gets bottom 2, and item 2 gets no space.
        int after = position == state.getItemCount() - 1 ? (showsEnd() ? size(lastDivider()) : 0) : size(between());
        int before = position == 0 && showsStart() ? size(firstDivider()) : 0;
        if (orientation == HORIZONTAL) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        // Only attached children are walked, and each one draws its own leading or trailing
        // divider. Rows without an adapter position, such as ones being removed, are skipped.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // bounds is a shared field that draw reads, so it must be refreshed for each child
            // before either draw call. The decorated bounds include the offsets reserved above, so
            // the dividers fall in that space.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (position == 0 && showsStart()) {
                draw(canvas, parent, firstDivider(), true);
            }
            Drawable after = position == count - 1 ? (showsEnd() ? lastDivider() : null) : between();
            // Passing null for the last item makes draw return early, because size treats null as
            // 0.
            draw(canvas, parent, after, false);
        }
    }

    /** Draws at the start or the end of the child whose decorated bounds are in bounds. */
    private void draw(Canvas canvas, RecyclerView parent, Drawable drawable, boolean atStart) {
        int size = size(drawable);
        // Nothing is drawn for a drawable with no positive size on the list's axis.
        if (size <= 0) {
            return;
        }
        if (orientation == HORIZONTAL) {
            int left = atStart ? bounds.left : bounds.right - size;
            // A start divider lines up with the decorated start edge and an end divider with the
            // decorated end edge. The cross axis spans the list minus its padding.
            drawable.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
        } else {
            int top = atStart ? bounds.top : bounds.bottom - size;
            drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
        }
        drawable.draw(canvas);
    }
}
