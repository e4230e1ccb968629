/*
 * Locks the recorder instance, the same lock its synchronized methods hold. Clearing drops
 * unflushed cells without reporting them.
 */
package lib.novel.biz.pages.bookmall.holder;

import lib.novel.biz.pages.bookmall.TabExposureRecorder;

/** Posted when the mall page shows: starts a fresh exposure round for every tab. */
public final class MallVisibleTask implements Runnable {
    public static final MallVisibleTask INSTANCE = new MallVisibleTask();

    @Override
    public void run() {
        synchronized (TabExposureRecorder.getInstance()) {
            TabExposureRecorder.getInstance().records.clear();
        }
    }
}
