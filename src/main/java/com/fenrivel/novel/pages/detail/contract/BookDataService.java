/*
 * Gives a detail page the ids of the books it pages through and their covers, and loads their
 * details, answering a one-book load through Callback.
 */
package com.fenrivel.novel.pages.detail.contract;

import com.fenrivel.novel.pages.detail.model.BookInfoModel;

import java.util.List;

import app.core.novel.pages.detail.contract.BookDetailView;

/** The books of a detail page: their ids in order, their covers, and each book's detail. */
public interface BookDataService {
    List<String> getBookIds();

    List<String> getBookIdList();

    /** The book the page was opened with. */
    String getCurrentBookId();

    /** The cover of each book, in the order of the ids; empty until loadBookList has run. */
    List<String> getCoverUrls();

    /** Loads the details of all books, then runs onLoaded on the main thread. */
    void loadBookList(BookDetailView view, Runnable onLoaded);

    /** Loads one book's detail; the callback runs on the main thread. */
    void loadBookInfo(String bookId, Callback callback);

    /**
     * Receives the result of one book's load: the model on success or the Throwable on failure.
     */
    interface Callback {
        void onSuccess(BookInfoModel bookInfo);

        void onError(Throwable throwable);
    }
}
