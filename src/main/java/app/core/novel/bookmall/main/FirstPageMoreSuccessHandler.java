/*
 * Posts a SUCCESS resource to the view model's first page state, pairing the handler's own tab
 * scene with the rows of the answer.
 */
package app.core.novel.bookmall.main;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.base.model.resource.Resource;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

/** The rest of a first page arrived: it goes to the tab as more of its first page. */
public final class FirstPageMoreSuccessHandler implements Consumer<Pair<TabScene, List<BookMallData>>> {
    private final boolean intercepted;
    private final TrackMark trackMark;
    private final MallViewModel model;
    private final TabScene tabScene;

    public FirstPageMoreSuccessHandler(boolean intercepted, TrackMark trackMark, MallViewModel model, TabScene tabScene) {
        this.intercepted = intercepted;
        this.trackMark = trackMark;
        this.model = model;
        this.tabScene = tabScene;
    }

    @Override
    public void accept(Pair<TabScene, List<BookMallData>> page) {
        // The scene inside the answer's pair is dropped in favour of the captured one, so the rows
        // land on the tab that asked even if the answer names another.
        model.firstPageState.setValue(new Resource<>(Resource.Status.SUCCESS, new Pair<>(tabScene, page.getSecond()), null, trackMark));
    }
}
