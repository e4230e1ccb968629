/*
 * A single shared instance sends one "show_book" event for each shown book of the history card,
 * built from the page recorder's fields plus the book id, search type and rank.
 */
package app.novel.biz.pages.search;

import com.fenrivel.baselib.report.PageRecorder;

import app.common.view.ext.ViewUtils;
import app.core.novel.bookmall.model.cell.BookMallData;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import shared.core.biz.mall.model.book.BookInfo;

/** Reports a book of the search history card as shown. */
public final class BookExposureReporter {
    public static final BookExposureReporter INSTANCE = new BookExposureReporter();

    private BookExposureReporter() {
    }

    public void reportExposure(BookInfo book, String searchType, int rank, BookMallData cell, PageRecorder recorder,
            String extra) {
        EventParams params = ViewUtils.toEventParams(recorder);
        // The book is read without a null check, so a null book throws before anything is
        // reported.
        params.put("book_id", book.bookId);
        params.put("type", searchType);
        params.put("rank", rank);
        EventReporter.report("show_book", params);
    }
}
