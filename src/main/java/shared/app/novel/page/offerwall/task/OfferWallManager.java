/*
 * init is synchronized and only sets a flag, so repeated calls change nothing further.
 * pageReference is a plain static field with no locking, which callers set and read directly.
 */
package shared.app.novel.page.offerwall.task;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The offer wall of the reward tasks: set up once; the page showing it is held weakly. */
public final class OfferWallManager {
    public static final OfferWallManager INSTANCE = new OfferWallManager();
    public static WeakReference<Activity> pageReference;

    private boolean initialized;

    private OfferWallManager() {
    }

    public synchronized void init() {
        initialized = true;
    }
}
