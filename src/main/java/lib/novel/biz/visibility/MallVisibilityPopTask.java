/*
 * A pop-up task that only sets the tracker's static active flag and then calls done, so the queue
 * moves on without showing anything.
 */
package lib.novel.biz.visibility;

import lib.novel.biz.popup.PopTask;

/** Runs last in the mall queue: marks the mall as active, so foreground changes are observed. */
public final class MallVisibilityPopTask extends PopTask {
    @Override
    public String getName() {
        return "mall_visibility";
    }

    @Override
    public void show(Object owner, Runnable done) {
        MallVisibilityTracker.active = true;
        done.run();
    }
}
