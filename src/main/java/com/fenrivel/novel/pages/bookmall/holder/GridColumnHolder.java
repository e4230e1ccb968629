/*
 * Renders a section of books as a fixed grid inside a book mall feed. bind takes the section's
 * book list, sets the title, tells the spacing decoration how many rows are filled, pushes the
 * books into the inner adapter, and shows or hides the "more" link. The adapter shows at most
 * rowCount × columnCount books. The decoration spreads the leftover width between the columns and
 * adds a bottom gap between rows. Each bound book gets a click handler and a show report through
 * the enclosing holder.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.novel.pages.base.widget.BookCoverView;

import lib.app.base.util.ViewUtils;
import core.shared.main.mall.model.cell.BookCell;
import lib.app.biz.mall.model.book.BookItem;
import lib.app.biz.mall.model.cell.SectionCell;

import java.util.ArrayList;
import java.util.List;

public final class GridColumnHolder extends BookMallHolder<SectionCell> {

    /**
     * Maximum number of rows shown; together with columnCount it caps the adapter's item count.
     */
    public final int rowCount;

    public final int columnCount;

    public final TextView titleView;
    public final View moreView;
    public final RecyclerView recyclerView;
    public final GridViewAdapter adapter;

    /**
     * Holds the list from the last bind that had books. It is replaced by reference, not copied.
     */
    public List<BookItem> items;
    public GridSpacingItemDecoration mItemDecoration;

    public GridColumnHolder(ViewGroup parent, int rowCount, int columnCount) {
        super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(2131427468, parent, false), parent);
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.titleView = (TextView) this.itemView.findViewById(2131232024);
        this.moreView = this.itemView.findViewById(2131231290);
        this.recyclerView = (RecyclerView) this.itemView.findViewById(2131231505);
        this.adapter = new GridViewAdapter();
        this.items = new ArrayList<>();
        // Vertical scrolling is turned off, so the grid lays out all its rows in place and the
        // surrounding list does the scrolling.
        LinearLayoutManager layoutManager = new GridLayoutManager(parent != null ? parent.getContext() : null, this.columnCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Orientation 1 is vertical: items fill a row of columnCount cells, then wrap to the next
        // row.
        layoutManager.setOrientation(1);
        RecyclerView recycler = this.recyclerView;
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(this.adapter);
        recycler.setNestedScrollingEnabled(false);
        // Starts with rowCount as the row limit; bind replaces it with the row count for the
        // actual books.
        this.mItemDecoration = new GridSpacingItemDecoration(this.rowCount);
        recycler.addItemDecoration(this.mItemDecoration);
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    public final int getRowCount() {
        return this.rowCount;
    }

    @Override
    public void bind(SectionCell data, int position) {
        super.bind(data, position);
        // When the data or its book list is null, nothing is updated and the holder keeps its
        // previous title and books.
        if (data != null) {
            List<BookItem> books = data.getBooks();
            if (books != null) {
                this.items = books;
                TextView title = this.titleView;
                title.setText(data.getTitle());
                GridSpacingItemDecoration decoration = this.mItemDecoration;
                // Sets how many rows the decoration treats as filled, based on the number of books
                // in this section.
                decoration.setSpacing(this.calculateRowCount(this.items.size()));
                this.adapter.setItems(this.items);
                // Only moreStyle 1 shows the more link. Visibility 0 is VISIBLE and 8 is GONE.
                boolean moreVisible = data.getMoreStyle() == 1;

                int visibility = moreVisible ? 0 : 8;

                View more = this.moreView;
                if (more != null) {
                    more.setVisibility(visibility);
                }

                // The more view's click is wired to the section's more URL even when the view is
                // hidden.
                this.bindMoreClick(data.getMoreUrl(), data, this.moreView, "ranking_list", "more");
                BookMallHolder.reportModuleShow(this, data, "six", (String) null, 4, (Object) null);
            }
        }
    }

    /**
     * Returns rowCount when the books fill the whole grid, and otherwise the number of complete
     * rows. With 2 rows and 3 columns, 4 books give 4 / 3 = 1 and 7 books give 2. Integer division
     * drops a partly filled row.
     */
    public final int calculateRowCount(int itemCount) {
        int result;
        if (this.rowCount * this.columnCount > itemCount) {
            result = itemCount / this.columnCount;
        } else {
            result = this.rowCount;
        }

        return result;
    }

    /**
     * Inner adapter that draws the grid cells and reports their clicks and impressions through the
     * enclosing holder.
     */
    public final class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.ViewHolder> {

        public final List<BookItem> items = new ArrayList<>();

        /**
         * Copies the elements into its own list, so later changes to the caller's list show up
         * only after the next call.
         */
        public final void setItems(List<? extends BookItem> list) {
            this.items.clear();
            this.items.addAll(list);
            this.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (GridColumnHolder.this.getRowCount() <= 0) {
                this.items.size();
            }

            // Caps the count at the grid size: with 2 rows and 3 columns, 8 books show 6 and 4
            // books show 4.
            int maxCount = GridColumnHolder.this.getRowCount() * GridColumnHolder.this.getColumnCount();
            return maxCount > this.items.size() ? this.items.size() : maxCount;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427461, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each child view is filled in only if it was found in the cell layout.
            TextView textView = holder.getNameView();
            if (textView != null) {
                textView.setText(this.items.get(position).getBookName());
            }

            BookCoverView coverView = holder.getCoverView();
            if (coverView != null) {
                BookCoverView.loadCover(coverView, this.items.get(position).getCoverUrl(), null, false, 6, null);
            }

            textView = holder.getSubtitleView();
            if (textView != null) {
                textView.setText(this.items.get(position).getSubtitle());
            }

            BookMallHolder owner = GridColumnHolder.this;
            View itemView = holder.itemView;
            BookItem item = this.items.get(position);
            SectionCell boundData = GridColumnHolder.this.getBoundData();
            // Gives the click handler the cell's position and the full list along with the section
            // data.
            owner.bindBookClick(itemView, item, boundData, position, this.items, "six");
            owner = GridColumnHolder.this;
            BookCell cell = this.items.get(position);
            boundData = GridColumnHolder.this.getBoundData();
            owner.reportBookShow(holder, cell, boundData, position);
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public BookCoverView coverView;
            public TextView subtitleView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView) itemView.findViewById(2131231935);
                this.coverView = (BookCoverView) itemView.findViewById(2131230863);
                this.subtitleView = (TextView) itemView.findViewById(2131231934);
            }

            public final BookCoverView getCoverView() {
                return this.coverView;
            }

            public final TextView getSubtitleView() {
                return this.subtitleView;
            }

            public final TextView getNameView() {
                return this.nameView;
            }
        }
    }

    public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Number of rows treated as filled; rows from index spacing - 1 onward get no bottom gap.
         */
        public int spacing;

        public GridSpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        public final void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        // Spreads the free horizontal space evenly between columns and adds a bottom gap except on the last row.
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Example: 3 columns, a list 1000 px wide and cells 300 px wide leave 100 px free.
            // That gives gapWidth 50 and offsetPerItem 2 × 50 / 3 = 33. Column 0 gets left 0 and
            // right 33, column 1 gets left 17 and right 16, and column 2 gets left 34 and right 0.
            // Both gaps between cells therefore come to 50 px.
            int gapCount = GridColumnHolder.this.getColumnCount() - 1;
            Context context = parent.getContext();
            int itemWidth = context.getResources().getDimensionPixelOffset(2131099762);
            int gapWidth = (parent.getMeasuredWidth() - itemWidth * GridColumnHolder.this.getColumnCount()) / gapCount;
            int offsetPerItem = gapCount * gapWidth / GridColumnHolder.this.getColumnCount();
            int left = position % GridColumnHolder.this.getColumnCount() * (gapWidth - offsetPerItem);
            int right = position % GridColumnHolder.this.getColumnCount() == GridColumnHolder.this.getColumnCount() - 1 ? 0 : offsetPerItem - left;
            // The row index is position / columnCount. With spacing 2, row 0 gets 15 dp below it
            // and row 1 gets none.
            int bottom = position / GridColumnHolder.this.getColumnCount() >= this.spacing - 1 ? 0 : ViewUtils.dpToPx(parent.getContext(), 15.0F);
            int top = 0;
            outRect.set(left, top, right, bottom);
        }
    }
}
