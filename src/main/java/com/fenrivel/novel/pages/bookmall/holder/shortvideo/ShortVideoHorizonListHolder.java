/*
 * Binds a horizontal row of short-video series inside a drag-to-end container, fed by a
 * SeriesPageHolder model. Both bindData and the model's list-update callback end in refreshBooks.
 * That method hides the whole card when the list is null or empty; otherwise it restores the card,
 * resets drag and scroll, caps the list at 20 and swaps the divider decoration. Each row binds its
 * title and cover, then takes a deal flag and the reading progress from the model's maps when
 * present. When they are absent, it fetches them on an io thread and applies them on the main
 * thread through consumers. Model updates take effect only while the card is visible in its
 * fragment.
 */
package com.fenrivel.novel.pages.bookmall.holder.shortvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.bookmall.holder.AbsMallBookCardHolder;
import com.fenrivel.novel.pages.bookmall.holder.BookMallHolder;
import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder;
import com.fenrivel.novel.widget.recycler.pull.DragToEndRecyclerView;
import com.fenrivel.novel.widget.recycler.pull.HorizonDragRvAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import h.g0.a.v.TaskConfig;
import h.g0.a.v.TaskScheduler;
import h.g0.b.c1.InflateUtils;
import h.g0.b.d.BookMallAnimUtils;
import shared.app.core.mall.feature.holder.SearchActionListener;
import app.core.novel.bookmall.model.cell.BookMallData;
import shared.core.biz.mall.model.book.BookInfo;
import h.g0.b.d0.c.d.BookType;
import h.g0.b.d0.e.h0.g0.DragToEndListener;
import h.g0.b.d0.e.h0.i0.DealStatusConsumer;
import h.g0.b.d0.e.h0.i0.DealStatusErrorConsumer;
import h.g0.b.d0.e.h0.i0.ReadProgressConsumer;
import h.g0.b.d0.e.h0.i0.ReadProgressMapper;
import app.novel.main.pages.bookmall.shortvideo.series.SeriesPageHolder;
import h.g0.b.k0.HistoryManager;
import h.q.d.b0.ViewUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 短剧的横滑
 * 这个是横滑的父holder
 * */
public final class ShortVideoHorizonListHolder extends AbsShortVideoHolder<SeriesPageHolder> implements SeriesPageHolder.BookListListener {

    public static final int DEFAULT_POSITION = 0;

    /**
     * Lazy delegate for the RecyclerView configured by ListViewInitializer in the constructor.
     */
    public final Lazy listView$delegate;
    public final Lazy pullView$delegate;
    /**
     * One adapter per card holder. refreshBooks replaces its data list on every bind and model
     * update.
     */
    public final HorizonListAdapter adapter = new HorizonListAdapter();

    @Override
    public DragToEndRecyclerView getDragToEndRecyclerView() {
        return (DragToEndRecyclerView) this.pullView$delegate.getValue();
    }

    public final class HorizonListAdapter extends HorizonDragRvAdapter {

        /**
         * Row holder that looks up its views eagerly in the constructor. Any of them may be null,
         * so onBind checks each one before using it.
         */
        public final class ViewHolder extends HorizonDragRvAdapter.AbsNormalHolder<BookInfo> {

            public final BookCoverView coverView;
            public final ImageView badgeView;

            public final TextView progressView;
            public final TextView titleView;

            public final void bindCover(BookInfo bookInfo) {
                // Binds the cover with both flags set and no load callback, unlike the video
                // card's rows.
                BookMallHolder.bindCover$default(ShortVideoHorizonListHolder.this, coverView, bookInfo, true, true, null, 16, null);
            }

            public ViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) this.itemView.findViewById(2131364476);
                coverView = (BookCoverView) this.itemView.findViewById(2131362439);
                progressView = (TextView) this.itemView.findViewById(2131364474);
                badgeView = (ImageView) this.itemView.findViewById(2131363182);
            }

            /**
             * Builds a progress label from a string resource. Example: with label text "X",
             * currentChapter 3 and totalChapters 12, the result is "X 3/12". The values are not
             * range-checked.
             */
            public final String formatProgress(int currentChapter, int totalChapters) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ShortVideoHorizonListHolder.this.getContext().getString(2131887714));
                sb2.append(" " + currentChapter + "/" + totalChapters);
                String sb3 = sb2.toString();
                Intrinsics.checkNotNullExpressionValue(sb3, "StringBuilder(context.ge\u2026              .toString()");
                return sb3;
            }

            @Override
            public void onBind(int i, BookInfo bookInfo) {
                Intrinsics.checkNotNullParameter(bookInfo, "data");

                // The badge is hidden and the progress text limited to one line before any async
                // result arrives. A recycled row therefore starts from a known state while the new
                // book's status loads.
                ImageView imageView = this.badgeView;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                TextView textView = this.progressView;
                if (textView != null) {
                    textView.setMaxLines(1);
                }

                bindCover(bookInfo);

                TextView textView2 = this.titleView;
                if (textView2 != null) {
                    textView2.setText(bookInfo.bookName);
                }

                SeriesPageHolder mallHolder = (SeriesPageHolder) ShortVideoHorizonListHolder.this.cellData;
                // A null model or a null map leaves showDealBadge null, which falls through to a
                // fetch.
                Boolean showDealBadge = mallHolder != null && mallHolder.dealStatusMap != null ? mallHolder.dealStatusMap.get(bookInfo.bookId) : null;
                // Three cases: true shows the badge, false hides it, and null (unknown) fetches
                // the status on an io thread.
                if (showDealBadge != null) {
                    if (showDealBadge) {
                        ImageView badge = this.badgeView;
                        if (badge != null) {
                            badge.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ImageView badge = this.badgeView;
                        if (badge != null) {
                            badge.setVisibility(View.GONE);
                        }
                    }

                } else {
                    ShortVideoHorizonListHolder outer = ShortVideoHorizonListHolder.this;
                    // The result is applied on the main thread. DealStatusConsumer gets the outer
                    // holder, the book and this row; errors go to DealStatusErrorConsumer with the
                    // same three values.
                    BookMallAnimUtils.fetchDealStatus(bookInfo.bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DealStatusConsumer<>(outer, bookInfo, this), new DealStatusErrorConsumer<>(outer, bookInfo, this));
                }
                bindCover(bookInfo);

                // Progress follows the same pattern: a cached chapter from progressMap if there is
                // one, otherwise a read from the history service.
                SeriesPageHolder pageModel = (SeriesPageHolder) ShortVideoHorizonListHolder.this.cellData;
                Integer currentChapter = null;

                if (pageModel != null) {
                    ConcurrentHashMap<String, Integer> concurrentHashMap = pageModel.progressMap;
                    if (concurrentHashMap != null) {
                        currentChapter = concurrentHashMap.get(bookInfo.bookId);
                    }

                }
                // Example: if progressMap holds 5 for this book and serialCount is 40, the label
                // becomes "X 5/40".
                if (currentChapter != null) {
                    TextView progressView = this.progressView;
                    if (progressView != null) {
                        progressView.setText(formatProgress(currentChapter, bookInfo.serialCount));
                    }
                } else {
                    HistoryManager historyManager = HistoryManager.INSTANCE;
                    // The series' read progress is mapped by ReadProgressMapper off the main
                    // thread, then ReadProgressConsumer applies it to this row on the main thread.
                    HistoryManager.getService().getReadProgress(bookInfo.bookId, BookType.SERIES).map(ReadProgressMapper.INSTANCE)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReadProgressConsumer(this, bookInfo));
                }

                // Unavailable series are dimmed to 60% opacity. Setting 1.0 otherwise removes a
                // dim left by an earlier book on a recycled row.
                if (ShortVideoHorizonListHolder.this.isUnavailable(bookInfo)) {
                    itemView.setAlpha(0.6f);
                } else {
                    itemView.setAlpha(1.0f);
                }
            }
        }

        public HorizonListAdapter() {
            super(false, 1);
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            HorizonDragRvAdapter.AbsHolder absHolder = (HorizonDragRvAdapter.AbsHolder) holder;
            Intrinsics.checkNotNullParameter(absHolder, "holder");
            super.onViewRecycled(absHolder);

            if (absHolder instanceof HorizonListItemHolder.HorizonListAdapter.ViewHolder) {
                AbsMallBookCardHolder.Companion.removeListener((SearchActionListener) absHolder);
            }
        }

        @Override
        public HorizonDragRvAdapter.AbsNormalHolder<BookInfo> onCreateNormalHolder(ViewGroup parent, int i) {
            Intrinsics.checkNotNullParameter(parent, "parent");

            // Rows use a different item layout from NewVideoCardHolder's.
            View view = InflateUtils.inflate(parent.getContext(), 2131558897, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindNormalHolder(HorizonDragRvAdapter.AbsNormalHolder holder, int position, Object o) {
            BookInfo bookInfo = (BookInfo) o;
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(bookInfo, "data");
            // Base binding first, then click and exposure registration on every bind.
            super.onBindNormalHolder(holder, position, bookInfo);

            ShortVideoHorizonListHolder mallHolder = ShortVideoHorizonListHolder.this;
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            BookMallData boundMallData = (BookMallData) ShortVideoHorizonListHolder.this.boundData;
            Intrinsics.checkNotNullExpressionValue(boundMallData, "boundData");

            // The click listener gets the full current data list and the position. The remaining
            // optional arguments are left unset.
            BookMallHolder.setCellClickListener$default(mallHolder, view, bookInfo, boundMallData, position, getDataList(), null, null, null, null, 480, null);

            // Registers a pre-draw exposure for this row, using the outer card's bound data.
            BookMallHolder.addPreDrawExposure$default(ShortVideoHorizonListHolder.this, holder, bookInfo, (BookMallData) ShortVideoHorizonListHolder.this.boundData, position, null, 16, null);
        }
    }

    @Override
    public String getModuleType() {
        // Same module type as NewVideoCardHolder.
        return "flip_right";
    }

    @Override
    public void markVisible() {
        // After the base bookkeeping, visibility is forwarded to the model. A card without a model
        // does only the base part.
        super.markVisible();

        SeriesPageHolder pageModel = (SeriesPageHolder) cellData;
        if (pageModel != null) {
            pageModel.onVisible();
        }
    }

    @Override
    public void onModelUpdate(final SeriesPageHolder model) {
        Intrinsics.checkNotNullParameter(model, "model");
        TaskConfig config = TaskScheduler.CONFIG;
        TaskScheduler scheduler = TaskScheduler.Holder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(scheduler, "getDefault()");
        final class BookListUpdateCallback extends Lambda<Unit> implements Function0<Unit> {

            public BookListUpdateCallback() {
                super(0);
            }

            @Override
            public Unit invoke() {
                if (ShortVideoHorizonListHolder.this.isVisibleInFragment) {
                    refreshBooks(model);
                    // Cleared only after a completed refresh, so a skipped update stays pending.
                    model.pendingUpdate = false;
                }
                return Unit.INSTANCE;
            }
        }

        ViewUtils.runTask(scheduler, "onBookListUpdate", new BookListUpdateCallback());
    }

    public final void refreshBooks(final SeriesPageHolder model) {

        List bookList = model.getBookList();
        // Re-registers this holder as the model's listener on every refresh, so updates keep
        // arriving here after rebinds.
        model.listener = this;
        Collection bookList2 = model.getBookList();

        // The null and empty check here guards the size() call further down, since both lists come
        // from getBookList.
        if (bookList2 == null || bookList2.isEmpty()) {

            // An empty list hides the card and forces its height to 0 so it takes no space in the
            // feed. The params can be null, in which case only visibility changes.
            itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = this.itemView.getLayoutParams();
            if (lp != null) {
                lp.height = 0;
                this.itemView.setLayoutParams(lp);
            }

            return;
        }

        // Only a card that is currently GONE is restored, to VISIBLE with WRAP_CONTENT height.
        // Cards that are already visible keep their layout params.
        if (itemView.getVisibility() == View.GONE) {
            itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                itemView.setLayoutParams(lp);
            }
        }

        DragToEndRecyclerView pullView = (DragToEndRecyclerView) this.pullView$delegate.getValue();
        if (pullView != null) {
            // Clears drag state left from a previous bind or update.
            pullView.resetDrag();
        }

        RecyclerView listView = (RecyclerView) this.listView$delegate.getValue();

        // Models not yet shown start at the first series. Models seen before keep their scroll
        // offset.
        if (!model.isShown()) {
            listView.scrollToPosition(0);
        }

        // At most 20 series are shown. Example: with 35 books the adapter gets a subList view of
        // indices 0 to 19; lists of 20 or fewer pass through unchanged.
        if (bookList.size() > 20) {
            bookList = bookList.subList(0, 20);
        }
        adapter.setDataList(bookList);
        attachScrollListener((RecyclerView) this.listView$delegate.getValue(), model);

        // Removing the previous divider before adding a new one stops decorations from stacking
        // with each refresh.
        androidx.recyclerview.widget.RecyclerView.ItemDecoration oldDecoration = itemDecoration;
        if (oldDecoration != null) {
            listView.removeItemDecoration(oldDecoration);
        }

        // Divider drawables here differ from NewVideoCardHolder's, including a separate end
        // drawable.
        DividerItemDecorationFixed divider = new DividerItemDecorationFixed(getContext(), 0);
        divider.dividerDrawable = ContextCompat.getDrawable(getContext(), 2131231869);
        divider.setStartDrawable(ContextCompat.getDrawable(getContext(), 2131231871));
        divider.setEndDrawable(ContextCompat.getDrawable(getContext(), 2131231873));
        divider.showStartDivider = true;

        View view = getMoreButton();
        // Visibility 0 is View.VISIBLE. The end divider is drawn only when there is no visible
        // more button.
        if (!(view != null && view.getVisibility() == 0)) {
            divider.showEndDivider = true;
        } else {
            divider.showEndDivider = false;
        }
        // Stored so that the next refresh can remove this divider.
        itemDecoration = divider;
        listView.addItemDecoration(divider);
    }

    public ShortVideoHorizonListHolder(final ViewGroup parent) {
        // The layout comes from a fixed resource. The list and pull views are resolved later, on
        // first access, through the lazy delegates below.
        super(2131558814, parent);
        // Lazily set up the horizontal list
        final class ListViewInitializer extends Lambda implements Function0 {

            public ListViewInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                RecyclerView listView = (RecyclerView) ShortVideoHorizonListHolder.this.itemView.findViewById(2131363981);
                listView.setLayoutManager(ShortVideoHorizonListHolder.this.createLayoutManager());
                listView.setAdapter(ShortVideoHorizonListHolder.this.adapter);
                // The inner horizontal list is kept out of nested scrolling with the surrounding
                // feed.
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
                DragToEndRecyclerView pullView = (DragToEndRecyclerView) ShortVideoHorizonListHolder.this.itemView.findViewById(2131362833);
                BookMallHolder holder = ShortVideoHorizonListHolder.this;
                Context context = pullView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                View moreButton = holder.getMoreButton();
                // The listener is built from the pull view's context, the captured parent, the
                // more button (which may be null) and this holder.
                pullView.setPullToEndListener(new DragToEndListener(context, parent, moreButton, holder));
                return pullView;
            }
        }
        pullView$delegate = BookMallAnimUtils.lazy(new PullViewInitializer());
    }

    @Override
    public void bindData(SeriesPageHolder data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        super.bindData(data, position);

        // Registers this holder as the model's listener before refreshBooks, which sets it again,
        // so later list changes reach onModelUpdate.
        data.listener = this;
        refreshBooks(data);
    }
}
