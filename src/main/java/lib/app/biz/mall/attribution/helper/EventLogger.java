/*
 * Reports the taps on the first-launch book list popup through one shared instance.
 */
package lib.app.biz.mall.attribution.helper;

import lib.novel.base.applog.EventLogParams;
import lib.novel.base.report.EventReporter;

/** The events of the first-launch book list popup. */
public final class EventLogger {
    public static final EventLogger logger = new EventLogger();

    private EventLogger() {
    }

    /** A tap on the popup: "book", "close" or "add_bookshelf". */
    public void reportClick(String clickedContent) {
        // The fixed type, popup_type and sub_type values mark the event as coming from this popup.
        // Only clicked_content changes between taps.
        EventLogParams params = new EventLogParams();
        params.put("type", "first_launch");
        params.put("popup_type", "first_launch");
        params.put("sub_type", "book_list");
        params.put("clicked_content", clickedContent);
        EventReporter.report("popup_click", params);
    }

    /**
     * Reports a tap on one book with the popup as its module, under the separate click_book event.
     */
    public void reportBookClick(String bookId) {
        EventLogParams params = new EventLogParams();
        params.put("book_id", bookId);
        params.put("module_name", "first_launch");
        EventReporter.report("click_book", params);
    }
}
