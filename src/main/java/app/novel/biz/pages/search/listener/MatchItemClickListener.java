/*
 * Sends a tapped suggestion row to the match list holder's word listener, with the row's text,
 * search source id and link and the holder's search ids.
 */
package app.novel.biz.pages.search.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.MatchListHolder;

import app.novel.biz.pages.search.match.model.MatchItem;

/** A click on a suggestion: the page searches it (or opens its page). */
public final class MatchItemClickListener implements View.OnClickListener {
    public final MatchListHolder holder;
    public final MatchListHolder.MatchListAdapter.ViewHolder itemHolder;
    public final MatchListHolder.MatchListAdapter adapter;
    public final int position;

    public MatchItemClickListener(MatchListHolder holder, MatchListHolder.MatchListAdapter.ViewHolder itemHolder,
            MatchListHolder.MatchListAdapter adapter, int position) {
        this.holder = holder;
        this.itemHolder = itemHolder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // The item is looked up by position when the click happens, so the adapter's list must
        // still hold that position.
        MatchItem item = adapter.items.get(position);
        // A suggestion without searchInfo sends a null source id.
        String sourceId = item.searchInfo != null ? item.searchInfo.searchSourceId : null;
        // The last argument is position + 1, so the first row sends 1.
        holder.listener.onWordClick(2, position, item.text, sourceId, null, item.url, holder.searchAttachedInfo,
                holder.searchId, position + 1);
    }
}
