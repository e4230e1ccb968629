/*
 * Rewrites the whole shelf of BookShelfManager on each change. The add and delete Completables
 * load the current items, build a new list and pass it to save. save stores that list, then sends
 * every listener the shelf converted to BookshelfModel. Nothing runs until a returned Completable
 * or Single is subscribed. The work then runs on the subscribing thread, because load blocks until
 * the manager emits.
 */
package com.fenrivel.novel.pages.library.bookshelf;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import bookshelf.BookshelfModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import listener.BookshelfUpdateListener;
import shared.novel.app.library.shelf.data.manager.BookShelfManager;
import shared.novel.app.library.shelf.data.model.BookShelfItem;
import shelf.BookshelfBookInfo;

/**
 * The bookshelf this device keeps (BookShelfManager), as the series pages change it; the
 * listeners get the whole shelf after each change.
 */
final class LocalBookShelfRepository implements IBookShelfRepository {
    /**
     * A copy-on-write list lets a listener register or unregister while save is iterating; that
     * loop sees the list as it was when it began.
     */
    private final List<BookshelfUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private static BookShelfManager manager() {
        return BookShelfManager.Companion.getInstance();
    }

    private static List<BookShelfItem> load() {
        // blockingFirst blocks the calling thread until the manager emits its first list of items.
        return manager().loadBookShelf().blockingFirst();
    }

    private static List<BookshelfModel> toModels(List<BookShelfItem> items) {
        List<BookshelfModel> models = new ArrayList<>();
        for (BookShelfItem item : items) {
            models.add(new BookshelfModel(item.bookId, item.bookName, item.addTime));
        }
        return models;
    }

    @Override
    public void registerBookshelfUpdateListener(BookshelfUpdateListener listener) {
        // A listener added twice is held only once, so it is called once per save.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterBookshelfUpdateListener(BookshelfUpdateListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Single<List<BookshelfModel>> getBookshelfLocalData(String userId) {
        return Single.fromCallable(() -> toModels(load()));
    }

    @Override
    public Completable addSeriesToBookshelf(String userId, List<BookshelfBookInfo> books) {
        return Completable.fromAction(() -> {
            List<BookShelfItem> items = new ArrayList<>(load());
            Set<String> present = new HashSet<>();
            for (BookShelfItem item : items) {
                present.add(item.bookId);
            }
            long now = System.currentTimeMillis();
            for (BookshelfBookInfo book : books) {
                // present.add returns false for an id already on the shelf or earlier in books, so
                // duplicates are skipped. Each new series goes to the front of the list: adding B
                // and then C to a shelf holding A gives C, B, A, all with the same add time and no
                // name set.
                if (present.add(book.getSeriesId())) {
                    BookShelfItem item = new BookShelfItem();
                    item.bookId = book.getSeriesId();
                    item.addTime = now;
                    items.add(0, item);
                }
            }
            save(items);
        });
    }

    @Override
    public Completable deleteSeriesFromBookshelf(String userId, List<BookshelfBookInfo> books) {
        return Completable.fromAction(() -> {
            Set<String> ids = new HashSet<>();
            for (BookshelfBookInfo book : books) {
                ids.add(book.getSeriesId());
            }
            List<BookShelfItem> kept = new ArrayList<>();
            // Deleting ids that are not on the shelf leaves it unchanged, but the shelf is still
            // saved and the listeners are still told.
            for (BookShelfItem item : load()) {
                if (!ids.contains(item.bookId)) {
                    kept.add(item);
                }
            }
            save(kept);
        });
    }

    private void save(List<BookShelfItem> items) {
        // The manager gets the new list before any listener hears of it, and each listener
        // receives only the id, name and add time of every book.
        manager().saveBookShelf(items);
        List<BookshelfModel> models = toModels(items);
        for (BookshelfUpdateListener listener : listeners) {
            listener.onBookshelfUpdated(models);
        }
    }
}
