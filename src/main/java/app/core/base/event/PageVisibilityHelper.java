/*
 * Holds one page's visible flag and a dispatcher. When the flag flips, the dispatcher calls
 * onVisible or onInvisible on every listener in its public list. Listeners are added to and
 * removed from that list directly.
 */
package app.core.base.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks whether a page is in view and tells its listeners on each change (holders use it to
 * count their cells as shown or hidden with the page).
 */
public class PageVisibilityHelper {

    public interface VisibilityListener extends app.core.base.event.visibility.VisibilityListener {
    }

    public static class Dispatcher {
        public final List<app.core.base.event.visibility.VisibilityListener> listeners = new ArrayList<>();

        public void dispatch(boolean visible) {
            // Iterates over a copy, so a listener may add or remove listeners during the call
            // without a ConcurrentModificationException; such changes take effect from the next
            // dispatch.
            for (app.core.base.event.visibility.VisibilityListener listener : new ArrayList<>(listeners)) {
                if (visible) {
                    listener.onVisible();
                } else {
                    listener.onInvisible();
                }
            }
        }
    }

    public final Dispatcher dispatcher = new Dispatcher();
    /**
     * Starts false, so a first setVisible(false) tells no one, while a first setVisible(true)
     * notifies every listener.
     */
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    /** Records the new state; the listeners hear only of real changes. */
    public void setVisible(boolean visible) {
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        dispatcher.dispatch(visible);
    }
}
