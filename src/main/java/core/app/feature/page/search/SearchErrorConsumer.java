/*
 * Handles a failed search request. It logs the error, closes the trace event as failed with the
 * error's message, and posts an ERROR resource to the view model's search live data. The
 * resource's message tells the view which error to show.
 */
package core.app.feature.page.search;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.pages.search.holder.SearchCreationStatuesFilterHolder;

import core.app.feature.trace.model.EventBuilder;
import h.g0.a.e.h.Resource;
import io.reactivex.functions.Consumer;
import lib.novel.base.util.AppLogger;

/**
 * A failed search. A first page that fails, or a filtered page, is "no more" (the page shows its
 * error, the filter its retry); a further page that fails shows the list foot's error.
 */
public final class SearchErrorConsumer implements Consumer<Throwable> {
    public static final String NO_MORE = "data_error_is_no_more";
    public static final String LOAD_MORE_ERROR = "data_error_load_more";

    public final EventBuilder eventBuilder;
    public final boolean loadMore;
    public final SearchViewModel model;
    public final SearchCreationStatuesFilterHolder.FilterData filterData;

    public SearchErrorConsumer(EventBuilder eventBuilder, boolean loadMore, SearchViewModel model,
            SearchCreationStatuesFilterHolder.FilterData filterData) {
        this.eventBuilder = eventBuilder;
        this.loadMore = loadMore;
        this.model = model;
        this.filterData = filterData;
    }

    @Override
    public void accept(Throwable throwable) {
        AppLogger.e("SearchViewModel", "search failed", throwable);
        // The failure is reported with success 0 and the throwable's message, so the event's
        // timestamp must already have been set by the caller.
        eventBuilder.finish(false, throwable.getMessage());
        // Only a further page's NoMoreException ends paging; any other failure leaves hasMore as
        // it was.
        if (loadMore && throwable instanceof core.app.feature.page.search.data.SearchResultMapper.NoMoreException) {
            model.hasMore = false;
        }
        // For example, loadMore true with filterData null gives LOAD_MORE_ERROR, while a first
        // page, or any page with filter data, gives NO_MORE.
        String type = loadMore && filterData == null ? LOAD_MORE_ERROR : NO_MORE;
        model.searchLiveData.setValue(new Resource<>(Resource.Status.ERROR, null, type, filterData));
    }
}
