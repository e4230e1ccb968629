package e0;

/** Kotlin's Unit under its compiled package: {@link #INSTANCE} is the one Unit value. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
