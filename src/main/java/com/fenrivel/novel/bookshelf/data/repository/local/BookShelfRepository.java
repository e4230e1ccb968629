/*
 * Answers shelf membership on the IO scheduler and rewrites the local reading history so the given
 * book comes first. Both go through the shared BookshelfManager and HistoryRepository.
 */
package com.fenrivel.novel.bookshelf.data.repository.local;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import lib.novel.base.log.Logger;
import shared.app.biz.book.record.HistoryRecord;
import shared.app.biz.library.data.history.repository.HistoryRepository;
import shared.app.biz.book.history.LocalBookHistory;

/** The reader's view of the shelf and the reading history. */
public final class BookShelfRepository {
    public static final BookShelfRepository instance = new BookShelfRepository();

    private BookShelfRepository() {
    }

    /** Whether the book is on the user's shelf. */
    public Single<Boolean> queryBookshelfStatus(String bookId, BookType bookType) {
        // Subscription moves to the IO scheduler. No observeOn is set, so callers choose where
        // they receive the answer.
        return BookshelfManager.getInstance().isInBookshelf(bookId, bookType).subscribeOn(Schedulers.io());
    }

    /** Puts the book at the top of the reading history, read now. */
    public void addReadRecord(final BookModel book) {
        HistoryRepository history = HistoryRepository.COMPANION.getInstance();
        // Fire and forget: the whole history is loaded, rebuilt and written back on IO, and a
        // failure is only logged.
        history.loadLocalHistory()
                .flatMapCompletable(list -> {
                    List<HistoryRecord> records = new ArrayList<>();
                    HistoryRecord record = new HistoryRecord(book.bookId, book.bookType);
                    record.readTime = System.currentTimeMillis();
                    records.add(record);
                    for (LocalBookHistory old : list) {
                        // A book matches only on both id and type, so the same id with another
                        // type stays. Example: [B at t1, A at t2] plus A gives [A now, B at t1].
                        if (!old.bookId.equals(book.bookId) || old.bookType != book.bookType) {
                            HistoryRecord kept = new HistoryRecord(old.bookId, old.bookType);
                            kept.readTime = old.readTime;
                            records.add(kept);
                        }
                    }
                    return history.updateLocalHistory(records);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, error -> Logger.e("BookShelfRepository", "addReadRecord failed", error));
    }
}
