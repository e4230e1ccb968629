package lib.novel.app.pages.library.bookshelf.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.BookshelfDataListener;
import lib.novel.app.pages.library.bookshelf.model.BookshelfItem;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;

/**
 * The shelf's entry for other pages: they add books and ask whether a book is on the shelf; pages
 * that show the shelf listen and get the whole shelf after each addition, and after the detail
 * page takes a book off.
 */
public final class BookshelfManager {
    public static final Companion Companion = new Companion();
    private static final BookshelfManager INSTANCE = new BookshelfManager();

    private final List<BookshelfDataListener> listeners = new CopyOnWriteArrayList<>();

    public static final class Companion {
        public BookshelfManager getInstance() {
            return INSTANCE;
        }
    }

    public static BookshelfManager getInstance() {
        return INSTANCE;
    }

    public void addListener(BookshelfDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(BookshelfDataListener listener) {
        listeners.remove(listener);
    }

    /** Adds the books to the user's shelf, then hands the new shelf to the listeners. */
    public Completable addBookshelf(final String userId, List<? extends BookModel> books) {
        return BookshelfRepository.COMPANION.getInstance().addToBookshelf(userId, books).doOnComplete(new Action() {
            @Override
            public void run() {
                notifyListeners(userId);
            }
        });
    }

    /** Moves one user's shelf onto another's, then hands the new shelf to the listeners. */
    public Completable moveBookshelf(String fromUserId, final String toUserId) {
        return BookshelfRepository.COMPANION.getInstance().moveBookshelf(fromUserId, toUserId).doOnComplete(new Action() {
            @Override
            public void run() {
                notifyListeners(toUserId);
            }
        });
    }

    public Single<Boolean> isInBookshelf(String bookId, BookType bookType) {
        return BookshelfRepository.COMPANION.getInstance().isInBookshelf(bookId, bookType);
    }

    public void notifyListeners(String userId) {
        if (listeners.isEmpty()) {
            return;
        }
        BookshelfRepository.COMPANION.getInstance().loadLocalBookshelf(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<BookshelfItem>>() {
                    @Override
                    public void accept(List<BookshelfItem> items) {
                        for (BookshelfDataListener listener : listeners) {
                            listener.onBookshelfDataUpdate(items);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
