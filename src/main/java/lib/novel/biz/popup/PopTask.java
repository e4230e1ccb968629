/*
 * The base type of queued pop-ups. By default show displays nothing and calls done at once, on the
 * calling thread.
 */
package lib.novel.biz.popup;

/**
 * One pop-up a page may show in turn with the others of its group. A task that has nothing to show
 * calls done at once, so the next one can run.
 */
public abstract class PopTask {
    public abstract String getName();

    public void show(Object owner, Runnable done) {
        done.run();
    }
}
