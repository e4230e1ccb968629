/*
 * Passes a history word's stored record to the adapter's item-delete listener when its delete icon
 * is tapped; the removal itself is left to that listener.
 */
package app.novel.biz.pages.search.listener;

import android.view.View;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.fenrivel.novel.pages.search.holder.HistoryHolder;

import app.novel.biz.pages.search.item.RecordItem;

/** The delete icon of a searched word: the word leaves the history. */
public final class DeleteRecordClickListener implements View.OnClickListener {
    public final String word;
    public final HistoryHolder.HistoryListAdapter adapter;
    public final RecordItem item;

    public DeleteRecordClickListener(String word, HistoryHolder.HistoryListAdapter adapter, RecordItem item) {
        this.word = word;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ClickAgent.onClick(view);
        // The record is handed on, not the word string, and records match by word alone.
        adapter.itemDeleteListener.onItemDelete(item.searchRecord);
    }
}
