/*
 * Adapts a BookDetail to the reader engine's book info interface, pairing it with one BookData
 * object that the engine reads for the book's id and name.
 */
package com.fenrivel.novel.reader.providers;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

import core.engine.reader.lib.ReaderClient;
import core.novel.app.reader.settings.BookDetail;

/** The book the reader shows; its name is known once the details arrive. */
public class BookInfoProvider extends BookDetail implements ReaderClient.BookInfoProvider {
    private final ReaderClient.BookData bookData;

    public BookInfoProvider(String bookId) {
        super(bookId);
        bookData = new ReaderClient.BookData(bookId, "");
    }

    public String getBookId() {
        return bookId;
    }

    @Override
    public ReaderClient.BookData getBookData() {
        return bookData;
    }

    @Override
    public void setBookInfo(ApiBookInfo bookInfo) {
        super.setBookInfo(bookInfo);
        // Details without a name leave the old name in place, while the superclass still receives
        // every call, null included.
        if (bookInfo != null && bookInfo.name != null) {
            bookData.bookName = bookInfo.name;
        }
    }
}
