/*
 * Drives the search results page. search$default builds a GetSearchResultPageRequest of ten items
 * from the view model's offset and searchId and runs it on an IO thread. Results go to
 * SearchResultConsumer and errors to SearchErrorConsumer, both on the main thread. A new search
 * cancels any running request and resets paging; a load-more call is dropped while a request is
 * active or once hasMore is false. buildSearchItems turns one page of cells into display rows: at
 * most one header row, an optional filter row, and dividers between cell types.
 * access$applySearchAttributes stamps search metadata onto every cell.
 */
package com.fenrivel.novel.pages.search;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.pages.search.holder.SearchCategoryAdviceHolder;
import com.fenrivel.novel.pages.search.holder.SearchCorrectQueryHolder;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;
import com.fenrivel.novel.pages.search.holder.SearchFilterTipsHolder;
import com.fenrivel.novel.pages.search.holder.SearchNoResultHolder;
import com.fenrivel.novel.pages.search.holder.SearchResultDividerHolder;
import com.fenrivel.novel.rpc.model.CorrectQueryInfo;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.GetSearchResultPageRequest;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;
import com.fenrivel.novel.rpc.model.NovelSearchScene;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.RuleValuePair;
import com.fenrivel.novel.rpc.model.SearchFilterRule;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import com.fenrivel.baselib.report.PageRecorder;
import core.app.feature.network.RpcApis;
import app.core.feature.mall.ui.card.model.BookCardItem;
import app.core.novel.bookmall.model.cell.BookMallData;
import core.app.feature.page.search.SearchErrorConsumer;
import core.app.feature.page.search.SearchResultConsumer;
import h.g0.b.d0.l.j0.SearchRepository;
import core.app.feature.page.search.data.SearchResultMapper;
import core.app.feature.time.TimeZoneManager;
import core.app.feature.trace.model.EventBuilder;
import core.app.feature.trace.model.EventType;
import core.shared.generated.outline.OutlineSupport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SearchViewModel extends ViewModel {
    /**
     * Cleared to null each time a new search starts.
     */
    public List<BookMallData> dataList;
    /**
     * Starts true and is set back to true by every new search. While false, load-more calls return
     * before any request is sent.
     */
    public boolean hasMore;
    /**
     * Holds the subscription of a new (non-load-more) search. It is disposed by the next new
     * search, and load-more calls are refused while it is active.
     */
    public Disposable historyDisposable;
    /**
     * Paging offset sent with each request; a new search sets it back to 0.
     */
    public long offset;
    /**
     * Holds the subscription of a load-more request. While it is active, further load-more calls
     * are ignored, and a new search disposes it.
     */
    public Disposable searchDisposable;
    /**
     * Sent as the request's searchId; each new search resets it to empty.
     */
    public String searchId;
    public Disposable suggestDisposable;
    public final MutableLiveData<SearchScrollItem> scrollItemLiveData = new MutableLiveData<>();
    public final StatusMutableLiveData<SearchResult> searchLiveData = new StatusMutableLiveData<>();
    public final MutableLiveData<Pair<String, PageRecorder>> openPageLiveData = new MutableLiveData<>();
    public final SearchRepository searchRepository;
    /**
     * Set to the query of every search call that gets past the guards and sends a request.
     */
    public String lastQuery;
    public String lastSearchFrom;
    public Disposable loadMoreDisposable;
    public Disposable cellChangeDisposable;

    /**
     * One result page: the rows, whether more pages exist, and an int stored as dataType (passed
     * in as page).
     */
    public final class SearchResult {
        public boolean hasMore;
        public List<? extends BookMallData> dataList;
        public int dataType;

        public SearchResult(int page, List<? extends BookMallData> items, boolean hasMore) {
            this.dataType = page;
            this.dataList = items;
            this.hasMore = hasMore;
        }

        // Bit 1 of the mask defaults page to 1, bit 4 defaults hasMore to true
        public SearchResult(int page, List items, boolean hasMore, int mask) {
            // With mask 5 both bits apply, so page becomes 1 and hasMore becomes true whatever was
            // passed; mask 0 keeps both arguments.
            int resolvedPage = (mask & 1) != 0 ? 1 : page;
            boolean resolvedHasMore = (mask & 4) != 0 ? true : hasMore;
            this.dataType = resolvedPage;
            this.dataList = items;
            this.hasMore = resolvedHasMore;
        }
    }

    /**
     * searchId and the last-query values start empty rather than null. hasMore starts true so the
     * first load-more is not refused.
     */
    public SearchViewModel() {
        SearchRepository instance = SearchRepository.INSTANCE;
        this.searchRepository = SearchRepository.getInstance();
        this.searchId = "";
        this.hasMore = true;
        this.lastQuery = "";
        this.lastSearchFrom = "";
    }

    /**
     * Mutates items in place, prepending header rows and possibly inserting a filter row, then
     * returns a new list with divider rows added. previousItems null marks the first page, which
     * alone gets the no-result check and the filter row. A later page gets only a divider at its
     * join with previousItems. pageRecorder.params may receive update_status and filter_name.
     */
    public final List<BookMallData> buildSearchItems(String query, List<? extends BookMallData> previousItems, List<BookMallData> items, GetSearchPageResData searchPageResData, SearchCreationStatuesFilterHolder.FilterData filterData, PageRecorder pageRecorder, NovelCreationStatus creationStatus) {
        boolean showFeedback = searchPageResData != null ? searchPageResData.showSearchFeedback : false;
        NovelCreationStatus selectedStatus = null;
        CorrectQueryInfo correctQueryInfo = searchPageResData != null ? searchPageResData.correctQueryInfo : null;
        List<SearchFilterRule> searchFilter = searchPageResData != null ? searchPageResData.searchFilter : null;
        boolean noResult = false;
        // On the first page the search counts as having no result unless some cell has one of the
        // five book or category result types.
        if (previousItems == null) {
            noResult = true;
            for (BookMallData bookMallData : items) {
                if (bookMallData.getCellType() == NovelShowType.WD_SEARCH_BOOK.getValue() || bookMallData.getCellType() == NovelShowType.WD_SEARCH_CATEGORY.getValue() || bookMallData.getCellType() == NovelShowType.WD_HORIZONTAL.getValue() || bookMallData.getCellType() == NovelShowType.WD_SEARCH_SIMILAR_BOOK.getValue() || bookMallData.getCellType() == NovelShowType.WD_HORIZONTAL_WTIH_CATEGORY.getValue()) {
                    noResult = false;
                    break;
                }
            }
        }
        boolean corrected = false;
        // A correction row is added only when correctedQuery is non-empty and the corrected flag
        // is set. Once added, it blocks every later header below.
        if (correctQueryInfo != null) {
            String correctedQuery = correctQueryInfo.correctedQuery;
            if (correctedQuery != null) {
                if (!((correctedQuery.length() > 0) && correctQueryInfo.corrected)) {
                    correctedQuery = null;
                }
                if (correctedQuery != null) {
                    items.add(0, new SearchCorrectQueryHolder.CorrectQueryData(query, correctedQuery));
                    corrected = true;
                }
            }
        }
        if (searchPageResData != null) {
            String categoryAdvice = searchPageResData.categoryAdvice;
            // Category advice is shown only when there is no correction. It also turns off the
            // feedback tips and the no-result row.
            if (categoryAdvice != null && (categoryAdvice.length() > 0) && !corrected) {
                items.add(0, new SearchCategoryAdviceHolder.AdviceData(query, categoryAdvice));
                showFeedback = false;
                noResult = false;
            }
        }
        // Tips need feedback requested, no correction and the flavor config switch. When nothing
        // matched, a content-style tips row stands in for the no-result row; otherwise a
        // header-style row is used. In both cases the no-result event is logged with reason "age".
        if (showFeedback && !corrected) {
            if (IDistributionFlavorConfig.Companion.instance.isSearchFilterTipsEnable()) {
                SearchFilterTipsHolder.TipsData tipsData;
                if (noResult) {
                    tipsData = new SearchFilterTipsHolder.TipsContentData();
                } else {
                    tipsData = new SearchFilterTipsHolder.TipsHeaderData();
                }
                tipsData.text = query;
                items.add(0, tipsData);
                EventParams eventParams = new EventParams();
                eventParams.put("input_query", query);
                eventParams.putNullable("no_result_reason", "age");
                EventReporter.onEvent("search_no_result", eventParams);
                noResult = false;
            }
        }
        // Reached only when no other header was added, so each call prepends at most one of the
        // correction, advice, tips or no-result rows.
        if (noResult && !corrected) {
            items.add(0, new SearchNoResultHolder.NoResultData());
            EventParams eventParams2 = new EventParams();
            eventParams2.put("input_query", query);
            eventParams2.putNullable("no_result_reason", null);
            EventReporter.onEvent("search_no_result", eventParams2);
        }
        // Runs only on the first page and only when the server sent at least one filter rule; only
        // the first rule is used.
        if (previousItems == null && searchFilter != null && !searchFilter.isEmpty()) {
            Iterator<BookMallData> iterator = items.iterator();
            int index = 0;
            int filterIndex = -1;
            int cellType = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only after int overflow, and in that case the Kotlin helper
                // throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                BookMallData bookMallData2 = (BookMallData) next;
                // Records the position and cell type of the first BookCardItem; later cards do not
                // change them.
                if (filterIndex < 0 && (bookMallData2 instanceof BookCardItem)) {
                    cellType = bookMallData2.getCellType();
                    filterIndex = index;
                }
                index = nextIndex;
            }
            List<RuleValuePair> ruleValues = searchFilter.get(0).ruleValues;
            // The server's long selection index is narrowed to int here.
            int selectedIndex = (int) searchFilter.get(0).selectedRuleIndex;
            IDistributionFlavorConfig flavorConfig = IDistributionFlavorConfig.Companion.instance;
            // With the filter feature on and no creation status from the caller, the
            // server-selected rule decides update_status. An out-of-range index makes getOrNull
            // return null, which gives "all". For example, a selected rule whose creationStatus is
            // End records "completed".
            if (flavorConfig.isSearchFilterEnable() && creationStatus == null) {
                RuleValuePair ruleValuePair = CollectionsKt.getOrNull(ruleValues, selectedIndex);
                if (ruleValuePair != null) {
                    selectedStatus = ruleValuePair.creationStatus;
                }
                String updateStatus;
                if (selectedStatus == null) {
                    updateStatus = "all";
                } else {
                    switch (selectedStatus) {
                        case End:
                            updateStatus = "completed";
                            break;
                        case Loading:
                            updateStatus = "ongoing";
                            break;
                        case TodayUpdate:
                            updateStatus = "daily_updates";
                            break;
                        default:
                            updateStatus = "all";
                            break;
                    }
                }
                pageRecorder.params.put("update_status", updateStatus);
            }
            // The inline filter row is added only when the search filter feature is off; the size
            // check keeps selectedIndex below ruleValues.size() for the get below.
            if (filterIndex >= 0 && ruleValues.size() > selectedIndex && !flavorConfig.isSearchFilterEnable()) {
                SearchCreationStatuesFilterHolder.FilterData filter;
                if (filterData == null) {
                    filter = new SearchCreationStatuesFilterHolder.FilterData(query, ruleValues, selectedIndex, null, false, false, 56);
                } else {
                    filter = filterData;
                }
                // Giving the filter row the card's cell type means the divider pass below sees no
                // type change between the filter and the card after it.
                filter.setCellType(cellType);
                filter.showTop = false;
                filter.showBottom = false;
                // Inserted at the first card's position, which pushes that card down one place.
                items.add(filterIndex, filter);
                // A view over items from the start through the filter row itself, not a copy.
                List<BookMallData> listSubList = items.subList(0, filterIndex + 1);
                filter.dataList = listSubList;
                String value = ruleValues.get(selectedIndex).value;
                pageRecorder.params.put("filter_name", value);
            }
        }
        // For example, on a first page with cell types A, A, B the output is A, A, divider, B. A
        // type change right after a tips or correction row gets no divider.
        ArrayList arrayList = new ArrayList();
        Iterator<BookMallData> it2 = items.iterator();
        int position = 0;
        while (it2.hasNext()) {
            int nextPosition = position + 1;
            BookMallData next2 = it2.next();
            // On a later page, a divider separates the two pages when the last previous cell and
            // the first new cell differ in type.
            if (position == 0 && previousItems != null && previousItems.get(CollectionsKt.getLastIndex(previousItems)).getCellType() != items.get(0).getCellType()) {
                arrayList.add(new SearchResultDividerHolder.DividerItem());
            }
            if (position > 0 && items.get(position - 1).getCellType() != items.get(position).getCellType() && !(items.get(position - 1) instanceof SearchFilterTipsHolder.TipsData) && !(items.get(position - 1) instanceof SearchCorrectQueryHolder.CorrectQueryData)) {
                arrayList.add(new SearchResultDividerHolder.DividerItem());
            }
            arrayList.add(items.get(position));
            position = nextPosition;
        }
        return arrayList;
    }

    public static void search$default(SearchViewModel searchViewModel, String query, String searchFrom, String searchSourceId, int searchType, boolean loadMore, PageRecorder pageRecorder, boolean cancelCategoryEnhance, SearchCreationStatuesFilterHolder.FilterData filterData, NovelCreationStatus novelCreationStatus, int mask) {
        // Mask bits 64, 128 and 256 fall back to no category-enhance cancel, no filter data and no
        // creation status; no other mask bit is read here.
        boolean cancelEnhance = (mask & 64) != 0 ? false : cancelCategoryEnhance;
        SearchCreationStatuesFilterHolder.FilterData filterData2 = (mask & 128) != 0 ? null : filterData;
        NovelCreationStatus creationStatus = (mask & 256) != 0 ? null : novelCreationStatus;
        // A load-more is dropped while either stored subscription is still active, so no second
        // page request is sent while one is running.
        if (loadMore) {
            Disposable disposable = searchViewModel.searchDisposable;
            if ((disposable == null || disposable.isDisposed()) ? false : true) {
                return;
            }
            Disposable disposable2 = searchViewModel.historyDisposable;
            if ((disposable2 == null || disposable2.isDisposed()) ? false : true) {
                return;
            }
        } else {
            // A new search disposes both running requests, so results from an older query are no
            // longer delivered to the consumers.
            Disposable[] disposables = {searchViewModel.historyDisposable, searchViewModel.searchDisposable};
            for (int index = 0; index < 2; index++) {
                Disposable disposable3 = disposables[index];
                if (disposable3 != null && !disposable3.isDisposed()) {
                    disposable3.dispose();
                }
            }
        }
        // With the filter feature on, update_status comes from the caller's creation status, where
        // null means "all".
        if (IDistributionFlavorConfig.Companion.instance.isSearchFilterEnable()) {
            String updateStatus;
            if (creationStatus == null) {
                updateStatus = "all";
            } else {
                switch (creationStatus) {
                    case End:
                        updateStatus = "completed";
                        break;
                    case Loading:
                        updateStatus = "ongoing";
                        break;
                    case TodayUpdate:
                        updateStatus = "daily_updates";
                        break;
                    default:
                        updateStatus = "all";
                        break;
                }
            }
            pageRecorder.addParam("update_status", updateStatus);
        }
        // A new search restarts paging at offset 0 with an empty searchId. A load-more keeps both,
        // and stops here once hasMore is false.
        if (!loadMore) {
            searchViewModel.offset = 0L;
            searchViewModel.searchId = "";
            searchViewModel.hasMore = true;
            searchViewModel.dataList = null;
        } else if (!searchViewModel.hasMore) {
            return;
        }
        searchViewModel.lastQuery = query;
        EventType eventType = EventType.SEARCH_BOOK;
        // The event gets an elapsedRealtime timestamp and is handed to both consumers along with
        // the request.
        EventBuilder eventBuilder = OutlineSupport.newEventBuilder(eventType, "scene", eventType, "scene", null);
        eventBuilder.type = eventType.getType();
        eventBuilder.description = eventType.getDes();
        eventBuilder.extra = null;
        eventBuilder.timestamp = SystemClock.elapsedRealtime();
        // Read from pageRecorder, where buildSearchItems writes it. An empty value means no
        // bookStatus is sent.
        String filterName = pageRecorder.getParam("filter_name", "");
        SearchRepository searchRepository = searchViewModel.searchRepository;
        long offset = searchViewModel.offset;
        String searchId = searchViewModel.searchId;
        GetSearchResultPageRequest getSearchResultPageRequest = new GetSearchResultPageRequest();
        getSearchResultPageRequest.query = query;
        getSearchResultPageRequest.offset = offset;
        // Page size of ten cells.
        getSearchResultPageRequest.limit = 10L;
        TimeZoneManager timeZoneManager = TimeZoneManager.INSTANCE;
        getSearchResultPageRequest.timeZone = TimeZoneManager.getInstance().getTimeZone();
        getSearchResultPageRequest.cancelSearchCategoryEnhance = cancelEnhance;
        if (creationStatus != null) {
            getSearchResultPageRequest.filterCreationStatus = creationStatus;
        }
        if (!(filterName == null || filterName.length() == 0)) {
            getSearchResultPageRequest.bookStatus = filterName;
        }
        // Optional fields are set only when present; otherwise the request keeps its defaults.
        if (searchId != null) {
            getSearchResultPageRequest.searchId = searchId;
        }
        if (searchSourceId != null) {
            getSearchResultPageRequest.searchSourceId = searchSourceId;
        }
        // The mapper gets the loadMore flag, the repository and the query, and runs on the IO
        // thread. The consumers receive results on the main thread.
        Observable mapFunction = RpcApis.bookApi().getSearchResultPage(getSearchResultPageRequest).map(new SearchResultMapper<>(loadMore, searchRepository, query));
        Disposable consumer = mapFunction.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchResultConsumer(eventBuilder, filterName, pageRecorder, searchViewModel, loadMore, query, filterData2, creationStatus, searchSourceId, searchFrom, searchType), new SearchErrorConsumer(eventBuilder, loadMore, searchViewModel, filterData2));
        // Stored so the guards at the top of the next call can wait on it or dispose it.
        if (loadMore) {
            searchViewModel.searchDisposable = consumer;
        } else {
            searchViewModel.historyDisposable = consumer;
        }
    }

    /**
     * Writes the same query, attached info, source id, search id, query types, creation status,
     * entry source and scene onto every cell in items. An empty list leaves nothing changed.
     */
    public static final void access$applySearchAttributes(SearchViewModel searchViewModel, List items, String inputQuery, String attachedInfo, String srcId, String searchId, List queryTypes, String creationStatus, NovelSearchScene novelSearchScene, String enterFrom) {
        Iterator it = items.iterator();
        while (it.hasNext()) {
            BookMallData bookMallData = (BookMallData) it.next();
            bookMallData.setSearchInputQuery(inputQuery);
            bookMallData.setSearchAttachedInfo(attachedInfo);
            bookMallData.setSearchSrcId(srcId);
            bookMallData.setSearchId(searchId);
            bookMallData.setSearchQueryTypes(queryTypes);
            bookMallData.setQueryTypeCreationStatus(creationStatus);
            bookMallData.setSearchEnterFrom(enterFrom);
            bookMallData.setSearchScene(novelSearchScene);
        }
    }
}
