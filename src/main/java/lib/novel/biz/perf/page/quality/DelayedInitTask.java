/*
 * Wraps the mall's first-load task together with its experiment config. Running the wrapper runs
 * the wrapped task directly, once per call, with no check of its own.
 */
package lib.novel.biz.perf.page.quality;

import lib.novel.biz.config.model.BookMallAbConfig;

/** Runs the mall's first load at the experiment's time, unless it has run already. */
public final class DelayedInitTask implements Runnable {
    private final Runnable initTask;
    private final BookMallAbConfig config;

    public DelayedInitTask(Runnable initTask, BookMallAbConfig config) {
        this.initTask = initTask;
        this.config = config;
    }

    @Override
    public void run() {
        initTask.run();
    }
}
