package x.i0.c;

/** Kotlin's null checks (Intrinsics) under the short names the compiled code calls them by. */
public final class l {
    private l() {
    }

    /** checkNotNullParameter */
    public static void g(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
