/*
 * Adapter for the reading-history list, whose view holder binds each HistoryBookItem to a row
 * showing cover, name, finished or continue label, formatted read time and a shelf icon. Binding
 * wires a throttled shelf click (AddShelfConsumer, then addToBookshelf) and a row click
 * (BookItemClickListener, then the reader). It also builds the event parameters those reports
 * share. A pre-draw listener reports an impression the first time the row is visible, and the
 * adapter-wide addedBookIds set together with each item's reported flag keeps impressions to one
 * per book.
 */
package com.fenrivel.novel.pages.library.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.adapter.recycler.RecyclerHeaderFooterAdapter;
import com.fenrivel.novel.R;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.pages.base.widget.BookCoverView;

import lib.novel.base.event.EventParams;
import lib.novel.base.broadcast.BroadcastUtils;
import lib.novel.base.util.ToastUtils;
import lib.novel.base.util.ClickUtils;
import lib.novel.app.account.AccountManager;
import core.framework.feature.config.DisplayConfig;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import core.framework.feature.page.common.model.ReportableItem;
import lib.novel.app.pages.library.bookshelf.BookshelfReporter;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import shared.app.biz.library.data.history.HistoryBookItem;
import lib.novel.app.service.ServiceManager;
import lib.novel.app.book.BookUtils;
import core.framework.feature.util.TimeFormatUtils;

import kotlin.collections.CollectionsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BookHistoryListAdapter extends RecyclerHeaderFooterAdapter<HistoryBookItem> {

    public final EventParams eventParams;
    /**
     * Book ids whose impression was already sent, shared by every holder of this adapter; it only
     * grows, so a book reported once is never reported again by this adapter instance.
     */
    public final Set<String> addedBookIds = new LinkedHashSet();

    public BookHistoryListAdapter(EventParams eventParams) {
        this.eventParams = eventParams;
    }

    public final EventParams getEventParams() {
        return this.eventParams;
    }

    /**
     * viewType is ignored; every holder this method creates is a BookHistoryViewHolder.
     */
    @Override
    public AbsRecyclerViewHolder<HistoryBookItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookHistoryViewHolder(parent);
    }

    public class BookHistoryViewHolder extends AbsRecyclerViewHolder<HistoryBookItem> {
        public final BookCoverView coverView;

        public final TextView nameView;

        public final TextView statusView;

        public final TextView readTimeView;

        public final View offShelfView;

        public final ImageView addShelfView;

        /**
         * Inflates the history row layout without attaching it to the parent, and looks up each
         * child view once so bind can reuse them when the holder is recycled.
         */
        public BookHistoryViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.layout_book_history_item, parent, false));
            this.coverView = (BookCoverView)this.itemView.findViewById(R.id.item_image);
            this.nameView = (TextView)this.itemView.findViewById(R.id.item_name);
            this.statusView = (TextView)this.itemView.findViewById(R.id.item_status);
            this.readTimeView = (TextView)this.itemView.findViewById(R.id.item_read_time);
            this.offShelfView = this.itemView.findViewById(R.id.off_shelf_cover);
            this.addShelfView = (ImageView)this.itemView.findViewById(R.id.iv_add_book_shelf);
        }

        @Override
        public void bind(final HistoryBookItem data, int position) {
            boolean noShelf;
            super.bind(data, position);
            if (data != null) {
                BookCoverView.loadCover(this.coverView, data.getBookProgress().getCoverUrl(), null, false, 6, null);
                TextView mBookName = this.nameView;
                mBookName.setText(data.getBookProgress().getBookName());
                TextView mBookStatus = this.statusView;
                mBookStatus.setText(getContext().getString(data.getBookProgress().isFinished() ? R.string.play_end : R.string.play_continue));
                TextView mReadTime = this.readTimeView;
                mReadTime.setText(TimeFormatUtils.format(data.getBookProgress().getReadTime()));
                this.addShelfView.setImageResource(DisplayConfig.INSTANCE.isAlternateStyle() ? R.drawable.service_bookshelf_detail_add_selected : R.drawable.service_bookshelf_detail_add);
                ImageView ivAddbook = this.addShelfView;
                ivAddbook.setSelected(data.isInBookshelf());
                // throttleFirst lets only the first tap in each 500 ms window through; for
                // example, taps at 0, 200 and 600 ms pass the ones at 0 and 600.
                ClickUtils.clicks(this.addShelfView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new AddShelfConsumer(data, this, data, position));
                // Available, on-shelf books hide the off-shelf cover (GONE) and use normal
                // colours; otherwise the cover is shown (VISIBLE), the name is greyed and the icon
                // is tinted.
                if (!BookUtils.isUnavailable(data.getBookProgress().status) && !data.isOffShelf()) {
                    View offShelfView = this.offShelfView;
                    offShelfView.setVisibility(8);
                    TextView mBookName2 = this.nameView;
                    Context context = getContext();
                    mBookName2.setTextColor(context.getResources().getColor(R.color.color_grey0));
                    this.addShelfView.clearColorFilter();
                } else {
                    View offShelfView2 = this.offShelfView;
                    offShelfView2.setVisibility(0);
                    TextView mBookName3 = this.nameView;
                    Context context = getContext();
                    mBookName3.setTextColor(context.getResources().getColor(R.color.color_grey_54));
                    ImageView mAddBookShelf2 = this.addShelfView;
                    Context context1 = getContext();
                    mAddBookShelf2.setColorFilter(context1.getResources().getColor(R.color.color_grey3));
                }
                // Row parameters extend the adapter's parameters; rank is one-based, so position 0
                // reports rank 1, and pool_id is added only for positive ids.
                EventParams params = new EventParams("", "", "", BookHistoryListAdapter.this.getEventParams());
                params.put("module_name", "read_history");
                params.put("rank", Integer.valueOf(position + 1));
                if (data.getPoolId() > 0) {
                    params.put("pool_id", String.valueOf(data.getPoolId()));
                }
                params.put("book_id", data.getBookProgress().bookId);
                // has_download is the string true only when the download service returns status
                // 200 for this book, otherwise false.
                if (ServiceManager.INSTANCE.getService(IBookDownload.class).getDownloadStatus(data.getBookProgress().bookId) == 200) {
                    noShelf = true;
                } else {
                    noShelf = false;
                }
                params.put("has_download", String.valueOf(noShelf));
                this.itemView.setOnClickListener(new BookItemClickListener(data, params, this, data, position));
                String bookId = data.getBookProgress().bookId;
                // Starts impression tracking; it returns at once if the item is already marked
                // reported.
                observePreDraw(this, data, position, bookId, params);
            }
        }

        /**
         * Adds the book as a READ-type entry to the current user's shelf and handles the result on
         * the main thread. Success shows a toast, broadcasts action_progress_change and reports
         * the add; failure goes to AddShelfErrorConsumer with the icon view to revert.
         */
        public final void addToBookshelf(HistoryBookItem item, View view) {
            final String bookId = item.getBookProgress().bookId;
            BookshelfManager.Companion.getInstance().addBookshelf(AccountManager.Companion.getInstance().getUserId(), CollectionsKt.listOf(new BookModel(bookId, BookType.READ))).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action() {
                @Override
                public final void run() {
                    ToastUtils.show(R.string.add_success);
                    BroadcastUtils.send(new Intent("action_progress_change"));
                    BookHistoryViewHolder.this.reportAddToShelf(bookId);
                }
            }, new AddShelfErrorConsumer(view, item));
        }

        /**
         * Sends a book-show event only for a non-empty id not yet in addedBookIds, then records
         * the id, so a book appearing in several rows is counted once.
         */
        public final void reportImpressionOnce(String bookId, EventParams params) {
            if (!BookHistoryListAdapter.this.addedBookIds.contains(bookId) && !TextUtils.isEmpty(bookId)) {
                BookshelfReporter.INSTANCE.reportBookShow(params);
                BookHistoryListAdapter.this.addedBookIds.add(bookId);
            }
        }

        /**
         * Called for every row click, including the blocked ones in BookItemClickListener.
         */
        public final void reportClick(EventParams params) {
            BookshelfReporter.INSTANCE.reportBookClick(params);
        }

        /**
         * Reports the add with read_history as both source values; tab_name comes from the
         * adapter's parameters and is null when those are null.
         */
        public final void reportAddToShelf(String bookId) {
            EventParams eventParams = BookHistoryListAdapter.this.getEventParams();
            Serializable tabName = eventParams != null ? eventParams.get("tab_name") : null;
            BookshelfReporter reporter = BookshelfReporter.INSTANCE;
            EventParams eventParams2 = BookHistoryListAdapter.this.getEventParams();
            BookshelfReporter.reportAddBookshelf(bookId, "read_history", tabName, "read_history", eventParams2);
        }

        /**
         * The listener is kept in the item view's tag so a recycled holder removes the one left by
         * its previous item before adding a new one; without this, stale listeners could report
         * the old book.
         */
        public final void observePreDraw(final RecyclerView.ViewHolder holder, final ReportableItem flag, final int position, final String bookId, final EventParams params) {
            if (flag.isReported()) {
                return;
            }
            Object tag = holder.itemView.getTag(R.id.book_history_item);
            if (!(tag instanceof ViewTreeObserver.OnPreDrawListener)) {
                tag = null;
            }
            ViewTreeObserver.OnPreDrawListener onPreDrawListener = (ViewTreeObserver.OnPreDrawListener)tag;
            if (onPreDrawListener != null) {
                View itemView = holder.itemView;
                itemView.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
            }
            // Reports the impression once the item is actually visible on screen
            ViewTreeObserver.OnPreDrawListener listener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Runs before each frame; once the item is marked reported, by this or another
                    // listener, the listener removes itself.
                    if (!flag.isReported()) {
                        Rect rect = new Rect();
                        boolean visibleGlobal = holder.itemView.getGlobalVisibleRect(rect);
                        int[] loc = new int[2];
                        holder.itemView.getLocationOnScreen(loc);
                        // A row whose screen location is exactly (0,0) counts as not visible even
                        // if getGlobalVisibleRect reported a visible area.
                        if (loc[0] == 0 && loc[1] == 0) {
                            visibleGlobal = false;
                        }
                        if (visibleGlobal) {
                            reportImpressionOnce(bookId, params);
                            flag.setReported(true);
                            ViewTreeObserver observer = holder.itemView.getViewTreeObserver();
                            observer.removeOnPreDrawListener(this);
                        }
                    } else {
                        ViewTreeObserver observer2 = holder.itemView.getViewTreeObserver();
                        observer2.removeOnPreDrawListener(this);
                    }
                    // Returning true never cancels the pending draw.
                    return true;
                }
            };
            holder.itemView.setTag(R.id.book_history_item, listener);
            View itemView2 = holder.itemView;
            itemView2.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }
}
