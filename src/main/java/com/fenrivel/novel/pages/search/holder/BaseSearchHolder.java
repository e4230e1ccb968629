/*
 * Base view holder for rows of the search page. Its subclasses supply the layout and the row's
 * cell. The constructor looks up the SearchRecyclerClient adapter of the parent list to find the
 * owning fragment. bindData registers the holder for page changes and onUnbind removes it. The
 * holder builds a PageRecorder from each cell and uses it for book clicks, long presses, "more"
 * clicks, category button events and first-show exposure. The exposure listener, the long-press
 * listener and the two callbacks in this package all call back into getSearchType and getRecorder.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.R;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.search.SearchFragment;
import com.fenrivel.novel.pages.search.SearchRecyclerClient;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.rpc.model.NovelSearchScene;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.QueryType;

import app.common.view.ext.ViewUtils;
import lib.novel.base.event.EventParams;
import app.core.base.event.visibility.VisibilityListener;
import lib.novel.base.report.EventReporter;
import com.fenrivel.baselib.report.PageRecorder;
import app.novel.biz.pages.search.report.BookReportHelper;
import app.novel.main.pages.report.search.args.TagSpanBuilder;
import app.core.novel.bookmall.model.book.BookBase;
import shared.core.biz.mall.model.book.BookInfo;
import app.core.novel.bookmall.model.cell.BookMallData;
import h.g0.b.d0.l.HotTrendListener;
import app.core.novel.pages.search.PageChangeListener;
import h.g0.b.d0.l.PageScene;
import app.core.novel.pages.search.SearchReporter;
import app.novel.biz.util.BookMallAnimUtils;
import app.image.loader.request.LoadOptions;
import app.novel.main.pages.bookmall.tag.item.CategoryTag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Subclasses override the empty hooks (onShown, onHidden, onCellClicked, configureRecorder,
 * getSimilarBooks, preHandleDislike, onDetached) and call the final bind helpers from their own
 * bind code.
 */
public class BaseSearchHolder<T extends BookMallData> extends AbsRecyclerViewHolder<T> implements PageChangeListener {

    public static final int DEFAULT_RANK = 0;

    /**
     * Set on every bindData and read by getBookShowCallback; it stays null until the first bind.
     */
    public T cellData;
    public HotTrendListener searchListener;
    /**
     * Set by bindCellClickListener to a SlideArrowClickCallback for the bound cell; invoking it
     * reports a "slide_arrow" click for that cell.
     */
    public Function0<Unit> clickReporter;

    /**
     * Resolved on the first getRecorder call from the recorder found through the item view, or a
     * new empty PageRecorder if none is found; the Lazy then keeps that instance for later calls.
     */
    public final Lazy recorderLazy = BookMallAnimUtils.createLazy(new Function0() {
        @Override
        public Object invoke() {
            PageRecorder recorder = ViewUtils.findRecorder(BaseSearchHolder.this.itemView);
            return recorder == null ? new PageRecorder() : recorder;
        }
    });

    public SearchFragment fragment;
    public SearchRecyclerClient recyclerClient;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * A subclass sets this before a cell click so that click is reported as "slide" instead of
     * "see_more"; the click listener clears it, so it affects one click only.
     */
    public boolean isSlideClick;


    public final PageRecorder getRecorder() {
        return (PageRecorder) recorderLazy.getValue();
    }

    /**
     * Maps the cell type of the bound data to the report "type" string; null data, a null cell
     * type or an unlisted type gives "". For example, a WD_HORIZONTAL cell named "Books by the
     * Same Author" gives "similar_author", one in the ExactlyMatchBook scene gives
     * "exact_similar_result", and any other gives "inter_hot".
     */
    public final String getSearchType() {
        // Reads currentData from the base holder, not cellData, so the answer follows what the
        // base class last bound.
        BookMallData data = (BookMallData) currentData;
        Integer mCellType = data != null ? data.getCellType() : null;
        if (mCellType != null && mCellType == NovelShowType.WD_SEARCH_CATEGORY.getValue()) {
            return "result_classification";
        } else if (mCellType != null && mCellType == NovelShowType.WD_ONE_N.getValue()) {
            return "result_recommend";
        } else if (mCellType != null && mCellType == NovelShowType.WD_SEARCH_BOOK.getValue()) {
            return "result_normal";
        } else if (mCellType != null && mCellType == NovelShowType.WD_HORIZONTAL.getValue()) {
            String engName = data.getCellEngName();
            if ("Books by the Same Author".equals(engName)) {
                return "similar_author";
            }
            NovelSearchScene searchScene = data.getSearchScene();
            if (searchScene == NovelSearchScene.ExactlyMatchBook) {
                return "exact_similar_result";
            }
            return "inter_hot";
        } else if (mCellType != null && mCellType == NovelShowType.WD_SEARCH_SIMILAR_BOOK.getValue()) {
            return "similar_result";
        } else if (mCellType != null && mCellType == NovelShowType.WD_HORIZONTAL_WTIH_CATEGORY.getValue()) {
            boolean comicType = data.isComicQueryType();
            if (comicType) {
                return "comic_words";
            }
            return "similar_category";
        }
        return "";
    }

    /**
     * Registers for page changes on every bind; onUnbind undoes it, so the two must stay paired.
     */
    @Override
    public void bindData(T t, int position) {
        if (fragment != null) {
            fragment.listeners.add(this);
        }
        cellData = t;
    }

    @Override
    public void onUnbind() {
        if(fragment != null){
            fragment.listeners.remove(this);
        }
        // The detach hook runs after the page listener is removed, on every unbind.
        onDetached();
    }

    /**
     * Inflates the layout against the parent without attaching it. When the parent is a
     * RecyclerView whose adapter is a SearchRecyclerClient, it takes the fragment from that
     * adapter; otherwise fragment and recyclerClient stay null and bind registers nothing.
     */
    public BaseSearchHolder(int layoutRes , ViewGroup parent) {
        super(LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(layoutRes, parent, false));
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof SearchRecyclerClient) {
            SearchRecyclerClient adapter = (SearchRecyclerClient) ((RecyclerView) parent).getAdapter();
            fragment = adapter.fragment;
        }
        // The first call sets the bottom padding to getDefaultPadding() dp and keeps the top
        // padding. The second sets the top padding to 0 and keeps that bottom. getDefaultPadding
        // runs inside the constructor, so an override must not read subclass fields, which are not
        // yet assigned.
        setItemPadding(getDefaultPadding(), true);
        setItemPadding(0, false);
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getAdapter() instanceof SearchRecyclerClient) {
            SearchRecyclerClient adapter = (SearchRecyclerClient) ((RecyclerView) parent).getAdapter();
            recyclerClient = adapter;
            AbsFragment attachFragment = recyclerClient.fragment;
            if (attachFragment != null) {
                // Forwards the fragment's visibility changes to onShown and onHidden for this
                // holder; there is one listener for each constructed holder.
                attachFragment.visibilityHelper.dispatcher.listeners.add(new VisibilityListener() {
                    @Override
                    public void onInvisible() {
                        onHidden();
                    }

                    @Override
                    public void onVisible() {
                        onShown();
                    }
                });
            }
        }
    }

    @Override
    public void bind(T data, int position) {
        super.bind(data, position);
    }

    public void onShown(){

    }

    public void onHidden(){

    }

    /**
     * Passes the long press to preHandleDislike. The wrapper ignores the book it is given and
     * invokes the caller's callback with a null reason.
     */
    public boolean onItemLongPress(View itemView, BookInfo bookInfo, T cell, int i,
                                   Function1<? super BookDislikeReason, Unit> onDislikeCallBack){
        return preHandleDislike(itemView, bookInfo, cell, i, book -> onDislikeCallBack.invoke(null));
    }

    /**
     * Fills a fresh EventParams through the overridable overload, then copies every entry into the
     * recorder, replacing any value already stored under the same key.
     */
    public void configureRecorder(PageRecorder pageRecorder) {
        EventParams extra = new EventParams();
        configureRecorder(extra);
        for (Map.Entry<String, Object> entry : extra.entrySet()) {
            pageRecorder.put(entry.getKey(), entry.getValue());
        }
    }

    /** Adds the row's own fields to the report fields of its clicks. */
    public void configureRecorder(EventParams eventParams) {
    }

    // top == true keeps the top padding and applies f as bottom padding; otherwise f becomes the top padding
    public final void setItemPadding(float f, boolean top) {
        // Horizontal padding is always forced to 0. For example, setItemPadding(12, true) keeps
        // the current top padding and sets the bottom to 12 dp converted to pixels.
        int topPadding = top ? itemView.getPaddingTop() : ViewUtils.dpToPx(BaseApplication.getContext(), f);
        int bottomPadding = top ? ViewUtils.dpToPx(BaseApplication.getContext(), f) : itemView.getPaddingBottom();
        itemView.setPadding(0, topPadding, 0, bottomPadding);
    }
    public float getDefaultPadding(){
        return 0;
    }

    /**
     * Each inner list is read as [start, length], and each valid range gets its own color_main
     * foreground span. For "abcdef" with [[1, 3]] the span covers 1..4 ("bcd"). [4, 3] is skipped
     * because its end of 7 exceeds the length 6. A zero length is skipped because start < end
     * fails. Lists with fewer than two items are ignored, and items after the second are not read.
     */
    public final SpannableString buildHighlightedText(String content, List<? extends List<Long>> highlightPosList) {
        // A null content gives an empty span string, so callers never get null.
        if (content == null) {
            return new SpannableString("");
        }
        final SpannableString wordSpan = new SpannableString(content);
        if (highlightPosList != null) {
            for (List<Long> pos : highlightPosList) {
                if (pos.size() >= 2) {
                    long position = pos.get(0);
                    long number = pos.get(1);
                    long end = position + number;
                    if (position >= 0 && position < end && end <= wordSpan.length()) {
                        wordSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                        com.bytedance.baselib.R.color.color_main)),
                                (int) position,
                                (int) end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return wordSpan;
    }

    /**
     * Reports a show or click event for a category button, chosen by isClick. A null cell reports
     * nothing.
     */
    public final void reportCategoryButtonClick(boolean isClick, TagSpanBuilder categoryDataModule, int buttonRank, BookMallData cell) {
        if (cell != null) {
            String buttonName = categoryDataModule.buttonName;
            String moduleName = "search_result";
            String tabName = "discover";
            String position = "card";
            String categoryId = categoryDataModule.categoryId;
            String categoryGroupId = categoryDataModule.categoryGroupId;
            Map recommendInfo = MapsKt.mapOf(
                    new Pair("channel_id", String.valueOf(cell.getChannelGroupId())),
                    new Pair("request_id", cell.getRequestId())
            );
            String type = getSearchType();

            EventParams eventParams = new EventParams();
            eventParams.put("module_name", moduleName);
            eventParams.put("tab_name", tabName);
            eventParams.put("button_name", buttonName);
            eventParams.put("position", position);
            // The rank is reported 1-based, so buttonRank 0 is sent as 1.
            eventParams.put("button_rank", buttonRank + 1);

            // A category id of "-1" leaves out the category id, group id and recommend info, while
            // the other fields are still reported.
            if (!"-1".equals(categoryId)) {
                eventParams.put("category_id", categoryId);
                eventParams.put("recommend_info", recommendInfo);
                eventParams.put("category_group_id", categoryGroupId);
            }
            eventParams.putString("type",type);
            EventReporter.report(isClick ? "click_category_button" : "show_category_button", eventParams);
        }
    }

    /**
     * Builds the recorder once at bind time, so a later click reports the query, ids and card rank
     * as they were when bound. The card rank is the layout position plus one at that moment.
     * configureRecorder runs last, so subclass fields override the ones set here.
     */
    public final void bindCellClickListener(final String source, final T cell, View view, final TagSpanBuilder categoryModule) {
        String searchType = getSearchType();
        String input_query = cell.getSearchInputQuery();
        String enter_from = cell.getSearchEnterFrom();
        String search_attached_info = cell.getSearchAttachedInfo();
        String search_source_id = cell.getSearchSrcId();
        String search_id = cell.getSearchId();
        String card_id = cell.getCellId();
        String button_name = categoryModule != null ? categoryModule.buttonName : null;
        int card_rank = getLayoutPosition() + 1;
        HashMap<String, String> recommend_info = cell.getRecommendInfo();
        final PageRecorder recorder = getRecorder().withFields("tab_name","pattern","update_status","history_rank");
        recorder.params.put("module_name","search_result");
        recorder.add("type",searchType);
        recorder.add("input_query",input_query);
        recorder.add("enter_from",enter_from);
        recorder.add("search_attached_info",search_attached_info);
        recorder.add("search_source_id",search_source_id);
        recorder.add("search_id",search_id);
        recorder.add("card_id",card_id);
        recorder.params.put("page_type","landing_page");
        recorder.add("button_name",button_name);
        recorder.params.put("recommend_info",recommend_info);
        // Keeps the scene already held by the row recorder and uses "search" only when it has
        // none.
        recorder.add("scene",getRecorder().getOrDefault("scene","search"));
        recorder.add("request_id",cell.getRequestId());
        recorder.params.put("module_rank",card_rank);
        configureRecorder(recorder);
        // Replaced on every bind, so it always reports the most recently bound cell.
        clickReporter = new SlideArrowClickCallback(cell, this, recorder);
        ViewUtils.setDebouncedClickListener(view, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                BookReportHelper.reportClick(BookReportHelper.INSTANCE,getContext(),source,recorder,null,false,24);
                // Only horizontal list cells and category horizontal cells send the extra
                // "classification_more" event; every cell still gets the click report and
                // onCellClicked.
                if (cell instanceof SearchHorizonListItemHolder.HorizonCellData || cell instanceof SearchCategoryHorizonListItemHolder.HorizonItemData) {
                    cell.getCellEngName();
                    String input_query = cell.getSearchInputQuery();
                    String classification_name = cell.getCellEngName();
                    String type = getSearchType();
                    String clickType;
                    if (isSlideClick){
                        isSlideClick = false;
                        clickType = "slide";
                    }else{
                        clickType = "see_more";
                    }
                    EventParams eventParams = ViewUtils.toEventParams(recorder, "tab_name", "position", "subtab_name",
                            "filter_name", "update_status", "pattern", "click_area", "history_rank");
                    eventParams.putString("module_name", "search_result");
                    eventParams.put("input_query", input_query);
                    eventParams.put("clicked_content", "classification_more");
                    eventParams.put("classification", classification_name);
                    eventParams.putString("click_type", clickType);
                    eventParams.putString("type", type);
                    EventReporter.report("click_search_result", eventParams);

                }
                // The subclass hook runs after both reports have been sent.
                onCellClicked(cell);
            }
        }, 0, 0, 0, null, null, 60);
    }

    public void onCellClicked(final T cell) {
    }



    /**
     * Installs an ExposureListener that reports the item's first show. The position tag is written
     * before the exposed check, so a listener left from an earlier bind of this view sees a
     * different position and removes itself.
     */
    public final void bindPreDrawListener(final RecyclerView.ViewHolder viewHolder, final BookBase data, T cell, int position, String inputQuery,
                                          TagSpanBuilder categoryModule) {

        final View view = viewHolder.itemView;
        // Remember the bound position so a listener left from an earlier bind can tell it is stale
        view.setTag(R.id.tag_pre_draw_listener_position, position);
        // Data already reported is never given a new listener, so each data object is
        // shown-reported at most once.
        if (data.hasExposed) {
            return;
        }
        // Removes the listener from the previous bind, so a view holds one exposure listener at a
        // time.
        Object removePreDrawListener = view.getTag(R.id.tag_pre_draw_listener);
        if (removePreDrawListener instanceof ViewTreeObserver.OnPreDrawListener) {
            view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) removePreDrawListener);
        }
        ExposureListener bookExposureListener =new ExposureListener(view,position,data,this,cell,inputQuery,categoryModule);
        view.setTag(R.id.tag_pre_draw_listener,bookExposureListener);
        view.getViewTreeObserver().addOnPreDrawListener(bookExposureListener);
    }

    // Default-argument variant: bit 0x10 of mask replaces the input query with ""
    public static void bindPreDrawListenerWithDefaults(BaseSearchHolder holder, RecyclerView.ViewHolder viewHolder, BookBase data,
                                                       BookMallData cell, int position, String inputQuery,
                                                       TagSpanBuilder categoryModule, int mask, Object marker) {
        holder.bindPreDrawListener(viewHolder, data, cell, position, (mask & 0x10) != 0 ? "" : inputQuery, null);
    }


    // Default-argument variant: bit 8 of mask resets showBadge to false
    public static void bindCover(BaseSearchHolder holder, BookCoverView coverView, BookInfo bookInfo, boolean isPreload,
                                 boolean showBadge, LoadOptions options, int mask, Object marker) {
        if ((mask & 8) != 0) {
            showBadge = false;
        }
        if (coverView != null) {
            // The cover is configured for the "search" scene, with the badge setting taken from
            // the resolved showBadge.
            BookCoverView.CoverConfig config = new BookCoverView.CoverConfig("search", null, 2);
            config.showBadge = showBadge;
            coverView.bindBook(bookInfo, config, isPreload, null);
        }
    }


    /**
     * Builds the book's report recorder at bind time, then attaches a debounced click listener and
     * a LongClickListener for this position.
     */
    public final void bindItemClick(final View view, final BookInfo bookInfo, final T cell, final int position,List<BookInfo> bookInfoList,TagSpanBuilder categoryModule) {
        // Stores position minus one under the position tag; for example, position 3 is stored as
        // 2.
        view.setTag(R.id.position,position -1);
        String searchType = getSearchType();
        String buttonName = categoryModule != null ? categoryModule.buttonName : null;
        PageRecorder recorder = getRecorder().withFields("tab_name","subtab_name","pattern","history_rank","update_status");
        recorder.params.put("module_name","search_result");
        recorder.params.put("rank",position);
        recorder.params.put("genre",bookInfo.genre);
        recorder.add("button_name",buttonName);
        recorder.add("input_query",cell.getSearchInputQuery());
        recorder.params.put("search_attached_info",cell.getSearchAttachedInfo());
        recorder.params.put("search_source_id",cell.getSearchSrcId());
        recorder.params.put("search_id",cell.getSearchId());
        recorder.params.put("card_id",cell.getCellId());
        recorder.add("category_name",cell.getCellEngName());
        recorder.add("type",searchType);
        recorder.add("page_type","home_page");
        recorder.add("enter_from",cell.getSearchEnterFrom());
        List<QueryType> searchQueryType = cell.getSearchQueryTypes();
        String wordType = null;
        // Only the first query type is used. Its integer value becomes a string, so a value of 2
        // gives "2". A null or empty list, or a null first entry, leaves word_type null.
        if (searchQueryType != null && !searchQueryType.isEmpty()){
            QueryType queryType = searchQueryType.get(0);
            if (queryType != null) {
                wordType = Integer.valueOf(queryType.getValue()).toString();
            }
        }
        recorder.add("word_type",wordType);
        ViewUtils.setDebouncedClickListener(view, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ClickAgent.onClick(view);
                List<BookInfo> mSimilarBooks = getSimilarBooks();
                // Similar books from the subclass take precedence when non-empty; otherwise the
                // list given at bind time is reported.
                List<BookInfo> infoList = mSimilarBooks != null && !mSimilarBooks.isEmpty() ? mSimilarBooks : bookInfoList;
                // The same recorder serves every click of this binding, so click_area is set only
                // while an expandable cell is expanded and removed otherwise, keeping an earlier
                // "cover_more" from leaking into later clicks.
                if (cell instanceof SearchInfiniteBookV2Holder.ExpandableBookData && ((SearchInfiniteBookV2Holder.ExpandableBookData) cell).isExpanded()){
                    recorder.add("click_area","cover_more");
                }else{
                    recorder.params.remove("click_area");
                }
                BookReportHelper.reportBookClick(BookReportHelper.INSTANCE,getContext(),bookInfo.bookId, recorder, null, 0, 0, false, bookInfo.genre, null, null, false, infoList, null, null, null, null, null, null, 259960);
                SearchReporter.INSTANCE.reportCellClick(bookInfo,searchType,position,cell,recorder,categoryModule);

            }
        }, 1, 0, 0, null, null, 60);
        view.setOnLongClickListener(new LongClickListener(cell,this,bookInfo,position));
    }

    // Default-argument variant: bit 0x10 of mask drops the book list
    public static void bindItemClickWithDefaults(BaseSearchHolder holder, View view, BookInfo bookInfo, BookMallData cell,
                                                 int position, List bookInfoList, TagSpanBuilder categoryModule,
                                                 int mask, Object marker) {
        holder.bindItemClick(view, bookInfo, cell, position, (mask & 0x10) != 0 ? null : bookInfoList, null);
    }

    /**
     * Returns null by default, which makes bindItemClick fall back to its own book list.
     */
    public List<BookInfo> getSimilarBooks() {
        return null;
    }

    @Override
    public void onPageChanged(PageScene lastPage, PageScene currentPage) {

    }

    // The forms and names under which the rows call the helpers above.

    /** The row was let go of by its list. */
    public void onDetached() {
    }

    /** A long press on a book of the row: whether the row takes it, to dislike the book. */
    public boolean preHandleDislike(View root, BookInfo bookInfo, T cell, int position,
                                    Function1<? super BookInfo, Unit> onDislikeCallBack) {
        return false;
    }

    /** The row's cell was replaced by a changed one. */
    public void onCellChanged(T cell) {
    }

    /** The input query the row's shows are reported with. */
    public String getBookShowCallback() {
        // Returns "" before the first bind, when cellData is still null.
        return cellData != null ? cellData.getSearchInputQuery() : "";
    }

    @SuppressWarnings("unchecked")
    public final void bindPreDrawListenerWithDefaults(RecyclerView.ViewHolder viewHolder, BookBase data,
                                                      BookMallData cell, int position) {
        // Binds exposure with an empty input query and no category module.
        bindPreDrawListener(viewHolder, data, (T) cell, position, "", null);
    }

    @SuppressWarnings("unchecked")
    public final void bindPreDrawListener(RecyclerView.ViewHolder viewHolder, BookBase data, BookMallData cell,
                                          int position, String inputQuery) {
        bindPreDrawListener(viewHolder, data, (T) cell, position, inputQuery, null);
    }

    public static void bindPreDrawListenerWithDefaults$default(BaseSearchHolder holder, RecyclerView.ViewHolder viewHolder,
                                                               BookBase data, BookMallData cell, int position,
                                                               String inputQuery, TagSpanBuilder categoryModule,
                                                               int mask, Object marker) {
        bindPreDrawListenerWithDefaults(holder, viewHolder, data, cell, position, inputQuery, categoryModule, mask, marker);
    }

    public static void bindCover$default(BaseSearchHolder holder, BookCoverView coverView, BookInfo bookInfo,
                                         boolean isPreload, boolean showBadge, LoadOptions options, int mask,
                                         Object marker) {
        bindCover(holder, coverView, bookInfo, isPreload, showBadge, options, mask, marker);
    }

    public static void bindBookCover$default(BaseSearchHolder holder, BookCoverView coverView, BookInfo bookInfo,
                                             boolean isPreload, boolean showBadge, LoadOptions options, int mask,
                                             Object marker) {
        bindCover(holder, coverView, bookInfo, isPreload, showBadge, options, mask, marker);
    }

    public final void bindCover(BookCoverView coverView, BookInfo bookInfo, boolean isPreload) {
        // Mask 8 turns the badge off, so this form always draws the cover without a badge.
        bindCover(this, coverView, bookInfo, isPreload, false, null, 8, null);
    }

    public static void bindBookClick$default(BaseSearchHolder holder, View view, BookInfo bookInfo, BookMallData cell,
                                             int position, List bookInfoList, TagSpanBuilder categoryModule, int mask,
                                             Object marker) {
        bindItemClickWithDefaults(holder, view, bookInfo, cell, position, bookInfoList, categoryModule, mask, marker);
    }

    @SuppressWarnings("unchecked")
    public final void bindItemClick(View view, BookInfo bookInfo, BookMallData cell, int position,
                                    List<BookInfo> bookInfoList) {
        bindItemClick(view, bookInfo, (T) cell, position, bookInfoList, null);
    }

    /** A click on a book of a category tab, reported with the tab as its button. */
    @SuppressWarnings("unchecked")
    public final void bindBookItemClick(View view, BookInfo bookInfo, BookMallData cell, int position,
                                        List<BookInfo> bookInfoList, CategoryTag category) {
        // The category tab becomes the button name and ids of the click report; a null tab reports
        // no button.
        bindItemClick(view, bookInfo, (T) cell, position, bookInfoList, categoryModuleOf(category));
    }

    @SuppressWarnings("unchecked")
    public final void reportBookShow(RecyclerView.ViewHolder viewHolder, BookBase data, BookMallData cell, int position,
                                     String inputQuery, CategoryTag category) {
        bindPreDrawListener(viewHolder, data, (T) cell, position, inputQuery, categoryModuleOf(category));
    }

    /** The "more" of the row opens the url. */
    @SuppressWarnings("unchecked")
    public final void setJumpUrl(String url, BookMallData cell, View view, TagSpanBuilder categoryModule) {
        // A null view or cell binds nothing. The url is passed on as the click report source.
        if (view != null && cell != null) {
            bindCellClickListener(url, (T) cell, view, categoryModule);
        }
    }

    public final void reportCategory(boolean isClick, CategoryTag category, int rank, BookMallData cell) {
        reportCategoryButtonClick(isClick, categoryModuleOf(category), rank, cell);
    }

    public final SpannableString getHighlightText(String content, List<? extends List<Long>> highlightPosList) {
        return buildHighlightedText(content, highlightPosList);
    }

    /**
     * A null tab gives a null module, which the report helpers treat as "no button".
     */
    private static TagSpanBuilder categoryModuleOf(CategoryTag category) {
        return category == null ? null : new TagSpanBuilder(category.name, category.id, category.groupId);
    }
}
