/*
 * Stores the status result on the holder's current cell data and redraws the cover.
 */
package app.novel.core.bookmall.view.holder;

import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder;

import io.reactivex.functions.Consumer;

/** Takes a book's fetched status and shows its cover again. */
public final class BookStatusConsumer<T> implements Consumer<Boolean> {
    private final HorizonListItemHolder.HorizonListAdapter.ViewHolder holder;

    public BookStatusConsumer(HorizonListItemHolder.HorizonListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Boolean hasStatus) {
        // cellData is read when the result arrives, not when the fetch started. When there is no
        // cell data, the result is dropped.
        if (holder.cellData != null) {
            holder.cellData.statusShown = hasStatus;
            holder.bindCover(holder.cellData, true);
        }
    }
}
