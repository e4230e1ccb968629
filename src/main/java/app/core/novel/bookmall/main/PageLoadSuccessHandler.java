/*
 * Handles each step of the concurrent first page request as it arrives: it stores the answer in
 * the shared result reference and posts a SUCCESS resource with its rows and that step's track
 * mark.
 */
package app.core.novel.bookmall.main;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.base.model.resource.Resource;
import app.core.base.task.concurrent.ConcurrentRequest;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;

/** One step of a first page's rest arrived, in order: it goes to the tab as more of its first page. */
public final class PageLoadSuccessHandler implements ConcurrentRequest.SuccessHandler<Pair<TabScene, List<BookMallData>>> {
    private final List<TrackMark> trackMarks;
    private final Ref.ObjectRef<Object> resultRef;
    private final MallViewModel model;
    private final TabScene tabScene;

    public PageLoadSuccessHandler(List<TrackMark> trackMarks, Ref.ObjectRef<Object> resultRef, MallViewModel model, TabScene tabScene) {
        this.trackMarks = trackMarks;
        this.resultRef = resultRef;
        this.model = model;
        this.tabScene = tabScene;
    }

    @Override
    public void onSuccess(int index, Pair<TabScene, List<BookMallData>> page) {
        // Same lookup as the error handler: step 3 uses trackMarks.get(2), and an index beyond the
        // list gives a null mark.
        TrackMark mark = index - 1 < trackMarks.size() ? trackMarks.get(index - 1) : null;
        // Each step overwrites the shared reference, so the answer left there is the one from the
        // last step delivered.
        resultRef.element = page;
        model.firstPageState.setValue(new Resource<>(Resource.Status.SUCCESS, new Pair<>(tabScene, page.getSecond()), null, mark));
    }
}
