/*
 * Singleton that logs a show_book event for one book id, tagged with the first_launch module, each
 * time it is called; it keeps no record of repeats.
 */
package core.app.novel.bookmall.attribution.manager;

import lib.novel.base.applog.EventLogParams;
import lib.novel.base.report.EventReporter;

/** Reports the books of the first-launch list that the user saw. */
public final class UgBookReporter {
    public static final UgBookReporter INSTANCE = new UgBookReporter();

    private UgBookReporter() {
    }

    public void reportBookShow(String bookId) {
        EventLogParams params = new EventLogParams();
        params.put("book_id", bookId);
        params.put("module_name", "first_launch");
        EventReporter.report("show_book", params);
    }
}
