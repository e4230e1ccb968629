/*
 * Implementers are called by PageVisibilityHelper's dispatcher, once per change of the flag.
 */
package app.core.base.event.visibility;

/** Told when the page it listens to comes into view or leaves it. */
public interface VisibilityListener {
    void onVisible();

    void onInvisible();
}
