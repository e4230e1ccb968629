/*
 * Builds EventParams for each detail-page event and hands them to the library EventReporter as
 * "click_detail", "show_detail", "add_bookshelf" or "stay_detail". Show and shelf events start
 * from the map the page's intent carries under "enter_from", clicks start from an optional extra
 * map, and stay events carry only the status fields.
 */
package core.novel.biz.detail.page;

import android.content.Intent;

import com.fenrivel.novel.pages.detail.contract.ReportService;

import java.io.Serializable;
import java.util.Map;

import core.novel.biz.detail.page.contract.IEventReporter;
import lib.novel.base.event.EventParams;

/** Reports what happens on a detail page: its books shown, clicks, and shelf additions. */
public final class EventReporter implements IEventReporter, ReportService {
    @Override
    public void report(String bookId, boolean isInterFeed, String clickedContent, EventParams extra) {
        EventParams params = new EventParams();
        if (extra != null) {
            // Extra goes in first, so the book id, feed flag and clicked content written next
            // replace any of the same keys it holds.
            params.putAll(extra);
        }
        params.put("book_id", bookId);
        params.put("is_inter_feed", isInterFeed ? "1" : "0");
        params.put("clicked_content", clickedContent);
        lib.novel.base.report.EventReporter.report("click_detail", params);
    }

    @Override
    public void reportClick(String bookId, boolean isInterFeed, String clickedContent) {
        report(bookId, isInterFeed, clickedContent, null);
    }

    @Override
    public void reportExpand(String bookId, boolean isInterFeed, String clickedContent) {
        // Expands are sent as the same "click_detail" event with the same fields as clicks, so
        // only clickedContent tells them apart.
        report(bookId, isInterFeed, clickedContent, null);
    }

    /** The detail page showed a book; rank is its one-based place in the list. */
    public void reportBookShow(Intent intent, String bookId, String rank, String interFeed, String bookStatus, boolean isTrending) {
        EventParams params = enterFrom(intent);
        params.put("book_id", bookId);
        params.put("rank", rank);
        params.put("is_inter_feed", interFeed);
        params.put("book_status", bookStatus);
        // Booleans go out as "1" or "0", matching the feed flag in click events.
        params.put("is_trending", isTrending ? "1" : "0");
        lib.novel.base.report.EventReporter.report("show_detail", params);
    }

    public void reportClick(String bookId, boolean isInterFeed, String clickedContent, EventParams extra) {
        report(bookId, isInterFeed, clickedContent, extra);
    }

    public void reportAddBookshelf(String bookId, Intent intent) {
        EventParams params = enterFrom(intent);
        params.put("book_id", bookId);
        lib.novel.base.report.EventReporter.report("add_bookshelf", params);
    }

    /** The user leaves a book of the page. */
    public void reportBookStatus(String bookStatus, boolean isTrending) {
        EventParams params = new EventParams();
        params.put("book_status", bookStatus);
        params.put("is_trending", isTrending ? "1" : "0");
        lib.novel.base.report.EventReporter.report("stay_detail", params);
    }

    private static EventParams enterFrom(Intent intent) {
        Serializable value = intent != null ? intent.getSerializableExtra("enter_from") : null;
        // A missing intent or extra, or an extra that is not a Map, yields empty params, so
        // callers can always add fields.
        return value instanceof Map ? new EventParams((Map<?, ?>) value) : new EventParams();
    }
}
