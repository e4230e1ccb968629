/*
 * Builds one child view per adapter item when the adapter is set, then wraps them into rows.
 * onMeasure and onLayout share one rule: horizontalSpacing goes before every item but the first in
 * a row, and an item that would pass the right padding edge starts a new row below
 * verticalSpacing. A row is as tall as its tallest child, GONE children are skipped in both
 * passes, and both spacings default to 8dp.
 */
package com.fenrivel.novel.platform.baseres.widget.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its items out in rows, left to right, starting a new row when the next item does not fit.
 * The items come from an adapter, as in a list.
 */
public class FlexBoxLayout extends ViewGroup {
    /** The view of one item. */
    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    /** Makes and binds the items. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }
    }

    public Adapter adapter;
    public int horizontalSpacing;
    public int verticalSpacing;

    public FlexBoxLayout(Context context) {
        this(context, null);
    }

    public FlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
    }

    /** Replaces the items with the adapter's. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Existing children go first, so setting an adapter replaces rather than appends, and null
        // just empties the layout.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Every item is created and bound here with no recycling; later adapter changes show only
        // after setAdapter is called again.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every child stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first item of a row adds no spacing before it.
            int needed = lineWidth == 0 ? childWidth : lineWidth + horizontalSpacing + childWidth;
            // lineWidth > 0 keeps at least one item per row, so a child wider than the row still
            // gets a row of its own. Example: room 300, spacing 8, three children 100 wide: 100,
            // then 208, then 316 > 300 wraps, giving rows of 208 and 100 and a width of 208.
            if (bounded && lineWidth > 0 && needed > maxWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                height += lineHeight + verticalSpacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row never closes inside the loop, so it is counted here, and padding is added
        // once.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize gives the spec size under EXACTLY and the smaller of it and the wanted size
        // under AT_MOST.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Mirrors the measure rule: x already includes the spacing after the previous item,
            // and x past the left padding means the row has an item, so the first item of a row
            // never wraps.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
