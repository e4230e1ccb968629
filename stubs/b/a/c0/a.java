/* Stand-in for the async layout inflater SDK (not served; its classes keep their shrunk names). See t.a for what it does here.: the context and the monitor its inflations report to. */
package b.a.c0;

import android.content.Context;

public final class a {
    public static Context a;
    public static b.a.c0.b.b_2 b_5;

    private a() {
    }
}
