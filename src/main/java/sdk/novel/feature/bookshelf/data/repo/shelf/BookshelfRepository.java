/*
 * A single instance wraps BookshelfManager's shelf calls and subscribes to them on the io
 * scheduler. After an add completes, it sends one local broadcast per book carrying its bookId. A
 * failed add sends none.
 */
package sdk.novel.feature.bookshelf.data.repo.shelf;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;

/**
 * The shelf as the reader's pages use it: adding tells the other reader pages through the
 * "reader_add_bookshelf" broadcast.
 */
public final class BookshelfRepository {
    /**
     * This field and getInstance give the same instance.
     */
    public static final BookshelfRepository companion = new BookshelfRepository();

    private BookshelfRepository() {
    }

    public static BookshelfRepository getInstance() {
        return companion;
    }

    public Completable addToBookshelf(String userId, final List<BookModel> books) {
        return BookshelfManager.getInstance().addBookshelf(userId, books)
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                    // Runs only after the add completes, one broadcast per book in list order; an
                    // empty list sends none.
                    for (BookModel book : books) {
                        LocalBroadcastManager.getInstance(BaseApplication.getAppContext())
                                .sendBroadcast(new Intent("reader_add_bookshelf").putExtra("bookId", book.bookId));
                    }
                });
    }

    public Single<Boolean> isInBookshelf(String bookId, BookType bookType) {
        return BookshelfManager.getInstance().isInBookshelf(bookId, bookType).subscribeOn(Schedulers.io());
    }
}
