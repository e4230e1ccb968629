/*
 * Builds one show_search_word event for each shown carousel word and hands it to the event
 * reporter. The tab name is always discover.
 */
package lib.novel.biz.pages.search;

import com.fenrivel.novel.rpc.model.WordType;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;

/** Reports the search bar's carousel words as they show. */
public final class SearchReporter {
    public static final SearchReporter INSTANCE = new SearchReporter();

    public void reportWordShow(String word, int rank, String sourceId, String sourceBookId, WordType wordType, boolean fromSearchPage, String extra) {
        EventParams params = new EventParams();
        params.put("tab_name", "discover");
        params.put("query", word);
        params.put("rank", rank);
        // The source ids and the word type go through putOpt because they may be absent.
        params.putOpt("search_source_id", sourceId);
        params.putOpt("search_source_book_id", sourceBookId);
        // A null word type passes null instead of calling name() on it.
        params.putOpt("word_type", wordType == null ? null : wordType.name());
        EventReporter.report("show_search_word", params);
    }
}
