/*
 * Builds a list row from an ApiBookInfo by copying its id, name, author, abstract and thumbnail
 * into final fields. Later changes to the ApiBookInfo do not reach the row.
 */
package shared.novel.app.data.model.book;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** A book as a row of a book list shows it. */
public class BookItemModel {
    public final String bookId;
    public final String bookName;
    public final String author;
    public final String bookAbstract;
    public final String thumbUrl;

    public BookItemModel(ApiBookInfo info) {
        bookId = info.id;
        bookName = info.name;
        author = info.author;
        bookAbstract = info.mAbstract;
        thumbUrl = info.thumbUrl;
    }

    /**
     * Gives the same value as the public bookId field.
     */
    public String getBookId() {
        return bookId;
    }
}
