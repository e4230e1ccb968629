/*
 * ppe starts false and is volatile, so c() on any thread sees the latest write.
 */
package h.a.c0.c;

/** The hub's test-environment switch: whether ad requests go to the pre-release (PPE) server. */
public final class c {
    public static final c v = new c();
    public volatile boolean ppe;

    private c() {
    }

    public boolean c() {
        return ppe;
    }
}
