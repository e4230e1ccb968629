/*
 * Runs the clear-all of the search history as a Callable and passes its Boolean result through
 * unchanged.
 */
package common.base.biz.feature.search.store;

import java.util.concurrent.Callable;

import app.novel.biz.pages.search.record.ClearAllCallable;

/** Clears the search history (the history chips' clear button). */
public final class ClearRecordsTask implements Callable<Boolean> {
    /**
     * One shared instance, since the task holds no state.
     */
    public static final ClearRecordsTask INSTANCE = new ClearRecordsTask();

    @Override
    public Boolean call() {
        return ClearAllCallable.INSTANCE.call();
    }
}
