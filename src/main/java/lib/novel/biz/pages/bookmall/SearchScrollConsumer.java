/*
 * Each fetched item overwrites the view model's searchScroll value through setValue; nothing from
 * earlier fetches is kept here.
 */
package lib.novel.biz.pages.bookmall;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.SearchScrollItem;

import io.reactivex.functions.Consumer;

/** Hands the fetched search carousel words to the mall view model. */
public final class SearchScrollConsumer implements Consumer<SearchScrollItem> {
    private final MallViewModel viewModel;

    public SearchScrollConsumer(MallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(SearchScrollItem item) {
        viewModel.searchScroll.setValue(item);
    }
}
