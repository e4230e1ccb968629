/*
 * Holds the state for a category tab screen: a repository, live data for the book list and the
 * header response, a paging offset, a flag for whether more pages can load, and the two request
 * handles.
 */
package com.fenrivel.novel.pages.library.category.data;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import app.core.novel.api.category.model.CategoryResponse;
import app.novel.main.rpc.api.model.BookListResponse;
import app.core.novel.pages.library.category.data.CategoryRepository;

public final class CategoryTabViewModel extends ViewModel {
    public final CategoryRepository repository = new CategoryRepository();

    public final StatusMutableLiveData<BookListResponse> itemsLiveData = new StatusMutableLiveData();

    public final StatusMutableLiveData<CategoryResponse> headerLiveData = new StatusMutableLiveData();
    public long offset;

    public boolean canLoadMore = true;
    public Disposable listDisposable;
    public Disposable detailDisposable;

    /**
     * Returns paging to its starting state: offset 0, with further pages allowed.
     */
    public final void reset() {
        offset = 0;
        canLoadMore = true;
    }

}
