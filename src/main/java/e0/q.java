package e0;

/**
 * Kotlin's Unit under its compiled name: {@link #a} is the one Unit value, typed as this class so
 * that compiled functions returning Unit (declared to return q) can return it.
 */
public final class q {
    public static final q a = new q();

    private q() {
    }
}
