/*
 * A shared observer list. dispatchForeground calls every observer in registration order, on the
 * caller's thread.
 */
package lib.novel.biz.ug.foreground;

import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its observers when the app comes back to the foreground. */
public final class ForegroundDispatcher {
    public interface Observer {
        void onForeground();
    }

    public static final ForegroundDispatcher INSTANCE = new ForegroundDispatcher();

    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        // Adding the same observer twice keeps a single entry.
        observers.addIfAbsent(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void dispatchForeground() {
        // The copy-on-write list lets an observer unregister during dispatch without breaking the
        // loop.
        for (Observer observer : observers) {
            observer.onForeground();
        }
    }
}
