/*
 * Hands out the single search history store under another name.
 */
package common.base.biz.feature.search.store;

import app.novel.biz.pages.search.record.SearchRecordStore;

/** The search history store under the name the history chips use. */
public final class RecordStore {
    private RecordStore() {
    }

    /**
     * Every call returns whatever SearchRecordStore.getInstance() returns.
     */
    public static SearchRecordStore getInstance() {
        return SearchRecordStore.getInstance();
    }
}
