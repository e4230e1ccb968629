/*
 * Failure side of the first tab load. It marks the quality record as failed and reports the error
 * to the view model under TabScene.Unkown, passing only the throwable's message.
 */
package lib.novel.biz.pages.bookmall;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import io.reactivex.functions.Consumer;
import lib.novel.biz.perf.page.quality.BookstorePageQuality;

/** The first load failed: the page shows its error, from which the user can retry. */
public final class InitTabDataErrorConsumer implements Consumer<Throwable> {
    private final BookstorePageQuality quality;
    private final MallViewModel viewModel;
    private final long startTime;

    public InitTabDataErrorConsumer(BookstorePageQuality quality, MallViewModel viewModel, long startTime) {
        this.quality = quality;
        this.viewModel = viewModel;
        this.startTime = startTime;
    }

    @Override
    public void accept(Throwable error) {
        quality.firstDataFailed = true;
        // This consumer never touches resultRef, so a later InitTabDataTask still sees null and
        // reloads. A throwable without a message passes null.
        MallViewModel.onRequestFailed(viewModel, TabScene.Unkown, null, null, error.getMessage(), 6);
    }
}
