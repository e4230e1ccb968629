/*
 * Emits the cells from SearchRepository.requestFrontPage once per subscription, then completes.
 * The request blocks, so the subscribing thread waits for the server unless the cache already
 * holds cells.
 */
package h.g0.b.d0.l.j0;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import lib.novel.base.util.AppLogger;

/**
 * The front page cells from the server. Without them the default page still shows the history,
 * so a failed request gives no cells rather than an error.
 */
public final class FrontPageEmitter<T> implements ObservableOnSubscribe<List<CellViewData>> {
    public final SearchRepository repository;

    public FrontPageEmitter(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public void subscribe(ObservableEmitter<List<CellViewData>> emitter) {
        List<CellViewData> cells;
        try {
            cells = repository.requestFrontPage();
        } catch (RuntimeException e) {
            AppLogger.e("SearchRepository", "front page request failed", e);
            cells = new ArrayList<>();
        }
        emitter.onNext(cells);
        emitter.onComplete();
    }
}
