/*
 * Handles a failed category book load. It removes the category's loading mark from the item data
 * the request was made for. It then lets the holder forget the request and, if that category is
 * still selected, switch the list area to state 3.
 */
package com.fenrivel.novel.pages.search.holder;

import app.novel.main.pages.bookmall.tag.item.CategoryTag;

import io.reactivex.functions.Consumer;

public final class LoadErrorConsumer<T> implements Consumer<Throwable> {
    public final SearchCategoryHorizonListItemHolder.HorizonItemData data;
    public final CategoryTag category;
    public final SearchCategoryHorizonListItemHolder holder;

    public LoadErrorConsumer(SearchCategoryHorizonListItemHolder.HorizonItemData data, CategoryTag category, SearchCategoryHorizonListItemHolder holder) {
        this.data = data;
        this.category = category;
        this.holder = holder;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Throwable th) {
        this.data.loadingCategories.remove(this.category);
        int i = SearchCategoryHorizonListItemHolder.DEFAULT_VALUE;
        this.holder.onLoadFailed(this.category);
    }
}
