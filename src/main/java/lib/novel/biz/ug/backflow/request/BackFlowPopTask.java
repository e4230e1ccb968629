/*
 * A pop-up task that clears the stored plan and finishes at once. It shows nothing, so the plan is
 * dropped whether or not one was waiting.
 */
package lib.novel.biz.ug.backflow.request;

import lib.novel.biz.popup.PopTask;

/** The back flow pop-up: takes the waiting plan; with none there is nothing to show. */
public final class BackFlowPopTask extends PopTask {
    @Override
    public String getName() {
        return "backflow";
    }

    @Override
    public void show(Object owner, Runnable done) {
        BackFlowHelper.getInstance().plan = null;
        done.run();
    }
}
