// Stand-in for the push SDK (not served): the host's base info: its context (a) and whether it is a debug build (j).
package b.a.n.c;

import android.content.Context;

public final class c {
    public final Context a;
    public final boolean j;

    public c(Context a, boolean j) {
        this.a = a;
        this.j = j;
    }
}
