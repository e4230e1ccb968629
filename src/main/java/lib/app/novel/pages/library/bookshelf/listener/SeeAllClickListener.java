/*
 * Opens the whole reading history when the history strip's "see all" card is tapped.
 */
package lib.app.novel.pages.library.bookshelf.listener;

import android.view.View;

import com.fenrivel.novel.pages.library.bookshelf.holder.SeeAllHistoryHolder;

import lib.novel.app.pages.library.bookshelf.model.HistoryMoreModel;
import lib.novel.app.router.SmartRouter;
import lib.novel.base.event.EventParams;

/** A tap on the history strip's "see all" card opens the whole reading history. */
public final class SeeAllClickListener implements View.OnClickListener {
    private final SeeAllHistoryHolder holder;

    /**
     * Only the holder is kept; the position and item are not read.
     */
    public SeeAllClickListener(SeeAllHistoryHolder holder, int position, HistoryMoreModel item) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The context comes from the holder's item view. The event tab_name is always "library".
        SmartRouter.openReadHistory(holder.itemView.getContext(), new EventParams().put("tab_name", "library"));
    }
}
