/*
 * Turns clicks on the search page into navigation and reports. The static open methods hand a link
 * or a book to the app router's shared instance, and reportClick sends a "click_search_result"
 * event. The router gets the context, the link or book id, the recorder and, for a book, the
 * index, genre and list.
 */
package app.novel.biz.pages.search.report;

import android.content.Context;

import com.fenrivel.baselib.report.PageRecorder;

import java.util.List;

import app.core.novel.bookmall.model.cell.BookMallData;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.core.biz.mall.model.book.BookInfo;

/**
 * What the search page opens and reports on a click: a page by its link, a book's detail page.
 * The pages are opened by the app's router (app.core.novel.helper.BookReportHelper).
 */
public final class BookReportHelper {
    public static final BookReportHelper INSTANCE = new BookReportHelper();

    private BookReportHelper() {
    }

    /**
     * Looks up the router's shared instance on each call.
     */
    private static app.core.novel.helper.BookReportHelper router() {
        return app.core.novel.helper.BookReportHelper.INSTANCE;
    }

    /** Opens the link with the recorder's fields; the trailing arguments are the call's defaults. */
    public static boolean openPage$default(BookReportHelper helper, Context context, String url, PageRecorder recorder,
            Object extra, boolean newTask, int mask) {
        return router().openUrl(context, url, recorder);
    }

    /** A click on a cell's "more": opens its link. */
    public static boolean reportClick(BookReportHelper helper, Context context, String url, PageRecorder recorder,
            Object extra, boolean newTask, int mask) {
        // Opens the link the same way openPage$default does and returns the router's answer.
        return router().openUrl(context, url, recorder);
    }

    /** A click on a book: opens its detail page, with the list it was in. */
    public static boolean reportBookClick(BookReportHelper helper, Context context, String bookId, PageRecorder recorder,
            Object a, int index, int b, boolean c, int genre, Object d, Object e, boolean f, List<BookInfo> list,
            Object g, Object h, Object i, Object j, Object k, Object l, int mask) {
        // Opens the detail page with "search" as the source and passes the index, genre and list
        // through.
        return router().openBook(context, bookId, recorder, "search", index, genre, list);
    }

    /** Reports a click on an area of a result book card. */
    public static void reportClick(BookInfo book, String searchType, int rank, BookMallData cell, EventParams params,
            String extra) {
        // When the caller gives params they are reused, so the keys below are added to that same
        // object; null params start a fresh one.
        EventParams event = params != null ? params : new EventParams();
        event.put("book_id", book.bookId);
        event.put("type", searchType);
        event.put("rank", rank);
        event.put("module_name", "search_result");
        // Without a cell the event has no input query and no search id.
        if (cell != null) {
            event.put("input_query", cell.getSearchInputQuery());
            event.put("search_id", cell.getSearchId());
        }
        EventReporter.report("click_search_result", event);
    }
}
