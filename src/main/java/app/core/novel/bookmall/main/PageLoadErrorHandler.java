/*
 * Handles a failed step of the concurrent first page request: it cancels the tab's whole request
 * held in the view model, records the error on that step's track mark when there is one, and posts
 * an ERROR resource with empty rows to the first page state.
 */
package app.core.novel.bookmall.main;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.Collections;
import java.util.List;

import app.core.base.model.resource.Resource;
import app.core.base.task.concurrent.ConcurrentRequest;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/** One step of a first page's rest failed: the steps after it are dropped and the tab shows the error. */
public final class PageLoadErrorHandler implements ConcurrentRequest.ErrorHandler {
    private final List<TrackMark> trackMarks;
    private final Ref.ObjectRef<Object> resultRef;
    private final MallViewModel model;
    private final TabScene tabScene;

    public PageLoadErrorHandler(List<TrackMark> trackMarks, Ref.ObjectRef<Object> resultRef, MallViewModel model, TabScene tabScene) {
        this.trackMarks = trackMarks;
        this.resultRef = resultRef;
        this.model = model;
        this.tabScene = tabScene;
    }

    @Override
    public void onError(int index, Throwable error) {
        // Cancelling the tab's stored request stops the remaining steps, so no success is posted
        // after the error; a tab with no stored request skips the cancel.
        ConcurrentRequest<?> request = model.pageTasks.get(tabScene);
        if (request != null) {
            request.cancel();
        }
        // The step index is one more than its mark's position, so step 2 uses trackMarks.get(1);
        // with three marks, index 5 gives 4, which is not below 3, so there is no mark.
        TrackMark mark = index - 1 < trackMarks.size() ? trackMarks.get(index - 1) : null;
        if (mark != null) {
            mark.markError(error);
        }
        List<BookMallData> none = Collections.emptyList();
        // The mark may be null here, and the resource then carries none.
        model.firstPageState.setValue(new Resource<>(Resource.Status.ERROR, new Pair<>(tabScene, none), error.getMessage(), mark));
    }
}
