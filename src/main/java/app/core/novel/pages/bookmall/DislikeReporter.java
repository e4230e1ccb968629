/*
 * Builds a click_dislike_reason event from the card, book, rank, type and reason, then sends it
 * through EventReporter. The static method receives the singleton as its first argument.
 */
package app.core.novel.pages.bookmall;

import com.fenrivel.novel.rpc.model.BookDislikeReason;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports a book the user disliked, with the reason picked. */
public final class DislikeReporter {
    public static final DislikeReporter INSTANCE = new DislikeReporter();

    private DislikeReporter() {
    }

    /** The trailing mask is the call's Kotlin defaults. */
    public static void reportDislike(DislikeReporter reporter, String cellId, String cellName, boolean isMall,
            String bookId, int rank, BookDislikeReason reason, String type, boolean fromDetail, int mask) {
        EventParams params = new EventParams();
        params.put("card_id", cellId);
        params.put("card_name", cellName);
        params.put("book_id", bookId);
        params.put("rank", rank);
        params.put("type", type);
        // A null reason is reported as null; otherwise the reason's toString text is sent.
        params.put("reason", reason != null ? reason.toString() : null);
        // module_name tells the two callers apart: "discover" for mall cells, "search_result" for
        // everything else.
        params.put("module_name", isMall ? "discover" : "search_result");
        EventReporter.report("click_dislike_reason", params);
    }
}
