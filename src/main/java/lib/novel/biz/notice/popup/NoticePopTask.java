/*
 * Contributes only its name, notice, to PopTask; all other behavior comes from PopTask.
 */
package lib.novel.biz.notice.popup;

import lib.novel.biz.popup.PopTask;

/** The server notice pop-up slot; nothing in this build fills it. */
public final class NoticePopTask extends PopTask {
    @Override
    public String getName() {
        return "notice";
    }
}
