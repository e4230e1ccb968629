/*
 * Orders the history rows for sorting: two searched words compare by time, the larger first, and
 * any searched word comes before any other row.
 */
package app.novel.biz.pages.search.listener;

import java.util.Comparator;

import app.novel.biz.pages.search.item.HistoryItem;
import app.novel.biz.pages.search.item.RecordItem;

/** The order of the history card's rows: searched words newest first, anything else after them. */
public final class HistoryComparators {
    public static final Comparator<HistoryItem> COMPARATOR = (first, second) -> {
        boolean firstRecord = first instanceof RecordItem;
        boolean secondRecord = second instanceof RecordItem;
        if (firstRecord && secondRecord) {
            // The arguments are swapped to get a descending order: times 100 and 200 give
            // compare(200, 100) = 1, so the 200 record comes first.
            return Long.compare(((RecordItem) second).searchRecord.time, ((RecordItem) first).searchRecord.time);
        }
        // A record ahead of a non-record gives Boolean.compare(false, true) = -1, so it stays
        // first; two non-records compare equal.
        return Boolean.compare(secondRecord, firstRecord);
    };

    private HistoryComparators() {
    }
}
