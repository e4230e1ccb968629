/*
 * A record of book id, name and add time, each final and set once in the constructor; the id is
 * read through getBookId, the other two directly.
 */
package bookshelf;

/** A book or series on the bookshelf. */
public class BookshelfModel {
    private final String bookId;
    public final String bookName;
    public final long addTime;

    public BookshelfModel(String bookId, String bookName, long addTime) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.addTime = addTime;
    }

    public String getBookId() {
        return bookId;
    }
}
