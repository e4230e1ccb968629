/*
 * Reports a show event for a search-history row at most once per data item. bindData casts the row
 * to DATA and passes it to reportShow. reportShow skips null data and data already flagged
 * showReported. Otherwise it builds params from createReportParams, which wraps createRecorder for
 * HistoryItem data, sends show_search_history, and then sets the flag.
 */
package com.fenrivel.novel.pages.search.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.base.biz.feature.search.record.HistoryRecordModel;
import app.novel.base.report.Recorder;
import app.novel.biz.pages.search.item.HistoryItem;
import lib.novel.base.event.EventParams;
import lib.novel.base.report.EventReporter;
import app.common.view.ext.ViewUtils;

/**
 * 热搜历史的基础Holder，提供上报等能力
 */
public class AbsHistoryRecordItemHolder<DATA extends HistoryRecordModel> extends RecyclerView.ViewHolder {
    public AbsHistoryRecordItemHolder(View itemView) {
        super(itemView);
    }

    public EventParams createReportParams(DATA data, int position) {
        // 子类可以override此方法提供自定义的上报event参数
        return ViewUtils.toEventParams(data instanceof HistoryItem ? createRecorder((HistoryItem) data, position) : null);
    }

    /** Shows the row's data; the first bind of a row reports its show. */
    @SuppressWarnings("unchecked")
    public void bindData(HistoryItem data, int position) {
        reportShow((DATA) data, position);
    }

    /** The report fields of the row; subclasses add what they show. */
    public Recorder createRecorder(HistoryItem data, int position) {
        return new Recorder();
    }

    public void reportShow(DATA data, int position) {
        if (data == null) {
            return;
        }
        //防止上报多次
        if (data.showReported) {
            return;
        }
        EventReporter.report("show_search_history", ViewUtils.toReportArgs(createReportParams(data, position)));
        // The flag is set on the data object, not the holder, so rebinding the same item in any
        // holder sends nothing new.
        data.showReported = true;
    }
}
