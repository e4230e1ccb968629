/*
 * Built for each hot word row with its holder, list type, row index, word and list data. On click
 * it forwards the word to the holder's listener. The index is 1-based: the position passed on is
 * index - 1, and the rank is the index itself.
 */
package app.novel.business.pages.search.hotrank;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import com.fenrivel.novel.rpc.model.HotSearchData;

/**
 * A click on a hot word: a word of the special list (type 8) opens its book's page when it has
 * one, a word of the normal list (type 1) is searched.
 */
public final class RankItemClickListener implements View.OnClickListener {
    public final SearchHotRankHolder holder;
    public final int listType;
    public final SearchHotRankHolder.IndexHolder indexHolder;
    public final SearchHotRankHolder.HotWordItem item;
    public final SearchHotRankHolder.HotRankData data;

    public RankItemClickListener(SearchHotRankHolder holder, int listType, SearchHotRankHolder.IndexHolder indexHolder,
            SearchHotRankHolder.HotWordItem item, SearchHotRankHolder.HotRankData data) {
        this.holder = holder;
        this.listType = listType;
        this.indexHolder = indexHolder;
        this.item = item;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the APM agent first, even when the word turns out to be null.
        ClickAgent.onClick(view);
        HotSearchData word = item.word;
        // A row without a word does nothing beyond the agent report.
        if (word == null) {
            return;
        }
        String sourceId = word.searchInfo != null ? word.searchInfo.searchSourceId : null;
        // Only the type-8 list passes a jump schema; for any other type the url is null.
        String url = listType == 8 && word.searchInfo != null ? word.searchInfo.searchJumpSchema : null;
        // Any listType other than 8 is reported as 1. For example, index 3 gives position 2 and
        // rank 3.
        holder.listener.onWordClick(listType == 8 ? 8 : 1, indexHolder.index - 1, word.data, sourceId, null, url,
                data.getSearchAttachedInfo(), data.getSearchId(), indexHolder.index);
    }
}
