/*
 * Wraps one history item so that it can sit in the strip's list of entries; the item is set once,
 * at construction.
 */
package lib.novel.app.pages.library.bookshelf.model;

import shared.app.biz.library.data.history.HistoryBookItem;

/** A history book in the strip. */
public class HistoryBookModel extends BaseHistoryModel {
    public final HistoryBookItem data;

    public HistoryBookModel(HistoryBookItem data) {
        this.data = data;
    }
}
