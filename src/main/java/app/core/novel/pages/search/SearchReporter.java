/*
 * Sends search-page events through EventReporter. Book shows and result clicks share one parameter
 * builder; hot word shows build their own from the recorder alone.
 */
package app.core.novel.pages.search;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.rpc.model.HotSearchData;

import app.common.view.ext.ViewUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.novel.main.pages.report.search.args.TagSpanBuilder;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.core.biz.mall.model.book.BookInfo;

/** Reports shows and clicks of the search page's books and hot words. */
public final class SearchReporter {
    public static final SearchReporter INSTANCE = new SearchReporter();

    private SearchReporter() {
    }

    /**
     * Starts from the recorder's params via ViewUtils.toEventParams, passing the names filter_name
     * and history_rank, then adds the book fields. The cell fields and the category module's
     * button name are added only when those objects are non-null.
     */
    private static EventParams bookParams(BookInfo book, String inputQuery, int rank, BookMallData cell,
            PageRecorder recorder, TagSpanBuilder categoryModule) {
        EventParams params = ViewUtils.toEventParams(recorder, "filter_name", "history_rank");
        params.put("module_name", "search_result");
        params.put("book_id", book.bookId);
        params.put("rank", rank);
        params.put("genre", book.genre);
        params.put("input_query", inputQuery);
        // Without a cell, search_id and card_id are left out rather than sent as null.
        if (cell != null) {
            params.put("search_id", cell.getSearchId());
            params.put("card_id", cell.getCellId());
        }
        if (categoryModule != null) {
            params.put("button_name", categoryModule.buttonName);
        }
        return params;
    }

    public void reportBookShow(BookInfo book, String inputQuery, int rank, BookMallData cell, PageRecorder recorder,
            TagSpanBuilder categoryModule) {
        // A show reports the input query the caller passes in.
        EventReporter.report("show_book", bookParams(book, inputQuery, rank, cell, recorder, categoryModule));
    }

    public void reportCellClick(BookInfo book, String searchType, int rank, BookMallData cell, PageRecorder recorder,
            TagSpanBuilder categoryModule) {
        // A click takes its input query from the cell, not from the caller, and sends null when
        // there is no cell.
        EventParams params = bookParams(book, cell != null ? cell.getSearchInputQuery() : null, rank, cell, recorder,
                categoryModule);
        // type is added after the shared fields and carries the caller's search type.
        params.put("type", searchType);
        EventReporter.report("click_search_result", params);
    }

    /** A hot word shown: type 1 a trending word, 8 a word of the special list. */
    public void reportHotWordShow(HotSearchData word, int rank, int type, PageRecorder recorder) {
        EventParams params = ViewUtils.toEventParams(recorder);
        // A null word is still reported, with hot_word null and no search_source_id.
        params.put("hot_word", word != null ? word.data : null);
        params.put("rank", rank);
        params.put("type", type);
        if (word != null && word.searchInfo != null) {
            params.put("search_source_id", word.searchInfo.searchSourceId);
        }
        EventReporter.report("show_hot_search_word", params);
    }
}
