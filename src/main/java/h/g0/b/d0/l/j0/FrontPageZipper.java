/*
 * Joins the clear signal from ClearCacheEmitter with the cells from FrontPageEmitter to give the
 * default page's rows. The Boolean only marks that clearing ran and its value is ignored; the rows
 * come from SearchRepository.buildFrontPage.
 */
package h.g0.b.d0.l.j0;

import com.fenrivel.novel.rpc.model.CellViewData;

import java.util.List;

import app.core.novel.bookmall.model.cell.BookMallData;
import io.reactivex.functions.BiFunction;

/** Builds the default page once the cache is cleared and the front page cells are there. */
public final class FrontPageZipper implements BiFunction<Boolean, List<CellViewData>, List<BookMallData>> {
    public final SearchRepository repository;

    public FrontPageZipper(SearchRepository repository) {
        this.repository = repository;
    }

    @Override
    public List<BookMallData> apply(Boolean cleared, List<CellViewData> cells) {
        return repository.buildFrontPage(cells);
    }
}
