/*
 * A pop-up slot named activity that inherits the default show, so it finishes at once.
 */
package lib.novel.biz.popup.task;

import lib.novel.biz.popup.PopTask;

/** The operation activity pop-up slot; nothing in this build fills it. */
public final class ActivityPopTask extends PopTask {
    @Override
    public String getName() {
        return "activity";
    }
}
