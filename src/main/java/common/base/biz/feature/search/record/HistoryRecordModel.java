/*
 * A list model for one search history entry, identified by its query string.
 */
package common.base.biz.feature.search.record;

import app.core.novel.bookmall.model.book.BookBase;

/** A row of the search history list; its show is reported once. */
public abstract class HistoryRecordModel extends BookBase {
    public boolean showReported;
    /** The word the row stands for. */
    public String query;

    @Override
    public String getId() {
        // Two records with the same query share an id, and a null query gives a null id.
        return query;
    }
}
