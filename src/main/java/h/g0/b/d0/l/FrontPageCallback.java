/*
 * Success end of the default page load: the rows built on the io scheduler arrive here on the main
 * thread and are posted as a single result with no message.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchViewModel;

import java.util.List;

import app.core.novel.bookmall.model.cell.BookMallData;
import h.g0.a.e.h.Resource;
import io.reactivex.functions.Consumer;

/** Hands the built default page to the page (data type 1). */
public final class FrontPageCallback implements Consumer<List<BookMallData>> {
    public final SearchViewModel model;

    public FrontPageCallback(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(List<BookMallData> rows) {
        // hasMore is passed as false for this result.
        model.searchLiveData.setValue(new Resource<>(Resource.Status.SUCCESS, model.new SearchResult(1, rows, false),
                null, null));
    }
}
