/*
 * Fetches a book's details through ReaderApi as a single-item stream delivered on the main thread.
 */
package com.fenrivel.novel.api.book;

import com.fenrivel.novel.reader.providers.ReaderApi;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.NovelScene;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.novel.base.log.Logger;

/** Book details for the reading and listening pages. */
public final class NovelListenHelper {
    public static final NovelListenHelper instance = new NovelListenHelper();

    /**
     * Private, so the shared instance is the only one.
     */
    private NovelListenHelper() {
    }

    /**
     * The book's details on the main thread; a failure is logged and ends the stream empty, since
     * the pages go on without the details.
     */
    public Observable<ApiBookInfo> getBookInfo(String bookId, NovelScene scene) {
        // The request carries only the book id; the scene never reaches the server and appears
        // only in the failure log. Because observeOn comes before onErrorResumeNext, both the log
        // and the empty completion run on the main thread.
        return ReaderApi.get().getBookDetail(new ReaderApi.ItemRequest(bookId, null))
                .map(ReaderApi::unwrap)
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(error -> {
                    Logger.e("NovelListenHelper", "book info of " + bookId + " for " + scene + " failed", error);
                    return Observable.empty();
                });
    }
}
