/*
 * Writes one info line under the READER_POP tag that names the fragment's page. The page name is
 * read when the group finishes, not when the listener is created.
 */
package lib.novel.biz.pages.bookmall;

import com.fenrivel.novel.pages.bookmall.AbsBookMallFragment;

import lib.novel.base.util.AppLogger;
import lib.novel.biz.popup.PopTaskGroup;

/** Logs when all pop-ups queued for the mall page have run. */
public final class PopTaskFinishListener implements PopTaskGroup.FinishListener {
    private final AbsBookMallFragment<?> fragment;

    public PopTaskFinishListener(AbsBookMallFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        AppLogger.info("READER_POP", "all pop tasks of " + fragment.getPageName() + " finished");
    }
}
