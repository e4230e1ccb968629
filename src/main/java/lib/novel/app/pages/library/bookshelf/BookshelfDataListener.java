/*
 * A callback that BookshelfManager calls on the main thread with the whole reloaded shelf, not
 * just the change.
 */
package lib.novel.app.pages.library.bookshelf;

import java.util.List;

import lib.novel.app.pages.library.bookshelf.model.BookshelfItem;

/** Told the user's whole shelf after it changed elsewhere (a book added from a detail page). */
public interface BookshelfDataListener {
    void onBookshelfDataUpdate(List<BookshelfItem> latestBookshelves);
}
