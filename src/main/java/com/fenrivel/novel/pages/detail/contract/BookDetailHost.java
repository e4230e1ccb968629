/*
 * Callbacks a book's description page makes to its host as loading, failing, filtering and
 * retrying happen.
 */
package com.fenrivel.novel.pages.detail.contract;

/** Hears how the description page of a book loads. */
public interface BookDetailHost {
    void onBookLoaded();

    void onLoadingShown();

    void onLoadingHidden();

    void onLoadFailed(int position);

    void onBookFiltered();

    void onRetry(int position);
}
