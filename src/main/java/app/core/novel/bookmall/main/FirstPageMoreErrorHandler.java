/*
 * Records the failure on the request's track mark, then posts an ERROR resource to the view
 * model's first page state carrying the tab scene, an empty row list and the error message.
 */
package app.core.novel.bookmall.main;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.Collections;
import java.util.List;

import app.core.base.model.resource.Resource;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.request.state.RequestState;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

/** The rest of a first page failed: the tab shows its footer error. */
public final class FirstPageMoreErrorHandler implements Consumer<Throwable> {
    private final boolean intercepted;
    private final RequestState requestState;
    private final MallViewModel model;
    private final TabScene tabScene;
    private final TrackMark trackMark;

    public FirstPageMoreErrorHandler(boolean intercepted, RequestState requestState, MallViewModel model, TabScene tabScene, TrackMark trackMark) {
        this.intercepted = intercepted;
        this.requestState = requestState;
        this.model = model;
        this.tabScene = tabScene;
        this.trackMark = trackMark;
    }

    @Override
    public void accept(Throwable error) {
        // The mark is updated before posting, so anything reading it from the posted resource
        // already sees the error.
        trackMark.markError(error);
        // An empty list keeps the pair's row slot non-null even though no rows arrived.
        List<BookMallData> none = Collections.emptyList();
        model.firstPageState.setValue(new Resource<>(Resource.Status.ERROR, new Pair<>(tabScene, none), error.getMessage(), trackMark));
    }
}
