/*
 * A pop-up slot named startup that inherits the default show and finishes at once.
 */
package lib.novel.biz.popup.task;

import lib.novel.biz.popup.PopTask;

/** The start-up pop-up slot; nothing in this build fills it. */
public final class StartupPopTask extends PopTask {
    @Override
    public String getName() {
        return "startup";
    }
}
