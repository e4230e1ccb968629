/*
 * Puts a failure result into the view model's live list. LiveData.setValue must be called on the
 * main thread, so the stream using this handler has to deliver its errors there.
 */
package shared.novel.app.feature.ug.infinite;

import com.fenrivel.novel.feature.coldboot.infinite.ColdBootInfiniteViewModel;

import io.reactivex.functions.Consumer;
import shared.novel.base.event.result.DataResult;

/** A failed page goes to the list's observers as a failure. */
public final class BookListErrorHandler implements Consumer<Throwable> {
    private final ColdBootInfiniteViewModel viewModel;

    public BookListErrorHandler(ColdBootInfiniteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) {
        viewModel.bookListLiveData.setValue(DataResult.failure(throwable));
    }
}
