/*
 * Runs on subscription and blocks its thread until it has one answer. It tries a still-running
 * preload from the helper first, then a finished preloaded answer, and otherwise fetches
 * TabScene.Unkown directly from BookMallRepository. Each source emits once and completes, and only
 * a failure of the direct fetch reaches the emitter as an error.
 */
package lib.novel.biz.pages.bookmall.preload;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.List;

import app.core.novel.bookmall.main.repository.BookMallRepository;
import app.core.novel.bookmall.main.track.ChainTrackMark;
import app.core.novel.bookmall.main.track.TrackMark;
import app.core.novel.bookmall.model.cell.BookMallData;
import app.core.novel.request.state.impl.ChainRequestState;
import e0.m;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Pair;
import lib.novel.biz.pages.bookmall.RefreshReason;

/**
 * The mall's first load: all tabs, with the page of the tab the server picks; with a helper, a launch
 * preload still running is waited for and taken instead.
 */
public final class PreloadDataSource<T> implements ObservableOnSubscribe<m<TabScene, List<BookMallData>, TrackMark>> {
    private final BookMallPreloadHelper helper;

    public PreloadDataSource(BookMallPreloadHelper helper) {
        this.helper = helper;
    }

    @Override
    public void subscribe(ObservableEmitter<m<TabScene, List<BookMallData>, TrackMark>> emitter) {
        Observable<m<TabScene, List<BookMallData>, TrackMark>> running = helper != null ? helper.preload : null;
        if (running != null) {
            // Cleared before waiting, so a second subscription does not wait on the same preload.
            helper.preload = null;
            try {
                // blockingFirst holds this thread until the preload emits. An error or an empty
                // preload throws here and falls through to the other sources.
                emitter.onNext(running.blockingFirst());
                emitter.onComplete();
                return;
            } catch (Throwable e) {
                // the preload failed: the page asks itself
            }
        }
        m<TabScene, List<BookMallData>, TrackMark> preloaded = helper != null ? helper.preloadedData : null;
        if (preloaded != null) {
            // the preload ended between the page's look and now
            helper.preloadedData = null;
            emitter.onNext(preloaded);
            emitter.onComplete();
            return;
        }
        // Each fetch gets a fresh mark and request state, and the same mark goes out as the
        // answer's third value.
        ChainTrackMark mark = new ChainTrackMark(null, null, null, null, null, 31);
        mark.setRequestState(new ChainRequestState());
        try {
            Pair<TabScene, List<BookMallData>> page = BookMallRepository.create()
                    .fetchMallTab(TabScene.Unkown, mark, RefreshReason.DEFAULT, true).blockingFirst();
            emitter.onNext(new m<>(page.getFirst(), page.getSecond(), mark));
            emitter.onComplete();
        } catch (Throwable e) {
            // If the subscriber has already disposed, tryOnError drops the error instead of
            // sending it to the global RxJava handler.
            emitter.tryOnError(e);
        }
    }
}
