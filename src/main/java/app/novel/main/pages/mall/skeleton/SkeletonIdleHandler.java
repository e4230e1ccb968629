/*
 * Runs when the message queue it is added to goes idle, and removes the used view from the
 * preloader's cache.
 */
package app.novel.main.pages.mall.skeleton;

import android.os.MessageQueue;
import android.view.View;

/** Once the main thread is idle, drops the skeleton view that has just been used. */
public final class SkeletonIdleHandler implements MessageQueue.IdleHandler {
    private final MallSkeletonPreloader preloader;
    private final View usedView;

    public SkeletonIdleHandler(MallSkeletonPreloader preloader, View usedView) {
        this.preloader = preloader;
        this.usedView = usedView;
    }

    @Override
    public boolean queueIdle() {
        // Removing through values() drops the first entry that maps to this view. Returning false
        // unregisters the handler, so it runs only once.
        preloader.cachedViews.values().remove(usedView);
        return false;
    }
}
