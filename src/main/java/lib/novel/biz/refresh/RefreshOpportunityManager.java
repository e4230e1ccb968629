/*
 * Holds one pending flag. addOpportunity sets it, and checkOpportunity consumes it and calls the
 * static listener once, outside the lock. Several adds before a check still give only one call.
 */
package lib.novel.biz.refresh;

/**
 * Offers the mall a chance to refresh (after the user came back from a book, say). One listener
 * is held at a time: the mall page that shows.
 */
public final class RefreshOpportunityManager {
    /** Told when the mall may refresh. */
    public interface Listener {
        void onRefreshOpportunity();
    }

    public static final RefreshOpportunityManager INSTANCE = new RefreshOpportunityManager();

    /**
     * A static field that is set directly, not under the lock. While no listener is set, a check
     * leaves the chance pending.
     */
    public static Listener listener;
    private boolean pending;

    /** Records a chance to refresh; the listener gets it at its next check. */
    public synchronized void addOpportunity() {
        pending = true;
    }

    /** Hands a recorded chance to the listener, once. */
    public void checkOpportunity() {
        Listener current;
        synchronized (this) {
            if (!pending || listener == null) {
                return;
            }
            pending = false;
            current = listener;
        }
        // Called after the lock is released, so the listener may call back into this manager
        // without blocking.
        current.onRefreshOpportunity();
    }
}
