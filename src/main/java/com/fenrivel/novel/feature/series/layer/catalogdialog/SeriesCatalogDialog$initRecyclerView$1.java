/*
 * Item decoration for a five-column catalog grid. It gives each cell half the spacing on both
 * sides, a 20dp top gap on the first row and 12dp on later rows, and a 20dp bottom gap only on the
 * last row. Offsets are left untouched when the list has no adapter or no items.
 */
package com.fenrivel.novel.feature.series.layer.catalogdialog;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import shared.platform.settings.core.runtime.util.AppContextHolder;
import video.series.base.component.shortvideo.impl.util.DimensionUtils;

public final class SeriesCatalogDialog$initRecyclerView$1 extends RecyclerView.ItemDecoration {
    /**
     * Total horizontal gap between neighbouring cells, split evenly between their facing sides.
     */
    public final int spacing;

    public SeriesCatalogDialog$initRecyclerView$1(int i) {
        this.spacing = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, int itemPosition, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            Number count = adapter.getItemCount();

            // A non-positive count is turned into null, so the empty-list case skips all offsets
            // below.
            if (!(count.intValue() > 0)) {
                count = null;
            }
            if (count != null) {
                SeriesCatalogDialog$initRecyclerView$1 seriesCatalogDialog$initRecyclerView$1 = SeriesCatalogDialog$initRecyclerView$1.this;
                int space = seriesCatalogDialog$initRecyclerView$1.spacing;
                int itemCount = count.intValue();

                // Five items per row: larger top gap on the first row, bottom gap only on the last row
                rect.left = space / 2;
                // Integer halving drops the odd pixel, e.g. spacing 15 gives 7 on each side.
                rect.right = space / 2;
                rect.top = itemPosition < 5 ? DimensionUtils.dpToPx(AppContextHolder.getContext(), 20.0f) : DimensionUtils.dpToPx(AppContextHolder.getContext(), 12.0f);
                // Example with 12 items: the last row index is 11/5=2, so only positions 10 and 11
                // get the bottom gap; with 10 items it is 9/5=1, so positions 5 to 9 get it.
                rect.bottom = itemPosition / 5 == (itemCount - 1) / 5 ? DimensionUtils.dpToPx(AppContextHolder.getContext(), 20.0f) : 0;
            }
        }
    }
}
