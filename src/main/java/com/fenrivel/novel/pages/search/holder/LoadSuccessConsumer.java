/*
 * Handles a finished category book load, delivered on the main thread. The category's loading mark
 * is removed first. A non-empty book list is cached under its category in the holder's current
 * cellMap and passed to onBooksLoaded. A null result or an empty list is handled like an error and
 * goes to onLoadFailed.
 */
package com.fenrivel.novel.pages.search.holder;

import app.novel.main.pages.bookmall.tag.data.TagCellData;
import app.novel.main.pages.bookmall.tag.item.CategoryTag;

import io.reactivex.functions.Consumer;

import java.util.Collection;
import java.util.Map;

public final class LoadSuccessConsumer<T> implements Consumer<TagCellData> {
    public final SearchCategoryHorizonListItemHolder.HorizonItemData data;
    public final CategoryTag category;
    public final SearchCategoryHorizonListItemHolder holder;

    public LoadSuccessConsumer(SearchCategoryHorizonListItemHolder.HorizonItemData data, CategoryTag category, SearchCategoryHorizonListItemHolder holder) {
        this.data = data;
        this.category = category;
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(TagCellData result) {
        this.data.loadingCategories.remove(this.category);
        if (result != null) {
            Collection<?> bookList = result.getBookList();
            if (bookList != null && !bookList.isEmpty()) {
                TagCellData current = this.holder.currentData;
                if (current != null) {
                    Map<CategoryTag, TagCellData> cellMap = current.cellMap;
                    if (cellMap != null) {
                        // Caching here lets a later tab click find the books in onCategoryClick
                        // and show them without another request; nothing is cached while no data
                        // is bound or cellMap is null.
                        cellMap.put(this.category, result);
                    }
                }
                this.holder.onBooksLoaded(this.category, result.getBookList());
                return;
            }
        }
        int i = SearchCategoryHorizonListItemHolder.DEFAULT_VALUE;
        this.holder.onLoadFailed(this.category);
    }
}
