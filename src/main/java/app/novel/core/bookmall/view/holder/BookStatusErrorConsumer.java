/*
 * Error side of the status fetch: it logs a warning and changes nothing on screen.
 */
package app.novel.core.bookmall.view.holder;

import android.util.Log;

import com.fenrivel.novel.pages.bookmall.holder.HorizonListItemHolder;

import io.reactivex.functions.Consumer;

/** A failed status fetch leaves the cover as it is. */
public final class BookStatusErrorConsumer<T> implements Consumer<Throwable> {
    private final HorizonListItemHolder.HorizonListAdapter.ViewHolder holder;

    public BookStatusErrorConsumer(HorizonListItemHolder.HorizonListAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Throwable error) {
        // Logs only the throwable's toString, not its stack trace, under the tag
        // HorizonListItemHolder.
        Log.w("HorizonListItemHolder", "book status failed: " + error);
    }
}
