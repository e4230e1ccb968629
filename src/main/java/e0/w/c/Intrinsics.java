package e0.w.c;

/** Kotlin's null and equality checks under the names the compiled code calls them by. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkExpressionValueIsNotNull */
    public static void b(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** checkParameterIsNotNull */
    public static void c(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void f(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** checkNotNullParameter */
    public static void g(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /**
     * reifiedOperationMarker: the compiled stand-in for a type check of an inlined reified type
     * parameter; the inlined code at the call site does the real check, so reaching it here fails.
     */
    public static void m() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time");
    }

    /** reifiedOperationMarker (the form before a type token is made). */
    public static void l() {
        m();
    }
}
