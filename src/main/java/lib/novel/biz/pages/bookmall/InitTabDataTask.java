/*
 * Fallback for the delayed first load. When run, it asks the view model to reload the tab, but
 * only if InitTabDataConsumer has not yet put an answer into the shared resultRef.
 */
package lib.novel.biz.pages.bookmall;

import com.fenrivel.novel.pages.bookmall.MallViewModel;

import app.core.novel.bookmall.main.track.ChainTrackMark;
import app.core.novel.request.state.impl.ChainRequestState;
import kotlin.jvm.internal.Ref;
import lib.novel.biz.perf.page.quality.BookstorePageQuality;

/**
 * The delayed first load: when the preloaded answer has not come in, the tabs are asked for
 * directly; the first answer of the two wins.
 */
public final class InitTabDataTask implements Runnable {
    private final Ref.ObjectRef<Object> resultRef;
    private final MallViewModel viewModel;
    private final BookstorePageQuality quality;

    public InitTabDataTask(Ref.ObjectRef<Object> resultRef, MallViewModel viewModel, BookstorePageQuality quality) {
        this.resultRef = resultRef;
        this.viewModel = viewModel;
        this.quality = quality;
    }

    @Override
    public void run() {
        if (resultRef.element == null) {
            // Each reload gets a fresh track mark, a fresh request state and the current time.
            // Once the element is set, running the task again does nothing.
            viewModel.reloadTab(new ChainTrackMark(null, null, null, null, null, 31), System.currentTimeMillis(), new ChainRequestState());
        }
    }
}
