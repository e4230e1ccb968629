/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: the inflater's listener and whether it keeps inflated views. */
package b.l.b;

public final class a {
    public static b.l.b.j.a a_4;
    public static boolean b_5;

    private a() {
    }
}
