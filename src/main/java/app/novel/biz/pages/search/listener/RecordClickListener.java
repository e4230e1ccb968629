/*
 * Searches a word from the history card again through the holder's word listener when its row is
 * tapped.
 */
package app.novel.biz.pages.search.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

import app.novel.biz.pages.search.item.RecordItem;

/** A click on a searched word of the history card searches it again. */
public final class RecordClickListener implements View.OnClickListener {
    public final HistoryHolder holder;
    public final RecordItem item;
    public final String word;
    public final int position;

    public RecordClickListener(HistoryHolder holder, RecordItem item, String word, int position) {
        this.holder = holder;
        this.item = item;
        this.word = word;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // Unlike a suggestion tap, this sends the fixed source id "his###" with the word and no
        // link or search ids; the last argument is position + 1, so row 0 sends 1.
        holder.listener.onWordClick(0, position, word, "his###", null, null, null, null, position + 1);
    }
}
