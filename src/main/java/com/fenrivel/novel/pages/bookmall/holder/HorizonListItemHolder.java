/*
 * Shows a mall cell as a horizontal list of books that can be dragged past its end. The
 * constructor wires the inner RecyclerView to a HorizonListAdapter, a slow-scroll layout manager
 * and a scroll listener, and gives the drag container a PullToMoreListener. bind copies the cell's
 * two flags into the adapter, passes it the book list and rebuilds the divider decoration. The
 * adapter binds each book through its ViewHolder, which registers for book events on bind and is
 * unregistered when recycled. Those events start status and read-record lookups on the io
 * scheduler, and the results come back to the same ViewHolder.
 */
package com.fenrivel.novel.pages.bookmall.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.R;
import com.fenrivel.novel.feature.coldboot.IUg;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetCellChangeRequest;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.novel.core.bookmall.model.book.BookActionType;
import shared.core.biz.mall.model.book.BookInfo;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.core.bookmall.view.holder.BookRecordConsumer;
import app.novel.core.bookmall.view.holder.BookRecordMapper;
import app.novel.core.bookmall.view.holder.BookStatusConsumer;
import app.novel.core.bookmall.view.holder.BookStatusErrorConsumer;
import shared.app.core.mall.feature.holder.SearchActionListener;
import app.novel.core.bookmall.view.holder.drag.PullToMoreListener;
import app.novel.core.helper.BookMallAnimUtils;
import app.novel.core.record.BookRecordManager;
import services.ServiceLocator;
import app.novel.core.ui.LayoutInflaterUtils;

import java.util.Collection;
import java.util.List;

/**
 * The card shows the list and the "more" button of the base card, and takes its book list and
 * dislike rules from the adapter state that bind last set.
 */
public final class HorizonListItemHolder extends AbsMallBookCardHolder<HorizonListItemHolder.HorizonListItemData> {
    /**
     * Holds one row per book; its adapter, layout manager and scroll listener are attached once in
     * the constructor.
     */
    public final RecyclerView recyclerView;
    /**
     * Handles the pull past the end of the list; it is reset on every bind and whenever a
     * non-empty book list arrives.
     */
    public final DragToEndRecyclerView dragRecyclerView;
    /**
     * Owned by this holder for its whole life; bind overwrites its flags for each cell, so they
     * always describe the cell bound last.
     */
    public final HorizonListAdapter listAdapter;

    @Override
    public DragToEndRecyclerView getDragToEndRecyclerView() {
        return this.dragRecyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public List<BookInfo> getCellBookList() {
        // Returns the list that bind last passed to setDataList, rather than reading the cell
        // again.
        return this.listAdapter.getDataList();
    }

    @Override
    public String getModuleType() {
        boolean takeFive = this.listAdapter.takeFive;
        return "flip_right";
    }

    /**
     * Cell data with two flags that each turn off dislike handling; either one set to true is
     * enough.
     */
    public static final class HorizonListItemData extends BookCell {
        public final boolean forceShowBooks;
        public final boolean hideDislikeBooks;

        public HorizonListItemData(CellViewData cellViewData, boolean hideDislikeBooks, boolean forceShowBooks) {
            super(cellViewData);
            this.hideDislikeBooks = hideDislikeBooks;
            this.forceShowBooks = forceShowBooks;
        }

        @Override
        public boolean supportDislike() {
            // Dislike is supported only when both flags are false; for example hide=false with
            // force=true gives false.
            return !this.hideDislikeBooks && !this.forceShowBooks;
        }

        @Override
        public GetCellChangeRequest getCellChangeRequest() {
            // Each call builds a new, empty request; nothing from this cell is copied into it.
            return new GetCellChangeRequest();
        }

        @Override
        public boolean onBookDislikeRealHandle$app_fizzoOfficialRelease(String bookId) {
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            // With either flag set, the dislike is refused before the base handling runs, so the
            // book stays in the cell and false is returned.
            if (this.hideDislikeBooks || this.forceShowBooks) {
                return false;
            }
            return super.onBookDislikeRealHandle$app_fizzoOfficialRelease(bookId);
        }

        @Override
        public boolean needFilterDislikeBooks() {
            // Uses the same rule as supportDislike, so filtering and dislike support switch off
            // together.
            return !this.hideDislikeBooks && !this.forceShowBooks;
        }
    }

    @Override
    public float getTopPadding() {
        return 24.0f;
    }

    @Override
    public boolean canDislike() {
        HorizonListAdapter horizonListAdapter = this.listAdapter;
        // needFilterDislike and takeFive are the copies of hideDislikeBooks and forceShowBooks
        // made in bind, so this gives the same answer as supportDislike for the bound cell; before
        // the first bind both are false and dislike is allowed.
        return (horizonListAdapter.needFilterDislike || horizonListAdapter.takeFive) ? false : true;
    }

    @Override
    public void onBookListUpdated() {
        // currentData is null before any bind, and that case is treated like an empty list.
        BookCell cell = (HorizonListItemData) this.currentData;
        Collection<BookInfo> bookList;
        if (cell != null) {
            bookList = cell.getBookList();
        } else {
            bookList = null;
        }
        // A null or empty list hides the whole card; a non-empty list clears the drag state and
        // makes the card visible again, undoing an earlier hide.
        if (bookList == null || bookList.isEmpty()) {
            onBookListEmpty();
        } else {
            this.dragRecyclerView.reset();
            this.itemView.setVisibility(View.VISIBLE);
        }
    }

    /** A cell left without books shows nothing until it has books again. */
    public void onBookListEmpty() {
        this.itemView.setVisibility(View.GONE);
    }

    /**
     * Reports horizontal scrolling of the book list to the interaction monitor of the IUg service.
     */
    public static final class HorizontalScrollListener extends RecyclerView.OnScrollListener {
        public HorizontalScrollListener() {
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
            super.onScrolled(recyclerView, dx, dy);
            // Moves of 5 px or less along x are ignored, which includes purely vertical moves; a
            // dx of -6 or 6 is reported.
            if (Math.abs(dx) > 5) {
                ServiceLocator locator = ServiceLocator.INSTANCE;
                ((IUg) ServiceLocator.getService(IUg.class)).getInteractionMonitor().onUserScroll();
            }
        }
    }

    /**
     * Declared as an inner class so the row binding can reach the outer holder's boundData and its
     * helper methods.
     */
    public final class HorizonListAdapter extends HorizonDragRvAdapter {
        /**
         * Set by bind from hideDislikeBooks and read by canDislike.
         */
        public boolean needFilterDislike;
        /**
         * Set by bind from forceShowBooks; read by canDislike and getModuleType.
         */
        public boolean takeFive;

        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
            AbsHolder holder = (AbsHolder) viewHolder;
            Intrinsics.checkNotNullParameter(holder, "holder");
            super.onViewRecycled(holder);
            // Only book item holders are released from the book event listeners. Other holder types
            // from the drag adapter are skipped.
            if (holder instanceof ViewHolder) {
                AbsMallBookCardHolder.Companion.removeListener((SearchActionListener) holder);
            }
        }

        @Override // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
        public AbsNormalHolder<BookInfo> createNormalHolder(ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Every book row is inflated from the same layout without being attached to the
            // parent; the RecyclerView attaches it itself.
            View view = LayoutInflaterUtils.inflate(parent.getContext(), 2131558799, parent, false);
            return new ViewHolder(view);
        }

        @Override // com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter
        public void bindNormalHolder(HorizonDragRvAdapter.AbsNormalHolder holder, int i, Object data) {
            BookInfo bookInfo = (BookInfo) data;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(bookInfo, "data");
            super.bindNormalHolder(holder, i, bookInfo);
            HorizonListItemHolder horizonListItemHolder = HorizonListItemHolder.this;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            Object itemData = HorizonListItemHolder.this.boundData;
            // Both the click and the exposure hooks read the outer holder's boundData, and this
            // check throws if it is null when a row is bound.
            Intrinsics.checkNotNullExpressionValue(itemData, "boundData");
            // The click listener gets the row position and the adapter's whole current list along
            // with the book and the cell.
            BookMallHolder.setCellClickListener$default(horizonListItemHolder, view, bookInfo, (BookMallData) itemData, i, getDataList(), null, null, null, null, 480, null);
            HorizonListItemHolder horizonListItemHolder2 = HorizonListItemHolder.this;
            Object reportData = horizonListItemHolder2.boundData;
            Intrinsics.checkNotNullExpressionValue(reportData, "boundData");
            BookMallHolder.addPreDrawExposure$default(horizonListItemHolder2, holder, bookInfo, (BookMallData) reportData, i, null, 16, null);
        }

        /**
         * A single book row, which also receives book events while it is bound, through the
         * listener registry on AbsMallBookCardHolder.Companion.
         */
        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<BookInfo> implements SearchActionListener {
            /**
             * Holds the book bound last; it stays null until the first onBind, and onEvent does
             * nothing while it is null.
             */
            public BookInfo cellData;
            public final TextView titleView;
            public final BookCoverView coverView;
            public final TextView subtitleView;
            public final ImageView tagView;

            public ViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
                // Any of these lookups can return null, so every use below checks for null first.
                this.titleView = (TextView) view.findViewById(2131364476);
                this.coverView = (BookCoverView) view.findViewById(2131362439);
                this.subtitleView = (TextView) view.findViewById(2131364474);
                this.tagView = (ImageView) view.findViewById(2131363182);
            }

            @Override
            public void onBind(int i, BookInfo bookInfo) {
                Intrinsics.checkNotNullParameter(bookInfo, "data");
                this.cellData = bookInfo;
                ImageView imageView = this.tagView;
                if (imageView != null) {
                    // 8 is View.GONE; the tag is hidden on every bind because a recycled row may
                    // still show it.
                    imageView.setVisibility(8);
                }
                // Registers this row for book events; onViewRecycled removes the registration, so
                // the row only listens while it is bound.
                AbsMallBookCardHolder.Companion.addListener(this, false);
                TextView textView = this.subtitleView;
                if (textView != null) {
                    textView.setMaxLines(1);
                }
                bindCover(bookInfo, false);
                TextView textView2 = this.titleView;
                if (textView2 != null) {
                    textView2.setText(bookInfo.bookName);
                }
                TextView textView3 = this.subtitleView;
                if (textView3 != null) {
                    textView3.setText(bookInfo.subInfo);
                }
            }

            /**
             * onBind passes updated=false and onEvent passes true. A custom cover replaces the
             * status overlay; otherwise the overlay is bound from hasStatus and coverExtra.
             */
            public final void bindCover(BookInfo bookInfo, boolean updated) {
                BookCoverView bookCoverView = this.coverView;
                if (bookCoverView != null) {
                    BookMallHolder.bindCover$default(HorizonListItemHolder.this, bookCoverView, bookInfo, true, updated, null, 16, null);
                    if (bookInfo.useCustomCover) {
                        bookCoverView.showCustomCover(bookInfo.customCover);
                    } else {
                        bookCoverView.bindStatus(bookInfo.hasStatus(), true, bookInfo.coverExtra);
                    }
                }
            }

            @Override // app.novel.core.bookmall.view.holder.SearchActionListener
            public void onEvent(String reason, String extra) {
                Intrinsics.checkNotNullParameter(reason, "reason");
                BookInfo bookInfo = this.cellData;
                // Only a book that has a status or is not yet handled gets refreshed; any other
                // book stays as it was bound.
                if (bookInfo != null && (bookInfo.hasStatus() || !bookInfo.isHandled)) {
                    BookInfo bookInfo2 = this.cellData;
                    BookMallData bookMallData = null;
                    if (bookInfo2 != null) {
                        bookMallData = bookInfo2.ownerCell;
                    }
                    // The refresh continues only when the owning cell is a HorizonListItemData
                    // with hideDislikeBooks set; any other owner, including null, returns here.
                    if (!(bookMallData instanceof HorizonListItemData) || !((HorizonListItemData) bookMallData).hideDislikeBooks) {
                        return;
                    }
                    io.reactivex.Single<Boolean> statusSingle = BookMallAnimUtils.fetchBookStatus(bookInfo.bookId);
                    Scheduler ioScheduler = Schedulers.io();
                    // The status fetch runs on the io scheduler. The result is delivered to the
                    // consumers on the scheduler returned by AndroidSchedulers.mainThread().
                    statusSingle.subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookStatusConsumer<>(this), new BookStatusErrorConsumer<>(this));
                    // The cover is bound again with updated=true right away, without waiting for
                    // either async result.
                    bindCover(bookInfo, true);
                    BookRecordManager manager = BookRecordManager.INSTANCE;
                    // Looks up the book's read record, maps it together with the book, and
                    // delivers the result on the main thread to a consumer that holds this row and
                    // the book.
                    BookRecordManager.getRepository().queryRecord(bookInfo.bookId, BookActionType.READ).map(new BookRecordMapper<>(bookInfo)).subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookRecordConsumer(this, bookInfo));
                }
            }
        }
    }

    public HorizonListItemHolder(ViewGroup viewGroup) {
        // The super constructor inflates the layout, so itemView exists for the lookups below.
        super(R.layout.item_mall_horizon_list, viewGroup);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recycler_view);
        this.dragRecyclerView = (DragToEndRecyclerView) this.itemView.findViewById(R.id.drag_recycler_view);
        this.listAdapter = new HorizonListAdapter();
        this.recyclerView.setLayoutManager(getSlowScrollLinearLayoutManager());
        this.recyclerView.setAdapter(this.listAdapter);
        // Nested scrolling is turned off, so this list's scrolls are not shared with scrolling
        // parents.
        this.recyclerView.setNestedScrollingEnabled(false);
        this.recyclerView.addOnScrollListener(new HorizontalScrollListener());
        RecyclerView recyclerView2 = this.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "mHorizonRecyclerView");
        setupRecycledViewPool(recyclerView2);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        View moreButton = getMoreButton();
        this.dragRecyclerView.setPullToEndListener(new PullToMoreListener(context, viewGroup, moreButton, this));
    }

    @Override
    public void bind(HorizonListItemData horizonListItemData, int i) {
        Intrinsics.checkNotNullParameter(horizonListItemData, "data");
        super.bind(horizonListItemData, i);
        // The drag state is cleared before the new list is set, so a half-finished pull on the
        // previous cell does not carry over.
        this.dragRecyclerView.reset();
        List<BookInfo> bookList = horizonListItemData.getBookList();
        HorizonListAdapter horizonListAdapter = this.listAdapter;
        horizonListAdapter.needFilterDislike = horizonListItemData.hideDislikeBooks;
        horizonListAdapter.takeFive = horizonListItemData.forceShowBooks;
        // Only a cell that has not been shown yet scrolls back to the first book; a cell already
        // shown keeps its scroll offset when it is bound again.
        if (!horizonListItemData.isShown()) {
            this.recyclerView.scrollToPosition(0);
        }
        this.listAdapter.setDataList(bookList);
        attachScrollListener(this.recyclerView, horizonListItemData);
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        if (itemDecoration != null) {
            // The previous decoration is removed first; without this, each rebind would add
            // another set of dividers.
            this.recyclerView.removeItemDecoration(itemDecoration);
        }
        DividerItemDecorationFixed dividerItemDecorationFixed = new DividerItemDecorationFixed(getContext(), 0);
        dividerItemDecorationFixed.divider = ContextCompat.getDrawable(getContext(), R.drawable.shape_feeds_item_divider);
        dividerItemDecorationFixed.setFirstDivider(ContextCompat.getDrawable(getContext(), R.drawable.shape_feeds_item_divider_first));
        dividerItemDecorationFixed.setLastDivider(ContextCompat.getDrawable(getContext(), R.drawable.shape_feeds_item_divider_last));
        dividerItemDecorationFixed.drawFirstDivider = true;
        View view = getMoreButton();
        // the trailing divider is only drawn when no "more" button follows the list
        dividerItemDecorationFixed.drawLastDivider = !(view != null && view.getVisibility() == 0);
        this.itemDecoration = dividerItemDecorationFixed;
        this.recyclerView.addItemDecoration(dividerItemDecorationFixed);
    }
}
