/*
 * Carries a post's ids, source and book count; its id for the BookBase contract is the post id,
 * not the book id.
 */
package app.core.novel.bookmall.feed.data.cell;

import app.core.novel.bookmall.model.book.BookBase;

/** A community post of a mall row, about a book. */
public class PostItem extends BookBase {
    public String postId;
    public String bookId;
    public String postSource;
    public int bookNum;

    @Override
    public String getId() {
        return postId;
    }
}
