/*
 * Callback taking the latest list of BookshelfModel entries each time the bookshelf changes.
 */
package listener

import bookshelf.BookshelfModel

/** Told the whole bookshelf after it changes. */
interface BookshelfUpdateListener {
    fun onBookshelfUpdated(latestBookshelves: List<BookshelfModel>)
}
