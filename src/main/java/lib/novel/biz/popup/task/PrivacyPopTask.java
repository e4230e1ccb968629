/*
 * A pop-up slot named privacy that inherits the default show and finishes at once.
 */
package lib.novel.biz.popup.task;

import lib.novel.biz.popup.PopTask;

/** The privacy notice pop-up slot; nothing in this build fills it. */
public final class PrivacyPopTask extends PopTask {
    @Override
    public String getName() {
        return "privacy";
    }
}
