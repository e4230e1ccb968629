/*
 * Publishes a first page read from the cache to the model as a successful cell state, with the
 * tracker attached to that state.
 */
package app.novel.main.pages.mall;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.base.model.resource.Resource;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

/** Shows a first page read from the cache as the tab's first page. */
public final class FirstPageSuccessConsumer<T> implements Consumer<Pair<TabScene, List<BookMallData>>> {
    private final MallViewModel model;
    private final TabScene scene;
    private final TrackMark tracker;
    private final String source;

    public FirstPageSuccessConsumer(MallViewModel model, TabScene scene, TrackMark tracker, String source) {
        this.model = model;
        this.scene = scene;
        this.tracker = tracker;
        this.source = source;
    }

    @Override
    public void accept(Pair<TabScene, List<BookMallData>> page) {
        // The pair's first element is not used. The state's pair is built from the scene given to
        // the constructor and the page's book list, and the state carries no error message.
        model.cellState.setValue(new Resource(Resource.Status.SUCCESS, new Pair<>(scene, page.getSecond()), null, tracker));
    }
}
