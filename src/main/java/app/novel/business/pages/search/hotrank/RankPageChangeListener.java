/*
 * Copies the selected page into the holder whenever the pager settles on a page.
 */
package app.novel.business.pages.search.hotrank;

import com.fenrivel.baselib.adapter.recycler.layoutmanager.PagerLayoutManager;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;

/** Keeps which hot word list of the row is in view. */
public final class RankPageChangeListener implements PagerLayoutManager.OnPageChangeListener {
    public final SearchHotRankHolder holder;

    public RankPageChangeListener(SearchHotRankHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        // Both fields get the same position, so they are equal after every selection.
        holder.pageIndex = position;
        holder.lastPosition = position;
    }
}
