/*
 * Wraps each mapped page of rows in a success result and sets it on the view model's live list,
 * which has to happen on the main thread. Each page replaces the previous value; nothing is
 * appended here.
 */
package shared.novel.app.feature.ug.infinite;

import com.fenrivel.novel.feature.coldboot.infinite.ColdBootInfiniteViewModel;

import java.util.List;

import io.reactivex.functions.Consumer;
import shared.novel.app.data.model.book.BookItemModel;
import shared.novel.base.event.result.DataResult;

/** A loaded page goes to the list's observers. */
public final class BookListSuccessHandler implements Consumer<List<BookItemModel>> {
    private final ColdBootInfiniteViewModel viewModel;

    public BookListSuccessHandler(ColdBootInfiniteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<BookItemModel> books) {
        viewModel.bookListLiveData.setValue(DataResult.success(books));
    }
}
