/*
 * Error path of the cell batch fetch: it logs the throwable and posts an error result to the same
 * live data that the batch consumer feeds.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchViewModel;

import h.g0.a.e.h.Resource;
import io.reactivex.functions.Consumer;
import lib.novel.base.util.AppLogger;

/** A batch that could not be had shows the list foot's error, which retries. */
public final class CellChangeErrorConsumer implements Consumer<Throwable> {
    public final SearchViewModel model;

    public CellChangeErrorConsumer(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(Throwable throwable) {
        AppLogger.e("SearchViewModel", "cell change failed", throwable);
        // The message key cell_change_error is what marks this error, and no data goes with it.
        model.searchLiveData.setValue(new Resource<>(Resource.Status.ERROR, null, "cell_change_error", null));
    }
}
