package e0;

/** Kotlin's Unit under its compiled name: {@link #a} is the one Unit value. */
public final class q {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private q() {
    }
}
