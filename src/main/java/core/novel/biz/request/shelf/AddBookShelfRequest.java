/*
 * An immutable pair of a book id and a ReadStatus, and BookShelfManager builds one BookModel from
 * each request's id.
 */
package core.novel.biz.request.shelf;

import core.novel.biz.detail.data.status.ReadStatus;

/** One book to put on the shelf, and how. */
public final class AddBookShelfRequest {
    public final String bookId;
    public final ReadStatus readStatus;

    public AddBookShelfRequest(String bookId, ReadStatus readStatus) {
        this.bookId = bookId;
        this.readStatus = readStatus;
    }
}
