/*
 * Wraps clearing the stored search history as a Callable that always answers true, so callers can
 * run it as a task.
 */
package app.novel.biz.pages.search.record;

import java.util.concurrent.Callable;

/** Clears the search history. */
public final class ClearAllCallable implements Callable<Boolean> {
    public static final ClearAllCallable INSTANCE = new ClearAllCallable();

    @Override
    public Boolean call() {
        SearchRecordStore.getInstance().clear();
        return Boolean.TRUE;
    }
}
