/*
 * Success end of the suggestion fetch for one typed query: it stamps that query on every row and
 * then posts the rows.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;

import java.util.List;

import app.core.novel.bookmall.model.cell.BookMallData;
import h.g0.a.e.h.Resource;
import io.reactivex.functions.Consumer;

/** Hands the suggestions of the typed word to the page (data type 2). */
public final class SuggestConsumer implements Consumer<List<BookMallData>> {
    public final String query;
    public final SearchViewModel model;

    public SuggestConsumer(String query, SearchViewModel model) {
        this.query = query;
        this.model = model;
    }

    @Override
    public void accept(List<BookMallData> rows) {
        // The query is the one the fetch was made for, held in the consumer, and not the box's
        // current text.
        for (BookMallData row : rows) {
            row.setSearchInputQuery(query);
            // Match list rows also get the query as their keyword.
            if (row instanceof MatchListHolder.MatchListData) {
                ((MatchListHolder.MatchListData) row).keyword = query;
            }
        }
        // Posted with hasMore false, as the suggestions arrive as a single page.
        model.searchLiveData.setValue(new Resource<>(Resource.Status.SUCCESS, model.new SearchResult(2, rows, false),
                null, null));
    }
}
