/*
 * Builds the default page off the main thread. It zips a cache-clearing source with the front page
 * source and lets the repository's zipper combine them. The result then goes to FrontPageCallback,
 * or the error goes to FrontPageErrorHandler.
 */
package h.g0.b.d0.l;

import com.fenrivel.novel.pages.search.SearchViewModel;

import h.g0.b.d0.l.j0.ClearCacheEmitter;
import h.g0.b.d0.l.j0.FrontPageEmitter;
import h.g0.b.d0.l.j0.FrontPageZipper;
import h.g0.b.d0.l.j0.SearchRepository;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The first load of the default page when the search page opens. */
public final class FrontPageLoadTask implements Function0<Unit> {
    public final SearchViewModel model;

    public FrontPageLoadTask(SearchViewModel model) {
        this.model = model;
    }

    @Override
    public Unit invoke() {
        SearchRepository repository = model.searchRepository;
        // zip waits for one item from each source before the zipper runs, so the page is combined
        // only after the clear source has emitted.
        Observable.zip(Observable.create(ClearCacheEmitter.INSTANCE), Observable.create(new FrontPageEmitter<>(repository)),
                new FrontPageZipper(repository))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FrontPageCallback(model), FrontPageErrorHandler.INSTANCE);
        return Unit.INSTANCE;
    }
}
