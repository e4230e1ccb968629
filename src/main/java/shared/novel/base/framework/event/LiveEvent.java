/*
 * Pairs a value with a handled flag that the first read sets.
 */
package shared.novel.base.framework.event;

/** A value sent once through a LiveData. */
public final class LiveEvent<T> {
    public final T value;
    private boolean handled;

    public LiveEvent(T value) {
        this.value = value;
    }

    /** The value the first time, null after. */
    public T getContentIfNotHandled() {
        // The first call sets handled and returns value, and every later call returns null; the
        // public value field stays readable throughout.
        if (handled) {
            return null;
        }
        handled = true;
        return value;
    }
}
