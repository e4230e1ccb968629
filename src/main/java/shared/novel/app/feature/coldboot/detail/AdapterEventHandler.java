/*
 * Passes the adapter's page-bound callback on to the detail activity as onItemChanged with the
 * position alone. The book id the adapter supplies is not used.
 */
package shared.novel.app.feature.coldboot.detail;

import com.fenrivel.novel.feature.coldboot.bookdetail.ColdBootBookDetailActivity;
import com.fenrivel.novel.pages.base.bookdetail.adapter.RecyclerBookDetailPageBaseAdapter;

/** Tells the cold start detail page that one of its pages was bound to a book. */
public final class AdapterEventHandler implements RecyclerBookDetailPageBaseAdapter.AdapterListener {
    /**
     * The page that receives the events, held for as long as the adapter keeps this listener.
     */
    public final ColdBootBookDetailActivity activity;

    public AdapterEventHandler(ColdBootBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageBound(int position, String bookId) {
        activity.onItemChanged(position);
    }
}
