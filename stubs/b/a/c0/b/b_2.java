/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: the monitor of inflation times and errors. */
package b.a.c0.b;

import android.content.Context;

public interface b_2 {
    /** A view was handed out, from the kept views (cached) or inflated then. */
    void c(long duration, c nitaView, int layoutId, boolean locked, boolean cached, Context context);

    /** A layout was inflated. */
    void b(long duration, c nitaView, int layoutId, Context context);

    void a(c nitaView, int layoutId, Throwable exception, Context context);
}
