/*
 * Wraps a MutableStateFlow of Boolean, read through a() and written through b(); its value can be
 * read and written from any thread without extra locking.
 */
package x1.a;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A boolean that other threads see at once (the app's form of a state flow of a boolean). */
public class a {
    private final MutableStateFlow<Boolean> state;

    public a(boolean initial) {
        state = StateFlowKt.MutableStateFlow(initial);
    }

    /** The value now. */
    public boolean a() {
        return state.getValue();
    }

    /** Sets the value. */
    public void b(boolean value) {
        state.setValue(value);
    }
}
