/*
 * Only the id is fixed at creation; the name and cover are set later and may stay null.
 */
package sdk.novel.feature.library.model.item;

/** The book a book end page is about, as the shelf would keep it. */
public class BookshelfItem {
    public final String bookId;
    public String bookName;
    public String coverUrl;

    public BookshelfItem(String bookId) {
        this.bookId = bookId;
    }
}
