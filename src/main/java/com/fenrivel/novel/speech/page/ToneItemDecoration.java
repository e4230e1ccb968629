/*
 * Sets item offsets for a two-column grid. Outer edges get their own spacing, and each inner gap
 * is split evenly between the two neighbouring items. It acts only under a GridLayoutManager with
 * an adapter attached; otherwise outRect is left as given. A view's position, mapped through
 * RecyclerHeaderFooterAdapter when that adapter is used, gives row = position / 2 and column =
 * position % 2. The column count of two is fixed here and is not read from the layout manager.
 */
package com.fenrivel.novel.speech.page;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.R;

import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.log.Logger;
public final class ToneItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Values go straight into outRect as pixels. rowSpacing and columnSpacing are halved with
     * integer division, so a gap of 5 gives 2 on each side.
     */
    public final int bottomSpacing;
    public final int columnSpacing;
    public final int leftSpacing;
    public final int rightSpacing;
    public final int rowSpacing;
    public final int topSpacing;

    public ToneItemDecoration(int leftSpacing, int columnSpacing, int rightSpacing, int topSpacing, int rowSpacing, int bottomSpacing) {
        this.leftSpacing = leftSpacing;
        this.columnSpacing = columnSpacing;
        this.rightSpacing = rightSpacing;
        this.topSpacing = topSpacing;
        this.rowSpacing = rowSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount;
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        Logger.log("n", "index ->  get item return, view -> %s", view.getClass().getSimpleName());
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            // Views tagged with ITEM_TAG_SUPPORT_ITEM_DECORATION_DISABLE get no offsets at any
            // position.
            if (parent.getAdapter() == null || view.getTag(R.id.ITEM_TAG_SUPPORT_ITEM_DECORATION_DISABLE) != null) {
                return;
            }
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (parent.getAdapter() instanceof RecyclerHeaderFooterAdapter) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                Intrinsics.checkNotNull((Object) adapter);
                childAdapterPosition = ((RecyclerHeaderFooterAdapter) adapter).getRealPosition(childAdapterPosition);
            }
            // -1 equals RecyclerView.NO_POSITION, which marks views with no adapter position; such
            // views get no offsets.
            if (childAdapterPosition == -1) {
                return;
            }
            RecyclerView.Adapter adapter2 = parent.getAdapter();
            if (adapter2 == null) {
                itemCount = 0;
            } else {
                // Index of the last row in a two-column grid
                double intValue = Integer.valueOf(adapter2.getItemCount()).intValue();
                Double.isNaN(intValue);
                Double.isNaN(2.0d);
                // For 5 items, ceil(5 / 2.0) - 1 = 2, so position 4 sits alone on the last row. An
                // empty adapter gives -1, which no row matches.
                itemCount = ((int) Math.ceil(intValue / 2.0d)) - 1;
            }
            int row = childAdapterPosition / 2;
            // Row 0 is tested first, so when every item fits in one row it gets topSpacing above
            // and half the row gap below, never bottomSpacing.
            if (row == 0) {
                outRect.top = this.topSpacing;
                outRect.bottom = this.rowSpacing / 2;
            } else if (row == itemCount) {
                outRect.top = this.rowSpacing / 2;
                outRect.bottom = this.bottomSpacing;
            } else {
                outRect.top = this.rowSpacing / 2;
                outRect.bottom = this.rowSpacing / 2;
            }
            int column = childAdapterPosition % 2;
            // Example: position 5 is row 2, column 1, so it gets half the column gap on its left
            // and rightSpacing on its right.
            if (column == 0) {
                outRect.left = this.leftSpacing;
                outRect.right = this.columnSpacing / 2;
            } else if (column == 1) {
                outRect.left = this.columnSpacing / 2;
                outRect.right = this.rightSpacing;
            }
        }
    }
}
