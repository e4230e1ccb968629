/*
 * Error consumer for the tab request started in loadCategoryBooks. It clears the loading mark on
 * the CategoryData captured at request time, so a later tap can retry, and lets the holder decide
 * whether the failure is still on screen.
 */
package com.fenrivel.novel.pages.bookmall.holder.category;

import io.reactivex.functions.Consumer;

import novel.core.biz.bookmall.page.model.cell.CategoryData;
import novel.core.biz.bookmall.page.model.category.CategoryModel;

public final class LoadErrorCallback<T extends CategoryData> implements Consumer {
    public final AbsMallCategoryCardHolder<T> holder;
    public final CategoryModel category;
    public final T categoryData;

    public LoadErrorCallback(T t, CategoryModel categoryModel, AbsMallCategoryCardHolder<T> absMallCategoryCardHolder) {
        this.categoryData = t;
        this.category = categoryModel;
        this.holder = absMallCategoryCardHolder;
    }

    @Override
    public void accept(Object t) {
        categoryData.loadingCategories.remove(category);
        holder.onCategoryLoadFailed(category);
    }

}
