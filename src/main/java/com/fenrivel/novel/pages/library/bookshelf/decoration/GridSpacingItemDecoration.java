/*
 * Offsets items of a grid whose item width is an equal share of totalWidth after paddings and
 * column gaps. Each item's top and bottom are set by its row: topPadding above the first row, half
 * the vertical spacing above later rows, and bottomSpacing under the last row. A left offset then
 * moves each item from the start of its span cell to where an item of itemWidth belongs. The
 * switch handles columns 0 to 2 only and measures cells as thirds of totalWidth, so the left
 * offsets match a three-column layout.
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
 * 均分布局：
 * item宽度按列数等分。
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
  public final int spanCount;
  public final int totalWidth;
  public final int paddingLeft;
  public final int columnSpacing;
  public final int paddingRight;
  public final int topPadding;
  public final int verticalSpacing;
  public final int bottomSpacing;
  public final int itemWidth;

  public GridSpacingItemDecoration(int spanCount, int totalWidth, int paddingLeft,
      int columnSpacing, int
      paddingRight, int topPadding, int verticalSpacing, int bottomSpacing) {
    this.spanCount = spanCount;
    this.totalWidth = totalWidth;
    this.paddingLeft = paddingLeft;
    this.columnSpacing = columnSpacing;
    this.paddingRight = paddingRight;
    this.topPadding = topPadding;
    this.verticalSpacing = verticalSpacing;
    this.bottomSpacing = bottomSpacing;

    // Example: total 1080, paddings 30 each, spacing 24, 3 spans: (1080-60-48)/3 = 324.
    this.itemWidth = (totalWidth - paddingLeft - paddingRight - (spanCount - 1) * columnSpacing)
        / spanCount;
  }

  @Override
  public void getItemOffsets(
      @NonNull Rect outRect,
      @NonNull View view,
      @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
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
      int itemCount = 0;
      int totalRow = 0;

      if (mAdapter != null) {
        itemCount = mAdapter.getItemCount();
        //计算最后一行的行号
        totalRow = (int) Math.ceil(itemCount / (double) spanCount) - 1;
      }

      //计算属于第几行
      int row = index / spanCount;

      // Row 0 is tested first, so a single-row grid never reaches the last-row branch; that is why
      // it sets bottomSpacing itself when every item fits one row.
      if (row == 0) {
        //第一行上下距离不一样。增加顶部安全间隔
        outRect.top = topPadding;
        //如果itemCount不足一行，设置bottom的距离，否则不能设置。
        outRect.bottom = itemCount <= spanCount ? bottomSpacing : 0;
      } else if (row == totalRow) {
        //最后一行，设置底部间隔
        outRect.top = (verticalSpacing / 2);
        outRect.bottom = bottomSpacing;
      } else {
        outRect.top = (verticalSpacing / 2);
        // Middle rows get no bottom offset; the gap comes only from the next row's top
        // half-spacing.
        outRect.bottom = 0;
      }

      int column = index % spanCount;
      //左边距 = item应在的位置 - 所在格子的起点（总宽度的 column/3）
      switch (column) {
        case 0:
          outRect.left = paddingLeft;
          outRect.right = 0;
          break;
        case 1:
          // Column 1 should start at paddingLeft + itemWidth + columnSpacing, while its cell
          // starts at a third of totalWidth: 30 + 324 + 24 - 360 = 18.
          int valuePx =
              paddingLeft + itemWidth + columnSpacing - (totalWidth / 3);

          outRect.left = valuePx;
          outRect.right = 0;
          break;
        case 2:
          // Column 2 should start after two items and two gaps, while its cell starts at two
          // thirds of totalWidth: 30 + 648 + 48 - 720 = 6.
          int lastValue = paddingLeft + itemWidth * 2 + columnSpacing * 2 - (totalWidth * 2 / 3);
          outRect.left = lastValue;
          outRect.right = 0;
          break;
      }
    }
  }
}
