/*
 * Receives the deal result for one book. It records the result in the row's model under the book
 * id and sets the item's badge from it.
 */
package h.g0.b.d0.e.h0.i0;

import com.fenrivel.novel.pages.bookmall.holder.shortvideo.ShortVideoHorizonListHolder;

import app.novel.main.pages.bookmall.shortvideo.series.SeriesPageHolder;
import io.reactivex.functions.Consumer;
import shared.core.biz.mall.model.book.BookInfo;

/** Keeps a series' deal status in the row and shows or hides its badge. */
public final class DealStatusConsumer<T> implements Consumer<Boolean> {
    private final ShortVideoHorizonListHolder holder;
    private final BookInfo book;
    private final ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder itemHolder;

    public DealStatusConsumer(ShortVideoHorizonListHolder holder, BookInfo book, ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder itemHolder) {
        this.holder = holder;
        this.book = book;
        this.itemHolder = itemHolder;
    }

    @Override
    public void accept(Boolean onDeal) {
        // The cast throws if cellData holds another type; a null model skips only the record, not
        // the badge.
        SeriesPageHolder model = (SeriesPageHolder) holder.cellData;
        if (model != null) {
            model.dealStatusMap.put(book.bookId, onDeal);
        }
        if (itemHolder.badgeView != null) {
            // true shows the badge; false uses GONE, so the badge takes no layout space.
            itemHolder.badgeView.setVisibility(onDeal ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
