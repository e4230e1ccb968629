/*
 * Renders a ranking module as a grid of books that never scrolls on its own, showing at most
 * spanCount columns by lineCount rows. GridBookHolder owns a nested RecyclerView whose
 * GridBookItemAdapter, item decoration and item holders share one spanCount and one item width
 * computed from the screen width. bindData copies a prefix of the cell's books into the adapter's
 * list and refreshes it. Each bound item shows its name, cover, info and a one-based rank badge,
 * and is wired to the outer holder's cell click and item click handling.
 */
package com.fenrivel.novel.pages.bookmall.holder.grid;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.rpc.model.CellViewData;

import common.novel.base.util.ScreenUtils2;
import shared.core.biz.mall.model.book.BookInfo;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import common.ext.kt.helper.FieldUtils;
import common.ui.widget.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Nested grid module; subclasses pick the data type through T, which must be a BookCardData.
 */
public class GridBookHolder<T extends GridBookHolder.BookCardData> extends AbsMallBookCardHolder<T> {
    /**
     * Pixel sizes computed once at class load from the application context; the screen width is
     * the one in effect at that moment.
     */
    public static final int SCREEN_WIDTH = ScreenUtils2.getScreenWidth(BaseApplication.getInst());
    public static final int ITEM_BOTTOM_SPACE = ViewUtils.dp2px(BaseApplication.getInst(), 14.0f);
    public static final int ITEM_GAP = ViewUtils.dp2px(BaseApplication.getInst(), 16.0f);
    public static final int EDGE_PADDING = ViewUtils.dp2px(BaseApplication.getInst(), 20.0f);
    public final GridBookItemAdapter adapter;
    public final RecyclerView recyclerView;

    /**
     * spanCount is the column count; lineCount limits how many rows of books bindData keeps.
     */
    public GridBookHolder(ViewGroup parent, int lineCount, int spanCount) {
        super(2131558811, parent);
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.rv_book);
        this.adapter = new GridBookItemAdapter(spanCount, lineCount);
        Context context = getContext();
        // The grid shows a fixed number of rows and never scrolls on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView = this.recyclerView;
        GridBookItemAdapter adapter = this.adapter;
        recyclerView.setAdapter(adapter);
        // The decoration gets the same spanCount as the layout manager so its column maths matches
        // the grid.
        this.recyclerView.addItemDecoration(new GridBookItemDecoration(spanCount));
        this.recyclerView.setNestedScrollingEnabled(false);
        this.itemView.setFocusable(true);
        this.itemView.setFocusableInTouchMode(true);
    }

    @Override
    public void bindData(T data, int position) {
        super.bindData(data, position);
        // Keeps at most spanCount * lineCount books: with 3 columns and 2 lines, a list of 10 is
        // cut to its first 6, and a shorter list is kept whole.
        List<BookInfo> bookList = data.getBookList();
        GridBookItemAdapter adapter = this.adapter;
        // The list is cleared before the copy so a recycled holder shows no books from its
        // previous cell, and notifyDataSetChanged redraws every row.
        adapter.bookList.clear();
        List<BookInfo> list = adapter.bookList;
        List subListSafe = ViewUtils.subListSafe(bookList, 0, adapter.spanCount * adapter.lineCount);
        list.addAll(subListSafe);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean canDislike() {
        return false;
    }

    @Override
    public String getModuleType() {
        return "ranking_list";
    }

    @Override
    public float getTopPadding() {
        return 2.0f;
    }

    /**
     * Thin wrapper over BookCell that fixes the data type the holder accepts.
     */
    public static class BookCardData extends BookCell {
        public BookCardData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    public final class GridBookItemDecoration extends RecyclerView.ItemDecoration {
        public final int itemWidth;
        public final int spanCount;

        public GridBookItemDecoration(int spanCount) {
            this.spanCount = spanCount;
            // Splits the screen width minus both edge paddings into spanCount items with spanCount
            // - 1 gaps between them; GridBookItemHolder computes the same value for the container
            // width.
            this.itemWidth = FieldUtils.calcItemWidth(spanCount - 1, GridBookHolder.ITEM_GAP, GridBookHolder.SCREEN_WIDTH - (GridBookHolder.EDGE_PADDING * 2), spanCount);
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                Integer valueOf = Integer.valueOf(adapter.getItemCount());
                Number number = valueOf.intValue() > 0 ? valueOf : null;
                if (number != null) {
                    number.intValue();
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
                    rect.top = 0;
                    rect.bottom = GridBookHolder.ITEM_BOTTOM_SPACE;
                    int spanCount = this.spanCount;
                    int column = childAdapterPosition % spanCount;
                    // The first column sits EDGE_PADDING in from the left edge.
                    if (column == 0) {
                        rect.left = GridBookHolder.EDGE_PADDING;
                        rect.right = 0;
                        return;
                    }
                    int edgePadding = GridBookHolder.EDGE_PADDING;
                    // Shifts column c by c times the difference between item plus gap and the
                    // equal span width, plus the edge padding. Example: with a 1080 screen, 3
                    // spans, gap 48, edge 60 and an item width of 300, column 1 gets (300 + 48 -
                    // 360) * 1 + 60 = 48.
                    rect.left = (((this.itemWidth + GridBookHolder.ITEM_GAP) - (GridBookHolder.SCREEN_WIDTH / spanCount)) * column) + edgePadding;
                    rect.right = 0;
                }
            }
        }
    }

    /**
     * Concrete card data type used for the grid variant.
     */
    public static final class GridBookData extends BookCardData {
        public GridBookData(CellViewData cellViewData) {
            super(cellViewData);
        }
    }

    public final class GridBookItemAdapter extends RecyclerView.Adapter {
        public final List<BookInfo> bookList;
        public final int lineCount;
        public final int spanCount;

        public GridBookItemAdapter(int spanCount, int lineCount) {
            this.spanCount = spanCount;
            this.lineCount = lineCount;
            this.bookList = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return this.bookList.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new GridBookItemHolder(viewGroup, this.spanCount);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GridBookItemHolder itemHolder = (GridBookItemHolder) holder;
            // Positions outside the book list are skipped, leaving the holder unbound.
            if (position < this.bookList.size() && position >= 0) {
                BookInfo bookInfo = this.bookList.get(position);
                itemHolder.nameView.setText(bookInfo.name);
                BookCoverView bookCoverView = itemHolder.coverView;
                BookMallHolder.bindBookCover$default(GridBookHolder.this, bookCoverView, bookInfo, true, false, null, 24, null);
                bookCoverView.loadCover(bookInfo.getCoverUrl(), true, bookInfo.showBadge);
                itemHolder.infoView.setText(bookInfo.info);
                ViewGroup viewGroup = itemHolder.rankContainer;
                View findViewById = viewGroup.findViewById(R.id.iv_rank_bg);
                ImageView imageView = (ImageView) findViewById;
                View findViewById2 = viewGroup.findViewById(R.id.tv_rank_no);
                TextView textView = (TextView) findViewById2;
                // The first three positions each get a badge image of their own, and every later
                // rank shares a single fourth image.
                imageView.setImageResource(position != 0 ? position != 1 ? position != 2 ? 2131232832 : 2131232831 : 2131232830 : 2131232829);
                // Rank text is one-based, so position 0 reads "1".
                textView.setText(String.valueOf(position + 1));
                if (position >= 3) {
                    // Ranks from 4 on use black text and the top three use white.
                    textView.setTextColor(-16777216);
                } else {
                    textView.setTextColor(-1);
                }
                GridBookHolder gridBookHolder = GridBookHolder.this;
                View view = itemHolder.itemView;
                Object obj = GridBookHolder.this.boundData;
                // Sets the outer holder's cell click listener on the whole item view, passing the
                // full book list, then runs its item-click binding for this book.
                BookMallHolder.setCellClickListener$default(gridBookHolder, view, bookInfo, (BookMallData) obj, position, this.bookList, null, null, null, null, 480, null);
                GridBookHolder gridBookHolder2 = GridBookHolder.this;
                Object obj2 = gridBookHolder2.boundData;
                BookMallHolder.bindItemClick$default(gridBookHolder2, itemHolder, bookInfo, (BookMallData) obj2, position, null, 16, null);
            }
        }

        public final class GridBookItemHolder extends RecyclerView.ViewHolder {
            public final ViewGroup itemParent;
            public final int spanCount;
            public final ViewGroup containerView;
            public final TextView nameView;
            public final BookCoverView coverView;
            public final TextView infoView;
            public final ViewGroup rankContainer;

            public GridBookItemHolder(ViewGroup parent, int spanCount) {
                super(FieldUtils.inflate(parent, 2131558812, parent, false));
                this.itemParent = parent;
                this.spanCount = spanCount;
                View findViewById = this.itemView.findViewById(com.bytedance.baselib.R.id.container);
                this.containerView = (ViewGroup) findViewById;
                View findViewById2 = this.itemView.findViewById(R.id.tv_book_name);
                this.nameView = (TextView) findViewById2;
                View findViewById3 = this.itemView.findViewById(R.id.book_cover);
                this.coverView = (BookCoverView) findViewById3;
                View findViewById4 = this.itemView.findViewById(R.id.tv_book_info);
                this.infoView = (TextView) findViewById4;
                View findViewById5 = this.itemView.findViewById(R.id.rank_bg_container);
                this.rankContainer = (ViewGroup) findViewById5;
                // Repeats the decoration's width calculation so every container matches the
                // itemWidth used for the column offsets.
                int availableWidth = GridBookHolder.SCREEN_WIDTH - (GridBookHolder.EDGE_PADDING * 2);
                int itemWidth = FieldUtils.calcItemWidth(spanCount - 1, GridBookHolder.ITEM_GAP, availableWidth, spanCount);
                ViewGroup.LayoutParams layoutParams = this.containerView.getLayoutParams();
                layoutParams.width = itemWidth;
                this.containerView.setLayoutParams(layoutParams);
            }
        }
    }
}
