/*
 * Handles the confirm click of the clear-history dialog. It starts clearing the stored search
 * history on a background thread and fires a search event for the holder's adapter position. It
 * then reports a delete_search_history event built from the history list the holder still holds in
 * memory.
 */
package com.fenrivel.novel.pages.search.holder;

import android.text.TextUtils;
import android.view.View;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;

import kotlin.jvm.internal.Intrinsics;

import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.novel.biz.util.BookMallAnimUtils;
import app.novel.biz.pages.search.record.ClearAllCallable;
import app.novel.biz.pages.search.record.SearchRecordStore;
import app.novel.biz.storage.entity.SearchRecord;

import java.util.ArrayList;
import java.util.List;

public final class DeleteHistoryClickListener implements View.OnClickListener {
    public final HistoryHolder holder;

    public DeleteHistoryClickListener(HistoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ClickAgent.onClick(view);
        SearchRecordStore.getInstance();
        // Clear the stored history asynchronously.
        Single single = new SingleFromCallable<>(ClearAllCallable.INSTANCE);
        Scheduler scheduler = Schedulers.io();
        // Both subscription and delivery run on the io scheduler, so the click returns at once.
        // The empty error callback consumes any failure instead of passing it on.
        single.subscribeOn(scheduler).observeOn(scheduler).subscribe(result -> { }, error -> { });
        BookMallAnimUtils.reportSearchEvent(this.holder.listener, 3, this.holder.getAdapterPosition(), "", "", null, null, null, null, null, 496, null);
        List<SearchRecord> historyList = this.holder.data.records;
        EventParams eventParams = new EventParams();
        // The list comes from holder.data, which this method never empties, so num and
        // search_history describe the records as they were before clearing. For example, records
        // a, b, c give num 3 and search_history a#b#c.
        eventParams.put("num", historyList.size());
        List keywordList = new ArrayList();
        int i = 0;

        for(int size = historyList.size(); i < size; ++i) {
            String keyword = historyList.get(i).searchRecord;
            // A null record text makes this check throw, which stops the delete_search_history
            // report from being sent.
            Intrinsics.checkNotNullExpressionValue(keyword, "historyList[index].searchRecord");
            keywordList.add(keyword);
        }

        eventParams.put("search_history", TextUtils.join("#", keywordList));
        EventReporter.report("delete_search_history", eventParams);
    }
}
