// Stand-in for the push SDK (not served): watches whether the app is in the background (b()) and since when (u, uptime ms),
// and tells its observers each change.
package b.a.j0.y;

import java.util.Observable;

public final class a extends Observable {
    private static final a INSTANCE = new a();

    public volatile long u;
    private volatile boolean background = true;

    public static a a() {
        return INSTANCE;
    }

    public boolean b() {
        return background;
    }
}
