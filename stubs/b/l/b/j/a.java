/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: the listener of failed or missing layouts. */
package b.l.b.j;

public interface a {
    /** No layout has the id. */
    void a(int layoutId, String layoutIdHex, String layoutName);

    /** Inflating the layout threw. */
    void b(int layoutId, String layoutIdHex, String layoutName, Throwable e);

    /** A layout was inflated off the main thread. */
    void c(int layoutId, String layoutIdHex, String layoutName);
}
