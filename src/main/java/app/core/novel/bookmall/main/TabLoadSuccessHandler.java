/*
 * Stores the request time under the tab the answer names, then hands the whole page to the view
 * model's onRequestSuccess with a flag saying whether the load asked for the Unkown scene.
 */
package app.core.novel.bookmall.main;

import com.fenrivel.novel.pages.bookmall.MallViewModel;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.request.state.RequestState;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import lib.novel.biz.pages.bookmall.RefreshReason;

/**
 * A tab loaded: its time is kept for the freshness check and the page goes to the view model; a
 * load of the Unkown scene (all tabs) also republishes the tab list.
 */
public final class TabLoadSuccessHandler implements Consumer<Pair<TabScene, List<BookMallData>>> {
    private final boolean fromPreloader;
    private final boolean bookMallTabDefault;
    private final long requestTime;
    private final RequestState requestState;
    private final MallViewModel model;
    private final TabScene tabScene;
    private final TrackMark trackMark;
    private final RefreshReason reason;

    public TabLoadSuccessHandler(boolean fromPreloader, boolean bookMallTabDefault, long requestTime, RequestState requestState,
            MallViewModel model, TabScene tabScene, TrackMark trackMark, RefreshReason reason) {
        this.fromPreloader = fromPreloader;
        this.bookMallTabDefault = bookMallTabDefault;
        this.requestTime = requestTime;
        this.requestState = requestState;
        this.model = model;
        this.tabScene = tabScene;
        this.trackMark = trackMark;
        this.reason = reason;
    }

    @Override
    public void accept(Pair<TabScene, List<BookMallData>> page) {
        // The key is the answered scene, not the requested one: an Unkown request answered for a
        // concrete tab stamps that tab, so its freshness check sees this load.
        model.tabTimestamps.put(page.getFirst(), requestTime);
        // The flag compares the requested scene, so it is true only for a request made with
        // Unkown, whichever tab the server picked.
        model.onRequestSuccess(page, tabScene == TabScene.Unkown, trackMark);
    }
}
