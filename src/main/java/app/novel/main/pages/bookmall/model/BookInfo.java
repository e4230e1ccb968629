/*
 * Flat copy of an ApiBookInfo's fields for a list row. It keeps the source object too, and has a
 * mutable shown flag for one-time show reports.
 */
package app.novel.main.pages.bookmall.model;

import com.fenrivel.novel.rpc.model.ApiBookInfo;

/** A book as a list row shows it, made from the server's book info. */
public class BookInfo {
    public final ApiBookInfo apiBookInfo;
    public final String bookId;
    public final String title;
    public final String author;
    public final String description;
    public final String coverUrl;
    public final String source;
    public final String recommendInfo;
    /** Whether the row's show event was sent. */
    public boolean shown;

    /** The trailing int is the compiled call's default-argument mask. */
    public BookInfo(ApiBookInfo info, String recommendInfo, String source, int defaultsMask) {
        // info must not be null, because its fields are read at once.
        this.apiBookInfo = info;
        this.bookId = info.id;
        this.title = info.name;
        this.author = info.author;
        this.description = info.mAbstract;
        this.coverUrl = info.thumbUrl;
        // A non-null source argument is used over the book's own; null falls back to info.source.
        this.source = source != null ? source : info.source;
        this.recommendInfo = recommendInfo;
    }
}
