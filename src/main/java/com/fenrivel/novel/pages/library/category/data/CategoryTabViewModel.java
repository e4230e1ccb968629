package com.fenrivel.novel.pages.library.category.data;

import androidx.lifecycle.ViewModel;

import c0.a.d0.c;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;

import app.core.novel.pages.library.category.data.CategoryHeaderResult;
import app.core.novel.pages.library.category.data.CategoryItemsResult;
import app.core.novel.pages.library.category.data.CategoryRepository;

/**
 * Holds the paging state and the result streams for a category tab.
 */
public final class CategoryTabViewModel extends ViewModel {
    public final CategoryRepository repository = new CategoryRepository();

    public final StatusMutableLiveData<CategoryItemsResult> itemsLiveData = new StatusMutableLiveData();

    public final StatusMutableLiveData<CategoryHeaderResult> headerLiveData = new StatusMutableLiveData();
    public long offset;

    public boolean canLoadMore = true;
    public c listDisposable;
    public c detailDisposable;

    /**
     * Rewinds paging to the start and allows more loading. The disposables are left untouched.
     */
    public final void reset() {
        offset = 0;
        canLoadMore = true;
    }

}
