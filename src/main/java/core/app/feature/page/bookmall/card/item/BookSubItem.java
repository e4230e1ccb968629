/*
 * Wraps a single BookInfo so a book-list card can hold it as a serializable sub item.
 */
package core.app.feature.page.bookmall.card.item;

import java.io.Serializable;

import shared.core.biz.mall.model.book.BookInfo;

/** One book of a card that lists books. */
public class BookSubItem implements Serializable {
    public final BookInfo book;

    public BookSubItem(BookInfo book) {
        this.book = book;
    }
}
