/*
 * A book's id, name, cover URL, genre type and recommend info as a mall list holds them.
 */
package lib.app.biz.mall.model.book;

/** A book as a list of the mall shows it. */
public class BookItem {
    public String bookId;
    public String bookName;
    public String thumbUrl;
    public String genreType;
    public String recommendInfo;

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
