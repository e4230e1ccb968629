/*
 * Success end of the scroll word fetch: each item it gets is set on the view model's
 * scrollItemLiveData, replacing the one set before.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchViewModel;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import io.reactivex.functions.Consumer;

/** Hands the fetched scroll words to the page. */
public final class SearchScrollConsumer implements Consumer<SearchScrollItem> {
    public final SearchViewModel model;

    public SearchScrollConsumer(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public void accept(SearchScrollItem item) {
        model.scrollItemLiveData.setValue(item);
    }
}
