/*
 * Wraps two server calls in RxJava Observables. Each request runs on the io scheduler and its
 * answer, or error, is delivered on the Android main thread, so subscribers may update views
 * directly.
 */
package app.core.novel.pages.library.category.data;

import app.core.novel.api.category.CategoryService;
import app.core.novel.api.category.model.CategoryResponse;
import app.novel.main.rpc.api.BookApi;
import app.novel.main.rpc.api.model.BookListResponse;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A category page's data from the server, answered on the main thread: the categories with their filter rule, and a category's books. */
public final class CategoryRepository {
    /** All categories and their filter rule. */
    public Observable<CategoryResponse> loadCategories() {
        // The schedulers are applied to every request here, so callers subscribe without adding
        // their own.
        return CategoryService.INSTANCE.api().requestCategories("", "", 0L, 0L)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** A page of the category's books under the filter value (empty: all). */
    public Observable<BookListResponse> loadBooks(String categoryId, String filter, long offset, long limit) {
        // Paging values are passed through unchanged, and the filter is sent as given.
        return BookApi.getService().getCategoryBookList(categoryId, filter, offset, limit)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
