/*
 * Singleton with a private constructor. Its one method builds the event's parameters and reports
 * show_default_search.
 */
package h.g0.b.d0.l;

import com.fenrivel.baselib.report.PageRecorder;
import com.fenrivel.novel.rpc.model.WordType;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports a scroll word of the search bar as shown. */
public final class ScrollWordReporter {
    public static final ScrollWordReporter INSTANCE = new ScrollWordReporter();

    private ScrollWordReporter() {
    }

    public void reportShow(String word, int rank, String sourceId, String sourceBookId, WordType wordType,
            boolean inSearchPage, PageRecorder recorder) {
        EventParams params = new EventParams();
        // The recorder's values are added first, so the keys put after them win on a clash.
        if (recorder != null) {
            params.putAll(recorder.getAll());
        }
        params.put("auto_query", word);
        params.put("rank", rank);
        params.put("search_source_id", sourceId);
        params.put("search_source_book_id", sourceBookId);
        // A missing word type is reported as null rather than as a number.
        params.put("word_type", wordType != null ? Integer.valueOf(wordType.getValue()) : null);
        // This records where the bar was shown: search when inside the search page, discover
        // otherwise.
        params.put("position", inSearchPage ? "search" : "discover");
        EventReporter.report("show_default_search", params);
    }
}
