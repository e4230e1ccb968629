/*
 * Adds no state or behaviour to BookKey; it only gives the id-and-type pair a type of its own.
 */
package lib.novel.app.data.model;

import lib.novel.app.pages.common.model.BookType;
import shared.app.biz.book.key.BookKey;

/** A book picked for a shelf operation: its id and kind. */
public class BookModel extends BookKey {
    public BookModel(String bookId, BookType bookType) {
        super(bookId, bookType);
    }
}
