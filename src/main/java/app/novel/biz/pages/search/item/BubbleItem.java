/*
 * Pairs a searched word, stored as the row's query, with the book shown for it on the history
 * card.
 */
package app.novel.biz.pages.search.item;

import shared.core.biz.mall.model.book.BookInfo;

/** The book the newest searched word found, shown under that word. */
public final class BubbleItem extends HistoryItem {
    public final BookInfo bookInfo;

    public BubbleItem(String query, BookInfo bookInfo) {
        this.query = query;
        this.bookInfo = bookInfo;
    }
}
