/*
 * Success consumer for the tab request started in loadCategoryBooks. It always clears the loading
 * mark on the captured CategoryData first. A null result, or one with no books, goes to the
 * holder's failure path. Otherwise the cell is cached in the holder's current card data and shown
 * only if its category is still selected.
 */
package com.fenrivel.novel.pages.bookmall.holder.category;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import core.shared.main.mall.model.cell.BookCell;
import shared.core.biz.mall.model.book.BookInfo;
import novel.core.biz.bookmall.page.model.cell.CategoryData;
import novel.core.biz.bookmall.page.model.category.CategoryModel;

import java.util.List;
import java.util.Map;

public final class LoadSuccessCallback<T extends CategoryData> implements Consumer {
    public final AbsMallCategoryCardHolder<T> holder;
    public final CategoryModel category;
    public final T categoryData;

    public LoadSuccessCallback(T t, CategoryModel categoryModel, AbsMallCategoryCardHolder<T> absMallCategoryCardHolder) {
        this.categoryData = t;
        this.category = categoryModel;
        this.holder = absMallCategoryCardHolder;
    }

    @Override
    public void accept(Object t) {
        BookCell bookCell = (CategoryData) t;
        // Cleared before any branch, so an empty or null result also lets the next tap start a new
        // request.
        this.categoryData.loadingCategories.remove(this.category);
        boolean z = false;
        if (bookCell == null) {
            this.holder.onCategoryLoadFailed(this.category);
            return;
        }
        List<BookInfo> bookList = bookCell.getBookList();
        if (bookList == null || bookList.isEmpty()) {
            z = true;
        }
        if (z) {
            this.holder.onCategoryLoadFailed(this.category);
            return;
        }
        AbsMallCategoryCardHolder<T> absMallCategoryCardHolder = this.holder;
        CategoryModel categoryModel = this.category;
        List<BookInfo> bookList2 = bookCell.getBookList();
        CategoryData t2 = (CategoryData) absMallCategoryCardHolder.cellData;
        if (t2 != null) {
            // The cache is written into the holder's current cellData, which can be a different
            // object from the captured categoryData if the holder was rebound.
            Map map = t2.bookCellMap;
            if (map != null) {
                map.put(categoryModel, bookCell);
            }
        }
        CategoryData t3 = (CategoryData) absMallCategoryCardHolder.cellData;
        // A result for a tab the user has left stays cached and is shown later through
        // onItemClick.
        if (Intrinsics.areEqual(t3 != null ? t3.selectedCategory : null, categoryModel)) {
            absMallCategoryCardHolder.showCategoryBooks(categoryModel, bookList2);
        }
    }

}
