/*
 * Turns the detail page's shelf requests into READ BookModel lists for the current account user.
 * addBook goes through the library BookshelfManager, which notifies its listeners after adding.
 * removeBook calls the repository's updateBookshelf directly and then notifies the same listeners
 * itself. isInBookShelf checks only the READ type.
 */
package core.novel.biz.detail.shelf.api.impl;

import java.util.ArrayList;
import java.util.List;

import core.novel.biz.request.shelf.AddBookShelfRequest;
import io.reactivex.Completable;
import io.reactivex.Single;
import lib.novel.app.account.AccountManager;
import lib.novel.app.data.model.BookModel;
import lib.novel.app.pages.common.model.BookType;
import lib.novel.app.pages.library.bookshelf.manager.BookshelfManager;
import shared.app.biz.library.data.bookshelf.repository.BookshelfRepository;

/** The detail page's way to the user's shelf: the library's shelf store. */
public final class BookShelfManager {
    public static final BookShelfManager INSTANCE = new BookShelfManager();

    private BookShelfManager() {
    }

    public Completable addBook(List<AddBookShelfRequest> requests) {
        return BookshelfManager.getInstance().addBookshelf(AccountManager.getInstance().getUserId(), models(requests));
    }

    public Completable removeBook(List<AddBookShelfRequest> requests) {
        // The user id is read once, so the notification reloads the shelf of the same user the
        // update was made for.
        String userId = AccountManager.getInstance().getUserId();
        return BookshelfRepository.getInstance().updateBookshelf(userId, models(requests))
                .doOnComplete(() -> BookshelfManager.getInstance().notifyListeners(userId));
    }

    public Single<Boolean> isInBookShelf(String bookId) {
        return BookshelfManager.getInstance().isInBookshelf(bookId, BookType.READ);
    }

    /**
     * Every request becomes a READ model, so no listen or series entry is made here; an empty
     * request list gives an empty model list.
     */
    private static List<BookModel> models(List<AddBookShelfRequest> requests) {
        List<BookModel> books = new ArrayList<>();
        for (AddBookShelfRequest request : requests) {
            books.add(new BookModel(request.bookId, BookType.READ));
        }
        return books;
    }
}
