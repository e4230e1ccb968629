/*
 * A shared registry of Runnable listeners; notifyChanged runs every registered listener in the
 * order they were added, on the caller's thread.
 */
package lib.novel.biz.pages.mine.user;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the pages that show user data that it has been loaded again. */
public final class UserDataNotifier {
    public static final UserDataNotifier INSTANCE = new UserDataNotifier();

    private final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Runnable listener) {
        // Adding the same listener twice keeps one entry, so it runs once per notify.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void notifyChanged() {
        // The copy-on-write list iterates a snapshot, so a listener may add or remove listeners
        // while it is being run.
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
