/*
 * Renders the search-history card: recent queries with a show-more row, an optional book bubble,
 * per-row deletion and a clear-all icon. bind stores a HistoryData and calls updateView, which
 * picks the records to show and passes them to HistoryListAdapter. The adapter turns the records
 * into RecordItem rows through recordsByKey and may insert the bubble. The holder, its adapter and
 * the row holders all read the same data object, so its records list and expanded flag are the
 * shared state. Deleting a row edits records and then redraws through updateView.
 */
package com.fenrivel.novel.pages.search.holder;

import com.fenrivel.novel.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.search.history.AbsHistoryRecordItemHolder;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.novel.base.report.Recorder;
import app.novel.base.widget.dialog.DialogBuilder;
import app.novel.biz.util.BookMallAnimUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import shared.core.biz.mall.model.book.BookInfo;
import app.novel.biz.pages.search.BookExposureReporter;
import h.g0.b.d0.l.HotTrendListener;
import app.novel.biz.pages.search.item.BubbleItem;
import app.novel.biz.pages.search.item.HistoryItem;
import app.novel.biz.pages.search.item.RecordItem;
import app.novel.biz.pages.search.listener.BubbleClickListener;
import app.novel.biz.pages.search.listener.DeleteRecordClickListener;
import app.novel.biz.pages.search.listener.HistoryComparators;
import app.novel.biz.pages.search.listener.RecordClickListener;
import app.novel.biz.pages.search.record.DeleteRecordCallable;
import app.novel.biz.pages.search.record.SearchRecordStore;
import app.novel.biz.storage.entity.SearchRecord;
import app.common.view.ext.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HistoryHolder<T extends HistoryHolder.HistoryData> extends BaseSearchHolder {
    public final HotTrendListener listener;
    public final View deleteAllIcon;
    public final View layoutMore;
    public final RecyclerView recyclerView;
    /**
     * Number of records shown while collapsed; a longer list gets the show-more row.
     */
    public final int visibleLimit;
    public final ItemDeleteListener itemDeleteListener;
    public final HistoryListAdapter adapter;
    public HistoryData data;

    public HistoryHolder(ViewGroup parent, HotTrendListener listener) {
        super(R.layout.item_search_history, parent);
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.deleteAllIcon = this.itemView.findViewById(R.id.iv_delete);
        this.layoutMore = this.itemView.findViewById(R.id.layout_more);
        this.recyclerView = (RecyclerView) this.itemView.findViewById(R.id.recyclerView);
        this.visibleLimit = 3;
        // Per-row delete callback handed to the adapter. It removes the record from storage on the
        // io scheduler, then from the in-memory list. When the list is now empty it fires the
        // search event; otherwise it redraws without repeating the show-more exposure event.
        this.itemDeleteListener = new ItemDeleteListener() {
            @Override
            public void onItemDelete(SearchRecord record) {
                Intrinsics.checkNotNullParameter(record, "record");
                SearchRecordStore.getInstance();
                // Delete the stored record asynchronously.
                DeleteRecordCallable callable = new DeleteRecordCallable<>(record);
                Single single = new SingleFromCallable<>(callable);
                Scheduler scheduler = Schedulers.io();
                // The store delete is asynchronous and its errors are consumed, so the in-memory
                // removal below runs whether or not the stored delete succeeds.
                single.subscribeOn(scheduler).observeOn(scheduler).subscribe(result -> { }, error -> { });
                // List.remove drops the first equal record and does nothing if none matches.
                // recordsByKey keeps its entry, but that entry no longer shows because rows are
                // built by walking records. For example, removing one of five records leaves four,
                // still above the limit, so the show-more row stays.
                HistoryHolder.this.data.records.remove(record);
                if (HistoryHolder.this.data.records.size() == 0) {
                    BookMallAnimUtils.reportSearchEvent(HistoryHolder.this.listener,
                            3, HistoryHolder.this.getAdapterPosition(),
                            "", "", null, null, null, null,
                            null, 496, null);
                } else {
                    // Passing false keeps show_more_search_history from being reported again for a
                    // redraw caused by a deletion.
                    HistoryHolder.this.updateView(false);
                }
            }
        };
        this.adapter = new HistoryListAdapter(itemDeleteListener);
        this.data = new HistoryData();

        Context context = getContext();
        // Vertical scrolling is switched off so the inner list never scrolls on its own and
        // vertical drags are left to its parents.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        this.recyclerView.setAdapter(this.adapter);
        this.searchListener = listener;
    }

    @Override
    public float getDefaultPadding() {
        return 23.0f;
    }

    /**
     * Both bind overloads cast the argument to HistoryData, so any other type throws
     * ClassCastException. Each replaces data and redraws with the exposure event enabled.
     */
    @Override
    public void bind(Object baseData, int tabRank) {
        HistoryData data = (HistoryData) baseData;
        Intrinsics.checkNotNullParameter(data, "data");
        super.bind((T) data, tabRank);
        // The expanded flag lives on the data object. Binding the same object again keeps an
        // expanded list open, while a fresh HistoryData starts collapsed.
        this.data = data;
        updateView(true);
    }

    @Override
    public void bind(BookMallData data, int tabRank) {
        HistoryData historyData = (HistoryData) data;
        Intrinsics.checkNotNullParameter(historyData, "data");
        super.bind((T) historyData, tabRank);
        this.data = historyData;
        updateView(true);
    }

    public final void updateView(boolean reportExpose) {
        RecyclerView listView = this.recyclerView;
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
        }

        // The card is collapsed only when there are more records than the limit and the user has
        // not expanded it. For example, 5 records show rows 0 to 2 plus the more row, while
        // exactly 3 records show all three with no more row.
        if (this.data.records.size() > this.visibleLimit && !this.data.expanded) {
            if (reportExpose) {
                // Reported only on redraws that come from bind.
                EventReporter.report("show_more_search_history", new EventParams());
            }

            this.layoutMore.setVisibility(View.VISIBLE);
            this.adapter.updateItems(this.data.records.subList(0, 3));
        } else {
            this.layoutMore.setVisibility(View.GONE);
            this.adapter.updateItems(this.data.records);
        }

        View view = this.layoutMore;
        Intrinsics.checkNotNullExpressionValue(view, "mLayoutMore");
        // Click listeners are installed again on every updateView call. The more row sets expanded
        // on the shared data, so later redraws of the same data show the full list.
        ViewUtils.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                HistoryHolder.this.data.expanded = true;
                HistoryHolder.this.layoutMore.setVisibility(View.GONE);
                HistoryHolder.this.adapter.updateItems(HistoryHolder.this.data.records);
                EventReporter.report("click_more_search_history", new EventParams());
            }
        }, 0, 0, 0, null, null, 60);
        view = this.deleteAllIcon;
        Intrinsics.checkNotNullExpressionValue(view, "mDeleteAllIcon");

        // Clearing everything goes through a confirmation dialog; only its positive button runs
        // DeleteHistoryClickListener with this holder.
        ViewUtils.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                DialogBuilder dialogBuilder = new DialogBuilder(getContext());
                dialogBuilder.setTitle(R.string.search_history_clear_title);
                dialogBuilder.setPositiveButton(R.string.search_history_clear_confirm, new DeleteHistoryClickListener(HistoryHolder.this));
                dialogBuilder.setNegativeButton(R.string.cancel);
                dialogBuilder.show();
            }
        }, 0, 0, 0, null, null, 60);
    }

    /**
     * Holds the flat row list for the inner RecyclerView: RecordItem rows plus at most one
     * BubbleItem, rebuilt as a whole by updateItems.
     */
    public final class HistoryListAdapter extends RecyclerView.Adapter {
        public final List<HistoryItem> items;
        public ItemDeleteListener itemDeleteListener;

        public HistoryListAdapter(ItemDeleteListener itemDeleteListener) {
            super();
            Intrinsics.checkNotNullParameter(itemDeleteListener, "itemDeleteListener");
            this.itemDeleteListener = itemDeleteListener;
            this.items = new ArrayList();
        }

        @Override
        public int getItemViewType(int position) {
            HistoryItem item = CollectionsKt.getOrNull(this.items, position);
            // An out-of-range position yields null and falls to type 1, so every non-RecordItem,
            // null included, gets the bubble layout.
            return item instanceof RecordItem ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layoutRes = viewType == 0 ? R.layout.item_search_history_record : R.layout.item_search_history_bubble;
            View view = inflater.inflate(layoutRes, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // The view type picks both the layout and the holder class, so type 0 always pairs the
            // record layout with HistoryRecordViewHolder.
            return viewType == 0 ? new HistoryRecordViewHolder(view) : new HistoryBubbleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Both holder classes created above extend AbsHistoryRecordItemHolder, so the cast
            // holds; the item passed is null when the position is out of range.
            Intrinsics.checkNotNullParameter(holder, "holder");
            ((AbsHistoryRecordItemHolder) holder).bindData(CollectionsKt.getOrNull(this.items, position), position);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public final void updateItems(List<? extends SearchRecord> list) {
            Intrinsics.checkNotNullParameter(list, "list");
            // Rows are rebuilt from scratch on each call. Records without an entry in recordsByKey
            // are skipped, so the row count can be smaller than the list size.
            this.items.clear();

            for (SearchRecord merged : list) {
                RecordItem recordItem = HistoryHolder.this.data.recordsByKey.get(merged);
                if (recordItem != null) {
                    this.items.add(recordItem);
                }
            }

            BubbleItem bubble = HistoryHolder.this.data.bubble;
            if (bubble != null) {
                // The bubble is used only when the first record's text equals bubble.query,
                // compared null-safely. An empty list or a mismatched query leaves it out.
                SearchRecord lastRecord = (SearchRecord)CollectionsKt.getOrNull(list, 0);
                String lastRecordText = null;
                if (lastRecord != null) {
                    lastRecordText = lastRecord.searchRecord;
                }
                BubbleItem newBubbleItem = null;
                if (Intrinsics.areEqual(lastRecordText, bubble.query)) {
                    newBubbleItem = bubble;
                }
                // The bubble goes right after the first record when it belongs to that record's query.
                if (newBubbleItem != null) {
                    HistoryItem firstItem = (HistoryItem)CollectionsKt.getOrNull(this.items, 0);
                    // firstInGroup goes on whichever item is first before sorting and makes that
                    // row's divider 4 dp instead of 8 dp.
                    if(firstItem instanceof RecordItem) {
                        ((RecordItem)firstItem).firstInGroup = true;
                    }
                    synchronized (this) {
                        ViewUtils.sortWith(this.items, HistoryComparators.COMPARATOR);
                        // Inserting at min(1, size) puts the bubble at index 1 when at least one
                        // record row exists, or at index 0 when none was found. For example, rows
                        // [A, B] become [A, bubble, B].
                        this.items.add(Math.min(1, this.items.size()), bubble);
                    }
                }
            }

            // A full refresh is used because rows can be added, removed and reordered in one call.
            this.notifyDataSetChanged();
        }

        /**
         * Bubble row: a book cover and title, with an exposure report sent at most once per
         * BubbleItem.
         */
        public final class HistoryBubbleViewHolder extends AbsHistoryRecordItemHolder {
            public final Lazy cover$delegate;
            public final Lazy title$delegate;

            public HistoryBubbleViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "view");
                // Cover and title views are looked up on first use rather than at construction.
                this.cover$delegate = BookMallAnimUtils.lazy(() -> {
                    return (BookCoverView) itemView.findViewById(R.id.coverView_item_search_history_bubble);
                });
                this.title$delegate = BookMallAnimUtils.lazy(() -> {
                    return (TextView) itemView.findViewById(R.id.tv_title_item_search_history_bubble);
                });
            }

            @Override
            public Recorder createRecorder(HistoryItem data, int position) {
                // Routes the generic hook to the BubbleItem overload; a non-bubble item throws
                // ClassCastException.
                return createRecorder((BubbleItem) data, position);
            }

            @Override
            public void bindData(HistoryItem item, int itemPosition) {
                BubbleItem data = (BubbleItem) item;
                super.bindData(data, this.getPosition());

                if (data != null) {
                    BookInfo bookInfo = data.bookInfo;
                    BaseSearchHolder.bindCover(HistoryHolder.this,
                            (BookCoverView) this.cover$delegate.getValue(), bookInfo, false, false, null, 24, null);
                    TextView titleView = (TextView) this.title$delegate.getValue();
                    titleView.setText(bookInfo.bookName);
                    // The reported flag lives on the item, so rebinding after a refresh or
                    // recycling does not repeat the exposure. The rank is 1-based: position 1
                    // reports 2.
                    if (!data.reported) {
                        BookExposureReporter.INSTANCE.reportExposure(bookInfo, HistoryHolder.this.getSearchType(), itemPosition + 1,
                                HistoryHolder.this.data, createRecorder(data, itemPosition), null);
                        data.reported = true;
                    }

                    View rootView = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(rootView, "itemView");
                    // The click listener is replaced on each bind so it carries the current item
                    // and position.
                    ViewUtils.setOnClickListener(rootView, new BubbleClickListener(this, bookInfo, HistoryHolder.this, itemPosition, data), 0, 0, 0, null, null, 60);
                }

            }

            public Recorder createRecorder(BubbleItem data, int position) {
                Intrinsics.checkNotNullParameter(data, "data");
                // Builds the report context from the holder's page recorder, with module
                // search_result, a 1-based rank, the bubble's query and pattern book; position 0
                // gives rank 1.
                Recorder recorder = ViewUtils.copyPageRecorder(HistoryHolder.this.getRecorder()).setTabName("tab_name");
                recorder.params.put("module_name", "search_result");
                recorder.params.put("rank", position + 1);
                recorder.put("query", data.query);
                recorder.put("pattern", "book");
                Intrinsics.checkNotNullExpressionValue(recorder, "mPageRecorder.copyPageRe…E_BOOK)\n                }");
                return recorder;
            }
        }

        /**
         * Query row: keyword text, a delete icon, and a divider whose height depends on
         * firstInGroup.
         */
        public final class HistoryRecordViewHolder extends AbsHistoryRecordItemHolder {
            public final Lazy deleteIcon$delegate;
            public final Lazy divider$delegate;
            public final Lazy textView$delegate;

            public HistoryRecordViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                // The three views are fetched lazily through the finder functions.
                this.textView$delegate = BookMallAnimUtils.lazy(new KeywordTextFinder(itemView));
                this.deleteIcon$delegate = BookMallAnimUtils.lazy(new DeleteIconFinder(itemView));
                this.divider$delegate = BookMallAnimUtils.lazy(new DividerViewFinder(itemView));
            }

            @Override
            public void bindData(HistoryItem item, int itemPosition) {
                RecordItem data = (RecordItem) item;
                super.bindData(data, itemPosition);


                if (data != null) {
                    // The divider is 4 dp for a first-in-group row and 8 dp otherwise, converted
                    // to pixels for this context. When the divider has no layout params, its
                    // height is left unchanged.
                    float dividerHeight = (float)(data.firstInGroup ? 4 : 8);
                    ViewGroup.LayoutParams lp = ((View) divider$delegate.getValue()).getLayoutParams();
                    if (lp != null) {
                        lp.height = ViewUtils.dpToPx(this.itemView.getContext(), dividerHeight);
                        ((View) divider$delegate.getValue()).setLayoutParams(lp);
                    }
                    String searchRecordText = data.searchRecord.searchRecord;
                    Intrinsics.checkNotNullExpressionValue(searchRecordText, "data.searchRecord.searchRecord");
                    ((TextView)this.textView$delegate.getValue()).setText(searchRecordText);
                    ImageView deleteIcon = (ImageView) this.deleteIcon$delegate.getValue();
                    Intrinsics.checkNotNullExpressionValue(deleteIcon, "ivDelete");
                    // The delete listener is built with the adapter and this item, and the row
                    // listener with the text and position; both are replaced on every bind.
                    ViewUtils.setOnClickListener(deleteIcon, new DeleteRecordClickListener(searchRecordText, HistoryListAdapter.this, data), 0, 0, 0, null, null, 60);
                    View rootView = this.itemView;
                    Intrinsics.checkNotNullExpressionValue(rootView, "itemView");
                    ViewUtils.setOnClickListener(rootView, new RecordClickListener(HistoryHolder.this, data, searchRecordText, itemPosition), 0, 0, 0, null, null, 60);

                }
            }

            @Override
            public Recorder createRecorder(HistoryItem data, int position) {
                // Casts to RecordItem, so a bubble passed here throws ClassCastException; pattern
                // word separates query rows from book rows in reports.
                HistoryItem item = (RecordItem) data;
                Intrinsics.checkNotNullParameter(item, "data");
                Recorder recorder = ViewUtils.copyPageRecorder(HistoryHolder.this.getRecorder()).setTabName("tab_name");
                recorder.params.put("module_name", "search_result");
                recorder.params.put("rank", position + 1);
                recorder.put("query", item.query);
                recorder.put("pattern", "word");
                Intrinsics.checkNotNullExpressionValue(recorder, "mPageRecorder.copyPageRe…E_WORD)\n                }");
                return recorder;
            }
        }
    }

    /**
     * Called with the record to drop; the holder's implementation updates storage, the shared data
     * and the view.
     */
    public interface ItemDeleteListener {
        void onItemDelete(SearchRecord record);
    }

    public static final class EmptyHistoryData extends HistoryData {
    }

    /**
     * Shared model for one history card. records sets the display order and recordsByKey supplies
     * the prepared row for each record. bubble is optional, and expanded starts false.
     */
    public static class HistoryData extends BookMallData {
        public final Map<SearchRecord, RecordItem> recordsByKey;
        public boolean expanded;
        public BubbleItem bubble;
        public List<SearchRecord> records;

        public HistoryData() {
            super(null);
            // LinkedHashMap keeps insertion order. Lookups go by SearchRecord equality, so a
            // record gets a row only if it equals a key.
            this.recordsByKey = new LinkedHashMap<>();
            this.records = new ArrayList();
        }

    }
}
