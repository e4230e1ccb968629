package e0.t.c;

/** Kotlin's older null checks (Intrinsics) under the short names the compiled code calls them by. */
public final class j {
    private j() {
    }

    /** checkNotNull */
    public static void a(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    /** checkExpressionValueIsNotNull */
    public static void b(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** checkParameterIsNotNull */
    public static void c(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
