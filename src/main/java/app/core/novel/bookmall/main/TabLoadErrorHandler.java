/*
 * Marks the request's track mark with the error and passes the failure to
 * MallViewModel.onRequestFailed with the tab scene, the mark and the error message.
 */
package app.core.novel.bookmall.main;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.request.state.RequestState;
import io.reactivex.functions.Consumer;

/** A tab failed to load: the failure goes to the view model with the request's mark. */
public final class TabLoadErrorHandler implements Consumer<Throwable> {
    private final boolean fromPreloader;
    private final boolean bookMallTabDefault;
    private final long requestTime;
    private final RequestState requestState;
    private final MallViewModel model;
    private final TabScene tabScene;
    private final TrackMark trackMark;

    public TabLoadErrorHandler(boolean fromPreloader, boolean bookMallTabDefault, long requestTime, RequestState requestState,
            MallViewModel model, TabScene tabScene, TrackMark trackMark) {
        this.fromPreloader = fromPreloader;
        this.bookMallTabDefault = bookMallTabDefault;
        this.requestTime = requestTime;
        this.requestState = requestState;
        this.model = model;
        this.tabScene = tabScene;
        this.trackMark = trackMark;
    }

    @Override
    public void accept(Throwable error) {
        // Marking first means the mark handed to the view model already holds the error.
        trackMark.markError(error);
        // This is the Kotlin default-argument entry: mask 4 sets the third bit, the slot passed as
        // null, so that argument takes its default.
        MallViewModel.onRequestFailed(model, tabScene, trackMark, null, error.getMessage(), 4);
    }
}
