/*
 * Wraps a stored search record as a history row whose query is the record's word.
 */
package app.novel.biz.pages.search.item;

import app.novel.biz.storage.entity.SearchRecord;

/** A searched word of the history card; the first of a group sits closer to the row above. */
public final class RecordItem extends HistoryItem {
    public final SearchRecord searchRecord;
    public boolean firstInGroup;

    /**
     * A null record throws here, because its word is read at once.
     */
    public RecordItem(SearchRecord searchRecord) {
        this.searchRecord = searchRecord;
        this.query = searchRecord.searchRecord;
    }
}
