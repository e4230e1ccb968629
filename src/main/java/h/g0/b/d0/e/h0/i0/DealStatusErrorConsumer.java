/*
 * On an error from the deal check, stores false for the book in the row's model and hides the
 * item's badge; the error itself is dropped.
 */
package h.g0.b.d0.e.h0.i0;

import com.fenrivel.novel.pages.bookmall.holder.shortvideo.ShortVideoHorizonListHolder;

import app.novel.main.pages.bookmall.shortvideo.series.SeriesPageHolder;
import io.reactivex.functions.Consumer;
import shared.core.biz.mall.model.book.BookInfo;

/** A failed deal status check counts as no deal. */
public final class DealStatusErrorConsumer<T> implements Consumer<Throwable> {
    private final ShortVideoHorizonListHolder holder;
    private final BookInfo book;
    private final ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder itemHolder;

    public DealStatusErrorConsumer(ShortVideoHorizonListHolder holder, BookInfo book, ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder itemHolder) {
        this.holder = holder;
        this.book = book;
        this.itemHolder = itemHolder;
    }

    @Override
    public void accept(Throwable error) {
        // Same cast as on the success path; a null model skips the record, but the badge is still
        // hidden.
        SeriesPageHolder model = (SeriesPageHolder) holder.cellData;
        if (model != null) {
            model.dealStatusMap.put(book.bookId, false);
        }
        if (itemHolder.badgeView != null) {
            // The condition is always false, so this always sets GONE and the badge takes no
            // layout space.
            itemHolder.badgeView.setVisibility(false ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
