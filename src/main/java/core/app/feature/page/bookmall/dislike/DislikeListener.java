/*
 * Callback that takes a book id and whether that book is now disliked.
 */
package core.app.feature.page.bookmall.dislike;

/** A list told when the user dislikes (or takes back disliking) a book. */
public interface DislikeListener {
    void dislikeBook(String bookId, boolean disliked);
}
