/*
 * One shared instance serves the search page. The front page call blocks and keeps its cells in
 * frontPageCache until clearCache, which ClearCacheEmitter calls; FrontPageEmitter then fetches
 * the cells and FrontPageZipper turns them into rows through buildFrontPage. History lives in
 * SearchRecordStore and feeds both the chip row and the history scene. parseResultCells maps
 * result cells to rows, splits book cells into one row per book through singleBookCell, and
 * numbers them across pages from rankStart.
 */
package h.g0.b.d0.l.j0;

import com.fenrivel.novel.pages.search.history.HistoryFlowHolder;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ApiErrorCode;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetSearchFrontPageRequest;
import com.fenrivel.novel.rpc.model.GetSearchFrontPageResponse;
import com.fenrivel.novel.rpc.model.HotSearchData;
import com.fenrivel.novel.rpc.model.NovelSearchScene;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.base.rpc.error.ErrorCodeException;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.biz.pages.search.item.RecordItem;
import app.novel.biz.pages.search.record.SearchRecordStore;
import app.novel.biz.storage.entity.SearchRecord;
import core.app.feature.network.RpcApis;
import core.app.feature.time.TimeZoneManager;
import io.reactivex.Observable;
import lib.novel.biz.pages.search.api.SearchScrollApi;

/**
 * Where the search page gets its data: the bar's scroll words and the front page from the server,
 * the history from the device, and the rows that the server's cells become.
 */
public final class SearchRepository {
    /**
     * Built when the class loads. getInstance returns it, and the private constructor allows no
     * other instance.
     */
    public static final SearchRepository INSTANCE = new SearchRepository();

    /** The front page cells last got from the server; cleared when the default page is built again. */
    public volatile List<CellViewData> frontPageCache;

    private SearchRepository() {
    }

    public static SearchRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Passes lastTime straight to SearchScrollApi, with no caching or checks here.
     */
    public Observable<SearchScrollItem> fetchScrollData(long lastTime) {
        return SearchScrollApi.getInstance().fetchScrollData(lastTime);
    }

    /**
     * Only unsets the cache; the next requestFrontPage asks the server again.
     */
    public void clearCache() {
        frontPageCache = null;
    }

    /** The front page cells from the server (blocking); kept until the cache is cleared. */
    public List<CellViewData> requestFrontPage() {
        // Read once into a local, so a clearCache on another thread between the null check and the
        // return cannot turn the result null.
        List<CellViewData> cached = frontPageCache;
        if (cached != null) {
            return cached;
        }
        GetSearchFrontPageRequest request = new GetSearchFrontPageRequest();
        request.timeZone = TimeZoneManager.getInstance().getTimeZone();
        // blockingFirst holds the calling thread until the first answer arrives and rethrows a
        // stream error as an exception.
        GetSearchFrontPageResponse response = RpcApis.bookApi().getSearchFrontPage(request).blockingFirst();
        // A null code with data passes. A non-SUCCESS code or missing data throws
        // ErrorCodeException, with code -1 when none was sent, and nothing is cached.
        if (response.code != null && response.code != ApiErrorCode.SUCCESS || response.data == null) {
            throw new ErrorCodeException(response.code != null ? response.code.getValue() : -1, response.message);
        }
        // Null cells become an empty list, and that list is cached too, so a front page with no
        // cells is not requested again until clearCache.
        List<CellViewData> cells = response.data.cells != null ? response.data.cells : new ArrayList<>();
        frontPageCache = cells;
        return cells;
    }

    public List<SearchRecord> getHistoryRecords() {
        return SearchRecordStore.getInstance().getRecords();
    }

    public void addRecord(String word) {
        SearchRecordStore.getInstance().addRecord(word);
    }

    /** The default page: the history chips (when there is history), then the server's cells. */
    public List<BookMallData> buildFrontPage(List<CellViewData> cells) {
        // History chips come first. With records present and cells [hot words, rank list], the
        // rows are HistoryModel, HotTrendingData, HotRankData.
        List<BookMallData> rows = new ArrayList<>();
        List<SearchRecord> records = getHistoryRecords();
        // With no history there is no chip row, and the rows start with the first shown cell.
        if (!records.isEmpty()) {
            rows.add(new HistoryFlowHolder.HistoryModel(records));
        }
        // A null cells list would throw NullPointerException here; FrontPageEmitter never passes
        // null.
        for (CellViewData cell : cells) {
            NovelShowType type = cell.showType;
            // Each hot-word cell becomes one row holding every word wrapped in HotWordData. A null
            // word list gives the row an empty list.
            if (type == NovelShowType.WD_HOT_SEARCH_WORD) {
                HotTrendingHolder.HotTrendingData data = new HotTrendingHolder.HotTrendingData(cell);
                List<HotTrendingHolder.HotWordData> words = new ArrayList<>();
                if (cell.hotSearchWord != null) {
                    for (HotSearchData word : cell.hotSearchWord) {
                        HotTrendingHolder.HotWordData wordData = new HotTrendingHolder.HotWordData();
                        wordData.setHotSearchData(word);
                        words.add(wordData);
                    }
                }
                data.setHotWords(words);
                rows.add(data);
            } else if (type == NovelShowType.WD_RANKLIST) {
                rows.add(new SearchHotRankHolder.HotRankData(cell));
            } else if (type == NovelShowType.WD_SEARCH_CATEGORY || type == NovelShowType.WD_HORIZONTAL) {
                rows.add(new SearchHorizonListItemHolder.HorizonCellData(cell));
            }
        }
        return rows;
    }

    /** The history list of the history scene: every searched word, newest first. */
    public HistoryHolder.HistoryData buildHistory() {
        // Every record goes into records, in the store's order, and into recordsByKey, mapped to
        // its RecordItem. With no history both stay empty.
        HistoryHolder.HistoryData data = new HistoryHolder.EmptyHistoryData();
        for (SearchRecord record : getHistoryRecords()) {
            data.records.add(record);
            data.recordsByKey.put(record, new RecordItem(record));
        }
        return data;
    }

    /**
     * The rows of result cells: a book cell gives a row per book (ranked from rankStart, a named
     * one-to-many cell a title row first), a list cell one row; other cells are not shown.
     */
    public List<BookMallData> parseResultCells(List<CellViewData> cells, String query, NovelSearchScene scene,
            int rankStart) {
        // A null or empty cells list gives no rows.
        List<BookMallData> rows = new ArrayList<>();
        if (cells == null) {
            return rows;
        }
        // rank counts books across calls. The caller passes the count already shown, so a page
        // with rankStart 10 numbers its first book 10.
        int rank = rankStart;
        for (CellViewData cell : cells) {
            NovelShowType type = cell.showType;
            if (type == NovelShowType.WD_SEARCH_BOOK || type == NovelShowType.WD_ONE_N) {
                // A named one-to-many cell gets a title row only while no book has been ranked in
                // this call. Cells [book cell with 2 books, named one-to-many cell] at rankStart 0
                // give no title, because rank is 2 by then.
                if (type == NovelShowType.WD_ONE_N && cell.name != null && !cell.name.isEmpty() && rank == rankStart) {
                    rows.add(new SearchInfiniteHeaderHolder.HeaderCellData(cell));
                }
                // A null books list counts as empty, so the cell adds at most its title row and
                // rank does not move.
                List<ApiBookInfo> books = cell.books != null ? cell.books : Collections.emptyList();
                for (ApiBookInfo book : books) {
                    // Each row gets its own single-book copy, so its holder sees one book while
                    // the cell's other fields carry over.
                    CellViewData single = singleBookCell(cell, book);
                    SearchInfiniteBookHolder.BookListData row;
                    // Only the book at overall rank 0 of a plain book cell in the exact-match
                    // scene becomes the variant B row. With rankStart above 0 this never happens.
                    if (rank == 0 && scene == NovelSearchScene.ExactlyMatchBook && type == NovelShowType.WD_SEARCH_BOOK) {
                        row = null;
                        SearchInfiniteBookV2Holder.BookDataVariantB exact = new SearchInfiniteBookV2Holder.BookDataVariantB(single);
                        exact.rank = rank;
                        exact.offset = (int) cell.nextOffset;
                        rows.add(exact);
                    } else {
                        row = new SearchInfiniteBookHolder.BookCellData(single);
                    }
                    // row is null only on the variant B path, which has already added its own row.
                    if (row != null) {
                        row.rank = rank;
                        // Every book row of a cell carries that cell's nextOffset.
                        row.offset = (int) cell.nextOffset;
                        rows.add(row);
                    }
                    // rank rises once per book, whatever row type the book got; title rows do not
                    // count.
                    rank++;
                }
            } else if (type == NovelShowType.WD_HORIZONTAL || type == NovelShowType.WD_SEARCH_SIMILAR_BOOK
                    || type == NovelShowType.WD_SEARCH_CATEGORY) {
                // Horizontal, similar-book and category cells each give one row, carrying the
                // query, the cell's subtitle and its search highlight.
                SearchHorizonListItemHolder.HorizonCellData row = new SearchHorizonListItemHolder.HorizonCellData(cell);
                row.query = query;
                row.subtitle = cell.subTitle;
                row.setSearchHighlight(cell);
                rows.add(row);
            } else if (type == NovelShowType.WD_HORIZONTAL_WTIH_CATEGORY) {
                // This row takes the cell's tags, and the query as inputQuery; subtitle and
                // highlight are not set here.
                SearchCategoryHorizonListItemHolder.HorizonItemData row =
                        new SearchCategoryHorizonListItemHolder.HorizonItemData(cell.tags, cell);
                row.inputQuery = query;
                rows.add(row);
            }
        }
        return rows;
    }

    /** A copy of the cell that holds only the one book. */
    private static CellViewData singleBookCell(CellViewData cell, ApiBookInfo book) {
        // Only the fields set below are copied. Every other field keeps the default of a new
        // CellViewData.
        CellViewData single = new CellViewData();
        single.id = cell.id;
        single.name = cell.name;
        single.showType = cell.showType;
        single.cellType = cell.cellType;
        single.url = cell.url;
        single.englishName = cell.englishName;
        single.operationType = cell.operationType;
        single.nextOffset = cell.nextOffset;
        single.hasMore = cell.hasMore;
        single.searchHighLight = cell.searchHighLight;
        // A new mutable list, so changing one row's books leaves the source cell's list untouched.
        single.books = new ArrayList<>(Collections.singletonList(book));
        return single;
    }
}
