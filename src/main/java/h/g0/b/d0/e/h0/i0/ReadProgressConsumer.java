/*
 * Gets a watched chapter count for one book and writes the item's progress text from it and the
 * book's serialCount.
 */
package h.g0.b.d0.e.h0.i0;

import com.fenrivel.novel.pages.bookmall.holder.shortvideo.ShortVideoHorizonListHolder;

import io.reactivex.functions.Consumer;
import shared.core.biz.mall.model.book.BookInfo;

/** Shows a series' watching progress in its item, when the item still shows that series. */
public final class ReadProgressConsumer implements Consumer<Integer> {
    private final ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder holder;
    private final BookInfo book;

    public ReadProgressConsumer(ShortVideoHorizonListHolder.HorizonListAdapter.ViewHolder holder, BookInfo book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    public void accept(Integer chapter) {
        // Skips when there is no progress view or the count is 0 or less. For example, 3 with
        // serialCount 20 is formatted through formatProgress(3, 20).
        if (holder.progressView != null && chapter > 0) {
            holder.progressView.setText(holder.formatProgress(chapter, book.serialCount));
        }
    }
}
