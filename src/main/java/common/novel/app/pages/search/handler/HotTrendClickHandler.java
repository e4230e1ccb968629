/*
 * Click handler for one trending search word: it reports the click, then passes the word and its
 * position to the search fragment.
 */
package common.novel.app.pages.search.handler;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import com.fenrivel.novel.rpc.model.HotSearchData;

/** A click on a trending word: the search page searches it (or opens its page). */
public final class HotTrendClickHandler implements View.OnClickListener {
    public final HotTrendingHolder holder;
    public final HotTrendingHolder.HotTrendAdapter.HotWordHolder wordHolder;
    public final HotTrendingHolder.HotWordData data;

    public HotTrendClickHandler(HotTrendingHolder holder, HotTrendingHolder.HotTrendAdapter.HotWordHolder wordHolder,
            HotTrendingHolder.HotWordData data) {
        this.holder = holder;
        this.wordHolder = wordHolder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // The click is reported before any check, so taps that end in the early return are still
        // reported.
        ClickAgent.onClick(view);
        HotSearchData word = data != null ? data.getHotSearchData() : null;
        // Nothing happens without word data or when the holder's fragment is null.
        if (word == null || holder.fragment == null) {
            return;
        }
        // Read at click time rather than bind time, so it reflects the row's current place in the
        // list.
        int position = wordHolder.getAdapterPosition();
        // With no searchInfo, both the source id and the jump URL are null.
        String sourceId = word.searchInfo != null ? word.searchInfo.searchSourceId : null;
        String url = word.searchInfo != null ? word.searchInfo.searchJumpSchema : null;
        // The last argument is the one-based rank, so the first row passes position 0 and rank 1.
        holder.fragment.onWordClick(1, position, word.data, sourceId, null, url, holder.getAttachedInfo(),
                holder.getSearchId(), position + 1);
    }
}
