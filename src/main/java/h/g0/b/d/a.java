package h.g0.b.d;

/** Kotlin's result helpers under their compiled names. */
public final class a {
    private a() {
    }

    /** createFailure: the failed Result value holding the throwable. */
    public static Object W(Throwable throwable) {
        return kotlin.ResultKt.createFailure(throwable);
    }
}
