/*
 * Offsets items of a GridLayoutManager grid whose items keep a fixed width, shifting each item
 * inside its span cell so columns start at paddingLeft and sit columnGap apart. The first row gets
 * topPadding above it, and the remaining spacing is split half above and half below each item.
 * Positions pass through the header/footer adapter's data mapping first, and views tagged to
 * ignore dividers, or mapping to -1, get no offsets.
 */
package com.fenrivel.novel.pages.library.bookshelf.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.R;

import lib.novel.base.util.AppLogger;
/**
 * 固定宽度的方式排列列
 */
public final class FixedPaddingGridItemDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int paddingLeft;
    public final int totalWidth;
    public final int itemWidth;
    public final int verticalSpacing;
    public final int topPadding;
    public final int paddingRight;
    public final int edgeOffset;
    public final int columnGap;

    public FixedPaddingGridItemDecoration(int spanCount, int paddingLeft, int totalWidth, int itemWidth, int verticalSpacing, int topPadding, int paddingRight) {
        this.spanCount = spanCount;
        this.paddingLeft = paddingLeft;
        this.totalWidth = totalWidth;
        this.itemWidth = itemWidth;
        this.verticalSpacing = verticalSpacing;
        this.topPadding = topPadding;
        this.paddingRight = paddingRight;
        //每一格的宽度与item宽度之差
        this.edgeOffset = (totalWidth - spanCount * itemWidth) / spanCount;
        // Space left after the items and both side paddings, shared among the spanCount-1 gaps,
        // e.g. paddings 45 each: (1080-900-90)/2 = 45.
        int columnGap = (totalWidth - itemWidth * spanCount - paddingLeft - paddingRight) / (spanCount - 1);
        this.columnGap = columnGap;
    }

    public FixedPaddingGridItemDecoration(int spanCount, int paddingLeft, int totalWidth, int itemWidth, int
            verticalSpacing, int topPadding, int paddingRight, int defaultMask) {
        //掩码第7位置位时，paddingRight 取 paddingLeft
        this(spanCount, paddingLeft, totalWidth, itemWidth, verticalSpacing, topPadding, (defaultMask & 0x40) != 0 ? paddingLeft : paddingRight);
    }

    @Override
    public void getItemOffsets(
            @NonNull
            Rect outRect,
            @NonNull
            View view,
            @NonNull
            RecyclerView parent,
            @NonNull
            RecyclerView.State state) {
        AppLogger.debugFormat("index ->  get item return, view -> %s", view.getClass().getSimpleName());
        if (parent.getLayoutManager() instanceof GridLayoutManager
                && parent.getAdapter() != null) {
            if (view.getTag(R.id.view_holder_ignore_divider) != null) {
                return;
            }
            int index = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter mAdapter = parent.getAdapter();
            if (mAdapter instanceof RecyclerHeaderFooterAdapter) {
                //需要减去footer view的大小,否则会越界
                index = ((RecyclerHeaderFooterAdapter) mAdapter).toDataPosition(index);
            }
            if (index == -1) {
                return;
            }

            //设置上下间隙
            if (index < spanCount) {
                //第一行上下间隙不一样。增加顶部安全间隔
                outRect.top = topPadding;
            } else {
                outRect.top = verticalSpacing / 2;
            }
            // Neighbouring rows each give half of verticalSpacing, so the full gap forms between
            // them.
            outRect.bottom = verticalSpacing / 2;

            int columnIndex = index % spanCount;
            //从0开始逐步递增。
            outRect.left = paddingLeft + columnGap * columnIndex - edgeOffset * columnIndex;
        }
    }
}
