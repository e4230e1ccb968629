package app.novel.biz.pages.search.item;

import common.base.biz.feature.search.record.HistoryRecordModel;

/** A row of the search history card: a searched word or a book bubble. */
public abstract class HistoryItem extends HistoryRecordModel {
}
