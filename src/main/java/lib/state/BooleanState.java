/*
 * Wraps an AtomicBoolean, so reads and writes are seen across threads at once; it offers no
 * compare-and-set, so a read-then-write from two threads can interleave.
 */
package lib.state;

import java.util.concurrent.atomic.AtomicBoolean;

/** A boolean that other threads see at once. */
public final class BooleanState {
    private final AtomicBoolean value;

    public BooleanState(boolean initial) {
        value = new AtomicBoolean(initial);
    }

    public boolean get() {
        return value.get();
    }

    public void set(boolean newValue) {
        value.set(newValue);
    }
}
