/*
 * Given to an image request for one item's cover. On load it shows that item's lazily made badge,
 * and a failed load leaves the badge as it was.
 */
package h.g0.b.d0.e.h0.i0;

import com.fenrivel.novel.pages.bookmall.holder.shortvideo.NewVideoCardHolder;

import app.image.load.request.ImageRequestListener;
import shared.core.biz.mall.model.book.BookInfo;

/** When a video card's cover has loaded for the book the item still shows, its badge shows. */
public final class CoverLoadedCallback implements ImageRequestListener {
    private final NewVideoCardHolder.HorizonListAdapter.ViewHolder itemHolder;
    private final BookInfo book;
    private final NewVideoCardHolder holder;

    public CoverLoadedCallback(NewVideoCardHolder.HorizonListAdapter.ViewHolder itemHolder, BookInfo book, NewVideoCardHolder holder) {
        this.itemHolder = itemHolder;
        this.book = book;
        this.holder = holder;
    }

    @Override
    public void onLoaded() {
        // A reference check: if the item was rebound to another book before the cover came back,
        // the badge stays untouched.
        if (itemHolder.boundBook == book) {
            ((android.view.View) itemHolder.badgeLazy.getValue()).setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onFailed(Throwable error) {
    }
}
