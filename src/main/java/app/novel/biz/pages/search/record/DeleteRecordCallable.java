/*
 * Wraps deleting one record from the search history store as a Callable.
 */
package app.novel.biz.pages.search.record;

import java.util.concurrent.Callable;

import app.novel.biz.storage.entity.SearchRecord;

/** Deletes one word of the search history; answers whether it was there. */
public final class DeleteRecordCallable<T> implements Callable<Boolean> {
    public final SearchRecord record;

    public DeleteRecordCallable(SearchRecord record) {
        this.record = record;
    }

    @Override
    public Boolean call() {
        // Answers false when no stored record has the same word; the list is written back either
        // way.
        return SearchRecordStore.getInstance().deleteRecord(record);
    }
}
