/*
 * Handles the error side of the book end fetch. It always logs the error with the book id, and
 * shows the network error toast only while the fragment still has a view, so a page that has
 * already closed shows nothing.
 */
package lib.novel.app.reader.bookend;

import com.fenrivel.novel.reader.bookend.BookEndFragment;

import e.books.reading.apps.R;
import io.reactivex.functions.Consumer;
import lib.novel.base.log.Logger;
import lib.novel.base.util.ToastUtils;

/** A book end that could not be fetched says so; the page keeps its close button. */
public final class BookEndErrorConsumer implements Consumer<Throwable> {
    private final String bookId;
    private final BookEndFragment fragment;

    public BookEndErrorConsumer(String bookId, BookEndFragment fragment) {
        this.bookId = bookId;
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable error) {
        Logger.e("BookEnd", "book end of " + bookId + " failed", error);
        if (fragment.getView() != null) {
            ToastUtils.showToast(R.string.common_errors_network);
        }
    }
}
