/*
 * Turns one successful results page into list rows and publishes them. Rows are parsed from the
 * page's cells with ranks continuing from the view model's offset, stamped with this search's
 * attributes, then merged with the page's extra rows by buildSearchItems. After that the view
 * model's paging fields and accumulated dataList are updated, the trace event is finished as a
 * success, and a SUCCESS resource carries only the new items.
 */
package core.app.feature.page.search;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.NovelCreationStatus;

import java.util.ArrayList;
import java.util.List;

import app.core.novel.bookmall.model.cell.BookMallData;
import core.app.feature.trace.model.EventBuilder;
import h.g0.a.e.h.Resource;
import io.reactivex.functions.Consumer;

/**
 * A page of results: its cells become rows stamped with this search, the rows the page adds
 * (correction, advice, filter, no-result, dividers) are put in, paging moves on, a first page's
 * word goes into the history, and the page is handed on (3 a first page, 4 a further one).
 */
public final class SearchResultConsumer implements Consumer<GetSearchPageResData> {
    public final EventBuilder eventBuilder;
    public final String filterName;
    public final PageRecorder pageRecorder;
    public final SearchViewModel model;
    public final boolean loadMore;
    public final String query;
    public final SearchCreationStatuesFilterHolder.FilterData filterData;
    public final NovelCreationStatus creationStatus;
    public final String searchSourceId;
    public final String searchFrom;
    public final int searchType;

    public SearchResultConsumer(EventBuilder eventBuilder, String filterName, PageRecorder pageRecorder,
            SearchViewModel model, boolean loadMore, String query, SearchCreationStatuesFilterHolder.FilterData filterData,
            NovelCreationStatus creationStatus, String searchSourceId, String searchFrom, int searchType) {
        this.eventBuilder = eventBuilder;
        this.filterName = filterName;
        this.pageRecorder = pageRecorder;
        this.model = model;
        this.loadMore = loadMore;
        this.query = query;
        this.filterData = filterData;
        this.creationStatus = creationStatus;
        this.searchSourceId = searchSourceId;
        this.searchFrom = searchFrom;
        this.searchType = searchType;
    }

    @Override
    public void accept(GetSearchPageResData data) {
        // Old rows are used only when loading more, so a new search replaces the list rather than
        // extending it.
        List<BookMallData> previous = loadMore ? model.dataList : null;
        // Ranks carry on where the last page stopped: with offset 20 the parser gets 20 as its
        // start rank, and a first page gets 0.
        int rankStart = previous == null ? 0 : (int) model.offset;
        List<BookMallData> rows = model.searchRepository.parseResultCells(data.cells, query, data.searchScene, rankStart);
        // Stamps the parsed rows with this search's query, ids, scene and source, plus the
        // creation status as a name such as "completed".
        SearchViewModel.access$applySearchAttributes(model, rows, query, data.searchAttachedInfo, searchSourceId,
                data.searchId, data.queryTypes, statusName(creationStatus), data.searchScene, searchFrom);
        // Gets the rows this page adds, with the rows already listed passed in as previous, which
        // is null for a first page.
        List<BookMallData> items = model.buildSearchItems(query, previous, rows, data, filterData, pageRecorder,
                creationStatus);
        // Paging state comes straight from the server's reply, and the next load-more reads this
        // offset as its rank start.
        model.offset = data.nextOffset;
        model.hasMore = data.hasMore;
        model.searchId = data.searchId;
        // A new list is built instead of adding to previous, so the list object the view model
        // held before is left unchanged.
        List<BookMallData> all = new ArrayList<>(previous != null ? previous : new ArrayList<>());
        all.addAll(items);
        model.dataList = all;
        // Further pages of the same query do not add it to the history again.
        if (!loadMore) {
            model.searchRepository.addRecord(query);
        }
        eventBuilder.finish(true, filterName);
        // The resource carries just this page's items and whether more exist, not the whole list
        // kept in dataList.
        model.searchLiveData.setValue(new Resource<>(Resource.Status.SUCCESS,
                model.new SearchResult(loadMore ? 4 : 3, items, data.hasMore), null, null));
    }

    /**
     * Maps the creation status filter to its report name; null or any unlisted status gives "all".
     */
    static String statusName(NovelCreationStatus status) {
        if (status == NovelCreationStatus.End) {
            return "completed";
        } else if (status == NovelCreationStatus.Loading) {
            return "ongoing";
        } else if (status == NovelCreationStatus.TodayUpdate) {
            return "daily_updates";
        }
        return "all";
    }
}
