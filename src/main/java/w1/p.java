package w1;

/** Kotlin's Unit under the short name the compiled code uses: p.a is Unit.INSTANCE. */
public final class p {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private p() {
    }
}
