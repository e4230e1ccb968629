/*
 * Carries the ids of the books added to the shelf, as a public field set once at construction.
 */
package app.core.common.bookshelf.event;

import java.util.Collection;

/** Books were put on the shelf; posted on the message bus. */
public final class BookshelfEvent {
    public final Collection<String> books;

    public BookshelfEvent(Collection<String> books) {
        this.books = books;
    }
}
