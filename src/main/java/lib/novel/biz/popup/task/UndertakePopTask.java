/*
 * A pop-up slot named undertake that inherits the default show, so it finishes at once.
 */
package lib.novel.biz.popup.task;

import lib.novel.biz.popup.PopTask;

/** The undertake (attributed install) pop-up slot; nothing in this build fills it. */
public final class UndertakePopTask extends PopTask {
    @Override
    public String getName() {
        return "undertake";
    }
}
