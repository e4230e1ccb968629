/*
 * Provides two static helpers: k builds a new x1.a.a from the boolean on every call, and G prints
 * a throwable's stack trace to standard error.
 */
package t1.a;

/** The app's form of the Kotlin runtime's top-level factories. */
public final class a {
    private a() {
    }

    /** A boolean state starting at the value (MutableStateFlow(initial)). */
    public static x1.a.a k(boolean initial) {
        return new x1.a.a(initial);
    }

    /** Reports a throwable that was caught (printStackTrace). */
    public static void G(Throwable throwable) {
        throwable.printStackTrace();
    }
}
