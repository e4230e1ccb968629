/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: its default listener, which tells the monitor of a failed inflation. */
package b.l.b;

import b.a.c0.b.b_2;

public final class d implements b.l.b.j.a {
    private final b_2 monitor;

    public d(e_2.a builder, b_2 monitor) {
        this.monitor = monitor;
    }

    @Override
    public void a(int layoutId, String layoutIdHex, String layoutName) {
    }

    @Override
    public void b(int layoutId, String layoutIdHex, String layoutName, Throwable e) {
        monitor.a(new b.a.c0.b.c(null, layoutName), layoutId, e, b.a.c0.a.a);
    }

    @Override
    public void c(int layoutId, String layoutIdHex, String layoutName) {
    }
}
