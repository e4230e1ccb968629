/*
 * Binds a short-video book-mall card that shows a horizontally scrolling list of books inside a
 * drag-to-end container. The constructor only registers lazy initializers: the first read of
 * listView$delegate finds the RecyclerView and gives it this holder's layout manager and the
 * shared adapter, and the first read of pullView$delegate attaches a DragToEndListener. bindData
 * resets any drag, scrolls cards not yet shown back to the start, hands the card's book list to
 * HorizonListAdapter, and replaces the divider decoration. Each row's ViewHolder sets the title on
 * every bind but reloads badge and cover only when the bound book changes.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;
import com.fenrivel.novel.widget.recycler.pull.RippleEmptyHolder;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h.g0.b.c1.InflateUtils;
import h.g0.b.d.BookMallAnimUtils;
import core.shared.main.mall.model.cell.BookCell;
import app.core.novel.bookmall.model.cell.BookMallData;
import shared.core.biz.mall.model.book.BookInfo;
import h.g0.b.d0.e.h0.g0.DragToEndListener;
import h.g0.b.d0.e.h0.i0.CoverLoadedCallback;

import java.util.List;

/**
 * 这个是横滑的父holder
 * */
public final class NewVideoCardHolder extends AbsShortVideoHolder<NewVideoCardHolder.VideoCardData> {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Lazy delegate for the RecyclerView set up by ListViewInitializer, so layout manager and
     * adapter are attached at first access rather than in the constructor.
     */
    public final Lazy listView$delegate;
    public final Lazy pullView$delegate;
    /**
     * One adapter per card holder. ListViewInitializer attaches it and bindData replaces its data
     * list, so rebinding this holder to another card reuses the same adapter.
     */
    public final HorizonListAdapter adapter = new HorizonListAdapter();

    @Override
    public DragToEndRecyclerView getDragToEndRecyclerView() {
        return (DragToEndRecyclerView) this.pullView$delegate.getValue();
    }

    /**
     * Card model built from a CellViewData. bindData reads its book list and its shown flag.
     */
    public static final class VideoCardData extends BookCell {
        public VideoCardData(CellViewData cellModel) {
            super(cellModel);
            Intrinsics.checkNotNullParameter(cellModel, "cellModel");
        }
    }

    public NewVideoCardHolder(final ViewGroup parent) {
        // The layout comes from a fixed resource. The list and the pull views are not looked up
        // here but on first access through the two lazy delegates below.
        super(2131558637, parent);
        // Lazily set up the horizontal list
        final class ListViewInitializer extends Lambda implements Function0 {

            public ListViewInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                RecyclerView listView = (RecyclerView) NewVideoCardHolder.this.itemView.findViewById(2131363981);
                listView.setLayoutManager(NewVideoCardHolder.this.createLayoutManager());
                listView.setAdapter(NewVideoCardHolder.this.adapter);
                // With nested scrolling off, this inner horizontal list does not take part in
                // nested scrolling with the vertical feed around it.
                listView.setNestedScrollingEnabled(false);
                return listView;
            }
        }
        listView$delegate = BookMallAnimUtils.lazy(new ListViewInitializer());
        // Lazily set up the drag-to-end container
        final class PullViewInitializer extends Lambda implements Function0 {

            public PullViewInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                DragToEndRecyclerView pullView = (DragToEndRecyclerView) NewVideoCardHolder.this.itemView.findViewById(2131362833);
                BookMallHolder holder = NewVideoCardHolder.this;
                Context context = pullView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View moreButton = holder.getMoreButton();
                // The listener is built from the pull view's context, the parent captured by the
                // constructor, the more button (which may be null, as bindData checks) and this
                // holder.
                pullView.setPullToEndListener(new DragToEndListener(context, parent, moreButton, holder));
                return pullView;
            }
        }
        pullView$delegate = BookMallAnimUtils.lazy(new PullViewInitializer());
    }

    /**
     * Inner, non-static adapter, so its rows can call the outer holder's bindCover, boundData and
     * click and exposure helpers.
     */
    public final class HorizonListAdapter extends HorizonDragRvAdapter {

        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<BookInfo> {
            /**
             * Book whose badge and cover were last set on this row. It starts as null, so the
             * first bind always loads the cover.
             */
            public BookInfo boundBook;
            public final Lazy coverLazy;
            public final Lazy titleLazy;
            public final Lazy badgeLazy;

            public ViewHolder(View itemView) {
                super(itemView);
                coverLazy = BookMallAnimUtils.lazy(new NewVideoCardHolder$HorizonListAdapter$ViewHolder$CoverViewLookup(itemView));
                titleLazy = BookMallAnimUtils.lazy(new NewVideoCardHolder$HorizonListAdapter$ViewHolder$TitleViewLookup(itemView));
                badgeLazy = BookMallAnimUtils.lazy(new NewVideoCardHolder$HorizonListAdapter$ViewHolder$ViewLookup(itemView));
            }

            @Override
            public void onBind(int i, BookInfo bookInfo) {
                Intrinsics.checkNotNullParameter(bookInfo, "data");
                // The title is refreshed on every bind, unlike the badge and cover below.
                TextView titleView = (TextView) titleLazy.getValue();
                titleView.setText(bookInfo.bookName);

                // The comparison is null-safe and uses equals. Example: a row bound to A, then to
                // A again, only sets the title; bound next to B, it resets the badge background,
                // reloads the cover and stores B.
                if (!Intrinsics.areEqual(this.boundBook, bookInfo)) {
                    this.boundBook = bookInfo;

                    final View badge = (View) badgeLazy.getValue();
                    badge.setBackgroundResource(2131231527);

                    BookCoverView coverView = (BookCoverView) coverLazy.getValue();

                    // CoverLoadedCallback receives this row, the book and the outer holder, so the
                    // finished load can be tied back to the row that asked for it.
                    NewVideoCardHolder.this.bindCover(coverView, bookInfo, false, false, new CoverLoadedCallback(this, bookInfo, NewVideoCardHolder.this));
                }
            }
        }

        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public HorizonDragRvAdapter.AbsEmptyHolder onCreateEmptyHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The empty state is a RippleEmptyHolder built with its own layout resource.
            return new RippleEmptyHolder(parent, null, 2131558850, 2);
        }

        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<BookInfo> onCreateNormalHolder(ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = InflateUtils.inflate(parent.getContext(), 2131558899, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindNormalHolder(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object o) {
            BookInfo bookInfo = (BookInfo) o;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(bookInfo, "data");

            // Base binding runs first. Click and exposure registration then happen on every bind,
            // even when onBind skipped the cover reload.
            super.onBindNormalHolder(holder, position, bookInfo);

            NewVideoCardHolder mallHolder = NewVideoCardHolder.this;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            BookMallData boundMallData = (BookMallData) NewVideoCardHolder.this.boundData;
            Intrinsics.checkNotNullExpressionValue(boundMallData, "boundData");
            // The click listener receives the full current data list along with the position. The
            // remaining optional arguments are left unset.
            BookMallHolder.setCellClickListener$default(mallHolder, view, bookInfo, boundMallData, position, getDataList(), null, null, null, null, 480, null);

            // Registers a pre-draw exposure for this row, using the outer card's bound data and
            // the row position.
            BookMallHolder.addPreDrawExposure$default(NewVideoCardHolder.this, holder, bookInfo, (BookMallData) NewVideoCardHolder.this.boundData, position, null, 16, null);
        }
    }

    @Override
    public String getModuleType() {
        // Module type reported for this card. ShortVideoHorizonListHolder returns the same value.
        return "flip_right";
    }

    @Override
    public void bindData(VideoCardData data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);
        List bookList = data.getBookList();
        // Clears any drag state left over from whatever this recycled holder showed before.
        DragToEndRecyclerView pullView = (DragToEndRecyclerView) this.pullView$delegate.getValue();
        if (pullView != null) {
            pullView.resetDrag();
        }

        RecyclerView listView = (RecyclerView) this.listView$delegate.getValue();

        // A card that has not been shown yet starts at the first book. A card seen before keeps
        // its current scroll offset.
        if (!data.isShown()) {
            listView.scrollToPosition(0);
        }

        adapter.setDataList(bookList);
        attachScrollListener((RecyclerView) this.listView$delegate.getValue(), data);

        // A RecyclerView keeps every decoration added to it. Removing the previous divider before
        // adding a new one stops each rebind from stacking another set of gaps.
        androidx.recyclerview.widget.RecyclerView.ItemDecoration oldDecoration = itemDecoration;
        if (oldDecoration != null) {
            listView.removeItemDecoration(oldDecoration);
        }

        DividerItemDecorationFixed divider = new DividerItemDecorationFixed(getContext(), 0);
        divider.dividerDrawable = ContextCompat.getDrawable(getContext(), 2131231873);
        divider.setStartDrawable(ContextCompat.getDrawable(getContext(), 2131231874));
        divider.setEndDrawable(ContextCompat.getDrawable(getContext(), 2131231874));
        divider.showStartDivider = true;

        View view = getMoreButton();
        // Visibility 0 is View.VISIBLE. Example: with the more button visible, no end divider is
        // drawn; when the button is missing or not visible, the end divider is drawn.
        if (!(view != null && view.getVisibility() == 0)) {
            divider.showEndDivider = true;
        } else {
            divider.showEndDivider = false;
        }
        // Stored so that the next bind can remove this divider.
        itemDecoration = divider;
        listView.addItemDecoration(divider);
    }
}
