/*
 * Handles the success side of the book end fetch. It builds a shelf item for the book and gives
 * the recommend layout a comment dispatcher built from the book id and score. It then marks the
 * layout active and binds the item, the recommended list and the book info, in that order.
 */
package lib.novel.app.reader.bookend;

import com.fenrivel.novel.reader.bookend.BookEndFragment;
import com.fenrivel.novel.reader.recommend.BookEndRecommendLayout;
import com.fenrivel.novel.rpc.model.ApiBookInfo;

import io.reactivex.functions.Consumer;
import lib.novel.app.reader.repository.BookEndRepository;
import sdk.novel.feature.comment.dispatch.CommentLiveDataHub;
import sdk.novel.feature.library.model.item.BookshelfItem;

/** Shows the fetched book end: the book's head, its score and the recommended books. */
public final class BookEndResultConsumer implements Consumer<BookEndRepository.BookEndData> {
    private final String bookId;
    private final BookEndFragment fragment;

    public BookEndResultConsumer(String bookId, BookEndFragment fragment) {
        this.bookId = bookId;
        this.fragment = fragment;
    }

    @Override
    public void accept(BookEndRepository.BookEndData data) {
        BookEndRecommendLayout layout = fragment.recommendLayout;
        // Drops the result when the layout or the fragment's view is already gone, for example
        // after the page has closed.
        if (layout == null || fragment.getView() == null) {
            return;
        }
        BookshelfItem item = new BookshelfItem(bookId);
        ApiBookInfo info = data.bookInfo;
        // Without book info, the item keeps only its id, and the dispatcher gets a null score.
        if (info != null) {
            item.bookName = info.name;
            item.coverUrl = info.thumbUrl;
        }
        layout.setCommentDispatcher(new CommentLiveDataHub(bookId, info != null ? info.score : null));
        layout.setActive(true);
        layout.bindData(item, data.recommendList, info);
    }
}
